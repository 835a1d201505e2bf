// Stand-in for Realm's Realm: an in-memory object store with one table (list) per model class.
// The models carry no @PrimaryKey annotation, so copyToRealmOrUpdate uses the field named "id" as the key.
package io.realm;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * All access to a store is synchronized on it, so writers on worker threads and readers on the
 * main thread can share it. Objects returned by copyToRealm and queries are the stored instances.
 */
public class Realm {

    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static Store current;

    private final Store store;

    private Realm(Store store) {
        this.store = store;
    }

    /** Starts a fresh, empty store; instances obtained afterwards use it. */
    public static synchronized void init(Context context) {
        // Each call drops all stored objects, whereas Realm.init only sets up the library and
        // leaves data already written to disk in place.
        current = new Store();
    }

    public static synchronized Realm getDefaultInstance() {
        // A store is created on demand here, while Realm's getDefaultInstance throws
        // IllegalStateException when Realm.init has not been called.
        if (current == null) {
            current = new Store();
        }
        return new Realm(current);
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Runs the transaction holding the store's lock; if it throws, the store is rolled back. */
    public void executeTransaction(Transaction transaction) {
        synchronized (store) {
            Store.Backup backup = store.backup();
            try {
                transaction.execute(this);
            } catch (Throwable t) {
                store.restore(backup);
                throw t;
            }
        }
    }

    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /** Stores a deep copy of the object (RealmObjects in RealmList fields go to their own tables). */
    public <E> E copyToRealm(E object) {
        return copyIn(object, false);
    }

    /** Like copyToRealm, but a stored object of the same class with an equal "id" is updated in place. */
    public <E> E copyToRealmOrUpdate(E object) {
        return copyIn(object, true);
    }

    /** Returns detached deep copies of the objects, in order. */
    public <E> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        Map<Object, Object> done = new IdentityHashMap<>();
        synchronized (store) {
            for (E object : objects) {
                copies.add(copy(object, done, false, false));
            }
        }
        return copies;
    }

    /**
     * Does nothing, so the instance stays usable afterwards; with Realm, using an instance after
     * close throws IllegalStateException.
     */
    public void close() {
    }

    private <E> E copyIn(E object, boolean update) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        // No write transaction is required here, whereas Realm throws IllegalStateException when
        // copyToRealm or copyToRealmOrUpdate runs outside one.
        synchronized (store) {
            return copy(object, new IdentityHashMap<>(), true, update);
        }
    }

    @SuppressWarnings("unchecked")
    private <E> E copy(E source, Map<Object, Object> done, boolean toStore, boolean update) {
        Object known = done.get(source);
        if (known != null) {
            return (E) known;
        }
        if (toStore && store.contains(source)) {
            return source;
        }
        Class<?> clazz = source.getClass();
        Object target = null;
        if (toStore) {
            List<Object> table = store.table(clazz);
            // A class with no field named id is simply inserted again, unlike Realm, which throws
            // IllegalArgumentException from copyToRealmOrUpdate for a class without @PrimaryKey.
            Field idField = update ? findField(clazz, "id") : null;
            if (idField != null) {
                Object id = get(idField, source);
                for (Object stored : table) {
                    if (Objects.equals(id, get(idField, stored))) {
                        target = stored;
                        break;
                    }
                }
            }
            if (target == null) {
                target = newInstance(clazz);
                table.add(target);
            }
        } else {
            target = newInstance(clazz);
        }
        done.put(source, target);
        for (Field f : fields(clazz)) {
            set(f, target, copyValue(get(f, source), done, toStore, update));
        }
        return (E) target;
    }

    private Object copyValue(Object value, Map<Object, Object> done, boolean toStore, boolean update) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(element instanceof RealmObject ? copy(element, done, toStore, update) : element);
            }
            return list;
        }
        if (value instanceof RealmObject) {
            return copy(value, done, toStore, update);
        }
        return value;
    }

    /** Copyable fields of the class and its superclasses (not static, transient or synthetic). */
    static List<Field> fields(Class<?> clazz) {
        List<Field> cached = FIELDS.get(clazz);
        if (cached != null) {
            return cached;
        }
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isSynthetic()) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        fields = Collections.unmodifiableList(fields);
        FIELDS.put(clazz, fields);
        return fields;
    }

    private static Field findField(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        return null;
    }

    static Field field(Class<?> clazz, String name) {
        Field f = findField(clazz, name);
        if (f == null) {
            throw new IllegalArgumentException("Field '" + name + "' does not exist in " + clazz.getName());
        }
        return f;
    }

    static Object read(Object object, String fieldName) {
        return get(field(object.getClass(), fieldName), object);
    }

    private static Object get(Field f, Object object) {
        try {
            return f.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field f, Object object, Object value) {
        try {
            f.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> c = clazz.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a no-arg constructor", e);
        }
    }

    /** The tables of stored objects, keyed by exact class. Guarded by its own monitor. */
    static final class Store {

        private final Map<Class<?>, List<Object>> tables = new HashMap<>();

        List<Object> table(Class<?> clazz) {
            return tables.computeIfAbsent(clazz, c -> new ArrayList<>());
        }

        boolean contains(Object object) {
            List<Object> table = tables.get(object.getClass());
            return table != null && indexOf(table, object) >= 0;
        }

        boolean remove(Object object) {
            List<Object> table = tables.get(object.getClass());
            int i = table == null ? -1 : indexOf(table, object);
            if (i >= 0) {
                table.remove(i);
            }
            return i >= 0;
        }

        private static int indexOf(List<Object> table, Object object) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) == object) {
                    return i;
                }
            }
            return -1;
        }

        /** Saves the tables, every stored object's field values and the contents of its lists. */
        Backup backup() {
            Backup b = new Backup();
            for (Map.Entry<Class<?>, List<Object>> e : tables.entrySet()) {
                b.tables.put(e.getKey(), new ArrayList<>(e.getValue()));
                for (Object o : e.getValue()) {
                    List<Field> fields = fields(o.getClass());
                    Object[] values = new Object[fields.size()];
                    for (int i = 0; i < values.length; i++) {
                        values[i] = get(fields.get(i), o);
                        if (values[i] instanceof List) {
                            b.lists.put((List<?>) values[i], new ArrayList<Object>((List<?>) values[i]));
                        }
                    }
                    b.values.put(o, values);
                }
            }
            return b;
        }

        @SuppressWarnings("unchecked")
        void restore(Backup b) {
            tables.clear();
            tables.putAll(b.tables);
            for (Map.Entry<Object, Object[]> e : b.values.entrySet()) {
                List<Field> fields = fields(e.getKey().getClass());
                for (int i = 0; i < fields.size(); i++) {
                    set(fields.get(i), e.getKey(), e.getValue()[i]);
                }
            }
            for (Map.Entry<List<?>, List<Object>> e : b.lists.entrySet()) {
                List<Object> list = (List<Object>) e.getKey();
                list.clear();
                list.addAll(e.getValue());
            }
        }

        static final class Backup {
            final Map<Class<?>, List<Object>> tables = new HashMap<>();
            final Map<Object, Object[]> values = new IdentityHashMap<>();
            final Map<List<?>, List<Object>> lists = new IdentityHashMap<>();
        }
    }
}
