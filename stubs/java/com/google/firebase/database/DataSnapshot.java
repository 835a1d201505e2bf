// Stand-in for Firebase's DataSnapshot: an immutable view of the database value at one location,
// taken when the event was produced.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public boolean hasChild(String path) {
        return FirebaseDatabase.getAt(value, FirebaseDatabase.parsePath(path)) != null;
    }

    public DataSnapshot child(String path) {
        List<String> segments = FirebaseDatabase.parsePath(path);
        String childKey = segments.isEmpty() ? key : FirebaseDatabase.key(segments);
        return new DataSnapshot(childKey, FirebaseDatabase.getAt(value, segments));
    }

    /** The children in key order (none for a leaf or an absent value). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Object> e : FirebaseDatabase.asNode(value).entrySet()) {
            children.add(new DataSnapshot(e.getKey(), e.getValue()));
        }
        return children;
    }

    /** The raw value: a new Map (in key order) for a node, a String, Long, Double or Boolean, or null. */
    public Object getValue() {
        return copy(value);
    }

    /** The value converted to the class with Gson; null when absent. */
    public <T> T getValue(Class<T> valueType) {
        if (value == null) {
            return null;
        }
        if (valueType.isInstance(value)) {
            return valueType.cast(copy(value));
        }
        return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(value), valueType);
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : FirebaseDatabase.asNode(value).entrySet()) {
            copy.put(e.getKey(), copy(e.getValue()));
        }
        return copy;
    }
}
