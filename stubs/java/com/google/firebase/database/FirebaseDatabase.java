// Stand-in for Firebase's FirebaseDatabase: an in-memory JSON-like tree with listeners.
// Nodes are immutable sorted maps (replaced, never changed, on each write); leaves are String, Long, Double, Boolean.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * One database per FirebaseApp. Writes may come from any thread (the tree is guarded by a lock);
 * listener callbacks are always posted to the main looper.
 */
public class FirebaseDatabase {

    static final Gson GSON = new Gson();

    /** Firebase key order: keys that are 32-bit integers first (numerically), then the rest as strings. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = intKey(a);
        Long y = intKey(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    };

    private static FirebaseApp app;
    private static FirebaseDatabase instance;

    private final Object lock = new Object();
    private final List<Registration> registrations = new ArrayList<>();
    private Object root;

    private FirebaseDatabase() {
    }

    /** The database of the current FirebaseApp (a new, empty one after FirebaseApp.initializeApp). */
    public static synchronized FirebaseDatabase getInstance() {
        FirebaseApp currentApp = FirebaseApp.getInstance();
        if (instance == null || app != currentApp) {
            app = currentApp;
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, parsePath(path));
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, Collections.<String>emptyList());
    }

    void write(List<String> path, Object value) {
        Object normalized = normalize(value);
        synchronized (lock) {
            Object old = root;
            root = setAt(root, path, 0, normalized);
            for (Registration r : registrations) {
                r.changed(old, root);
            }
        }
    }

    /**
     * Nothing in this stub ever calls onCancelled, which Firebase calls when it refuses or drops a
     * listener, for example when security rules deny the read.
     */
    void addListener(Query query, Object listener) {
        synchronized (lock) {
            Registration r = new Registration(query, listener);
            registrations.add(r);
            r.changed(null, root);
        }
    }

    void removeListener(List<String> path, Object listener, boolean child) {
        synchronized (lock) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                Registration r = registrations.get(i);
                if (r.listener == listener && r.child == child && r.query.path.equals(path)) {
                    r.active = false;
                    registrations.remove(i);
                }
            }
        }
    }

    /** A listener added to a query; it diffs the query's view of the tree before and after each write. */
    private static final class Registration {
        final Query query;
        final Object listener;
        final boolean child;
        volatile boolean active = true;
        private boolean initialized;

        Registration(Query query, Object listener) {
            this.query = query;
            this.listener = listener;
            this.child = listener instanceof ChildEventListener;
        }

        /** The value this query sees: the node at its path, cut to the last children when limited. */
        Object view(Object tree) {
            Object value = getAt(tree, query.path);
            if (query.limit <= 0 || !(value instanceof SortedMap) || ((Map<?, ?>) value).size() <= query.limit) {
                return value;
            }
            List<Map.Entry<String, Object>> entries = new ArrayList<>(asNode(value).entrySet());
            TreeMap<String, Object> last = new TreeMap<>(KEY_ORDER);
            for (Map.Entry<String, Object> e : entries.subList(entries.size() - query.limit, entries.size())) {
                last.put(e.getKey(), e.getValue());
            }
            return Collections.unmodifiableSortedMap(last);
        }

        /** Posts the events for a change from oldTree to newTree (all current data on the first call). */
        void changed(Object oldTree, Object newTree) {
            Object before = initialized ? view(oldTree) : null;
            Object after = view(newTree);
            boolean first = !initialized;
            initialized = true;
            if (!child) {
                if (first || !Objects.equals(before, after)) {
                    DataSnapshot snapshot = new DataSnapshot(key(query.path), after);
                    post(() -> ((ValueEventListener) listener).onDataChange(snapshot));
                }
                return;
            }
            ChildEventListener l = (ChildEventListener) listener;
            Map<String, Object> oldChildren = asNode(before);
            Map<String, Object> newChildren = asNode(after);
            for (Map.Entry<String, Object> e : oldChildren.entrySet()) {
                if (!newChildren.containsKey(e.getKey())) {
                    DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                    post(() -> l.onChildRemoved(snapshot));
                }
            }
            String previous = null;
            for (Map.Entry<String, Object> e : newChildren.entrySet()) {
                Object was = oldChildren.get(e.getKey());
                DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                String prev = previous;
                if (was == null) {
                    post(() -> l.onChildAdded(snapshot, prev));
                } else if (!was.equals(e.getValue())) {
                    post(() -> l.onChildChanged(snapshot, prev));
                }
                previous = e.getKey();
            }
        }

        private void post(Runnable action) {
            Runnable guarded = () -> {
                if (active) {
                    action.run();
                }
            };
            Looper main = Looper.getMainLooper();
            // When getMainLooper gives null, the callback runs at once on the writing thread,
            // still inside the lock, whereas Firebase delivers listener callbacks on the Android
            // main thread.
            if (main == null) {
                guarded.run();
            } else {
                new Handler(main).post(guarded);
            }
        }
    }

    // ---- tree helpers (shared with Query, DatabaseReference and DataSnapshot) ----

    static List<String> parsePath(String path) {
        List<String> segments = new ArrayList<>();
        // Segments are taken as they are: Firebase throws a DatabaseException for a path
        // containing '.', '#', '$', '[' or ']', but this stub checks no characters.
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                segments.add(s);
            }
        }
        return Collections.unmodifiableList(segments);
    }

    static String key(List<String> path) {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> asNode(Object value) {
        return value instanceof Map ? (Map<String, Object>) value : Collections.<String, Object>emptyMap();
    }

    static Object getAt(Object node, List<String> path) {
        for (String segment : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = asNode(node).get(segment);
        }
        return node;
    }

    /** Returns a new tree with value (already normalized; null removes) at path; empty nodes vanish. */
    static Object setAt(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        TreeMap<String, Object> copy = new TreeMap<>(KEY_ORDER);
        copy.putAll(asNode(node));
        Object child = setAt(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            copy.remove(path.get(i));
        } else {
            copy.put(path.get(i), child);
        }
        return copy.isEmpty() ? null : Collections.unmodifiableSortedMap(copy);
    }

    /** Converts a value given to setValue into the tree form; POJOs go through Gson. */
    static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return number((Number) value);
        }
        if (value instanceof Character) {
            return value.toString();
        }
        if (value instanceof Map) {
            return node(((Map<?, ?>) value).entrySet());
        }
        if (value instanceof JsonObject) {
            return node(((JsonObject) value).entrySet());
        }
        if (value instanceof JsonNull) {
            return null;
        }
        if (value instanceof JsonPrimitive) {
            JsonPrimitive p = (JsonPrimitive) value;
            if (p.isBoolean()) {
                return p.getAsBoolean();
            }
            return p.isNumber() ? number(p.getAsNumber()) : p.getAsString();
        }
        if (value instanceof Iterable) {
            // Lists (and JSON arrays) are stored as nodes keyed "0", "1", ...
            Map<String, Object> indexed = new LinkedHashMap<>();
            int i = 0;
            for (Object element : (Iterable<?>) value) {
                indexed.put(String.valueOf(i++), element);
            }
            return node(indexed.entrySet());
        }
        // Other objects are mapped by Gson, which reads every non-transient field, private ones
        // included, and ignores Firebase's @Exclude and @PropertyName; Firebase itself maps only
        // public fields and getters and honours those annotations.
        return normalize(GSON.toJsonTree(value));
    }

    private static Object node(Iterable<? extends Map.Entry<?, ?>> entries) {
        TreeMap<String, Object> node = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> e : entries) {
            Object child = normalize(e.getValue());
            if (child != null) {
                node.put(String.valueOf(e.getKey()), child);
            }
        }
        return node.isEmpty() ? null : Collections.unmodifiableSortedMap(node);
    }

    /** Integral numbers become Long, others Double. */
    private static Object number(Number n) {
        if (n instanceof Long || n instanceof Integer || n instanceof Short || n instanceof Byte) {
            return n.longValue();
        }
        try {
            return Long.parseLong(n.toString());
        } catch (NumberFormatException notLong) {
            double d = n.doubleValue();
            if (d == Math.rint(d) && Math.abs(d) <= (double) (1L << 53)) {
                return (long) d;
            }
            return d;
        }
    }

    private static Long intKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) {
            return null;
        }
        long v = Long.parseLong(key);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? v : null;
    }
}
