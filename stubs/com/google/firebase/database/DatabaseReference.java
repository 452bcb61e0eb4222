// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a path in its tree.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path + "/" + pathString);
    }

    /**
     * Writes and notifies listeners before returning, and gives no Task, unlike Firebase, whose
     * setValue returns a Task<Void>.
     */
    public void setValue(Object value) {
        database.set(path, value);
    }

    /**
     * Returns nothing, unlike Firebase, which returns the listener.
     */
    public void addValueEventListener(ValueEventListener listener) {
        database.listen(path, listener);
    }
}
