// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): the value at a path.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(FirebaseDatabase.walk(value, path));
    }

    public <T> T getValue(Class<T> valueType) {
        // Only casts: unlike Firebase, it can't turn a map into a class instance.
        return valueType.cast(value);
    }
}
