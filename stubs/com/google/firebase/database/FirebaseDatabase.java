// Stand-in for the Firebase Realtime Database client, whose server can't be had here:
// one in-memory tree of values by '/'-separated path, shared by every reference.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    private final Map<String, Object> root = newNode();
    private final Map<ValueEventListener, String> listeners = new LinkedHashMap<>();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    // Children in key order: keys that are whole numbers first, in number order, then the others
    static Map<String, Object> newNode() {
        return new TreeMap<>((a, b) -> {
            boolean na = a.matches("0|-?[1-9]\\d{0,17}"), nb = b.matches("0|-?[1-9]\\d{0,17}");
            if (na && nb) {
                return Long.compare(Long.parseLong(a), Long.parseLong(b));
            }
            return na != nb ? (na ? -1 : 1) : a.compareTo(b);
        });
    }

    static Object walk(Object node, String path) {
        for (String key : path.split("/")) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void set(String path, Object value) {
        String[] keys = path.split("/");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = node.get(keys[i]);
            if (!(next instanceof Map)) {
                next = newNode();
                node.put(keys[i], next);
            }
            node = (Map<String, Object>) next;
        }
        node.put(keys[keys.length - 1], value);
        // Tell each listener at, under or above the changed path
        for (Map.Entry<ValueEventListener, String> listener : new ArrayList<>(listeners.entrySet())) {
            String at = listener.getValue();
            if (at.equals(path) || at.startsWith(path + "/") || path.startsWith(at + "/")) {
                listener.getKey().onDataChange(new DataSnapshot(walk(root, at)));
            }
        }
    }

    void listen(String path, ValueEventListener listener) {
        listeners.put(listener, path);
        // Gives the first value synchronously, before returning, unlike Firebase, which delivers
        // it later on the main thread.
        listener.onDataChange(new DataSnapshot(walk(root, path)));
    }
}
