// Stand-in for Realm's RealmQuery: filters one class's table of the in-memory store.
// Field values are read by reflection on the declared fields of the class and its superclasses.
package io.realm;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Realm.Store store;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    /** Keeps objects whose field equals value; a null value matches only a null field. */
    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        Realm.field(clazz, fieldName); // fail early on an unknown field, as Realm does
        boolean insensitive = casing == Case.INSENSITIVE;
        conditions.add(o -> matches(Realm.read(o, fieldName), value, insensitive));
        return this;
    }

    /** Keeps objects whose field does not equal value (case-sensitive). */
    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        Realm.field(clazz, fieldName);
        conditions.add(o -> !matches(Realm.read(o, fieldName), value, false));
        return this;
    }

    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        synchronized (store) {
            for (Object o : store.table(clazz)) {
                if (accepts(o)) {
                    found.add(clazz.cast(o));
                }
            }
        }
        return new RealmResults<>(store, found);
    }

    /** Runs the query and keeps the first object for each distinct value of the field. */
    public RealmResults<E> distinct(String fieldName) {
        Realm.field(clazz, fieldName);
        Set<Object> seen = new HashSet<>();
        List<E> found = new ArrayList<>();
        for (E o : findAll()) {
            if (seen.add(Realm.read(o, fieldName))) {
                found.add(o);
            }
        }
        return new RealmResults<>(store, found);
    }

    private boolean accepts(Object o) {
        for (Predicate<Object> condition : conditions) {
            if (!condition.test(o)) {
                return false;
            }
        }
        return true;
    }

    private static boolean matches(Object fieldValue, String value, boolean insensitive) {
        if (value == null || fieldValue == null) {
            return value == null && fieldValue == null;
        }
        String s = fieldValue.toString();
        return insensitive ? value.equalsIgnoreCase(s) : value.equals(s);
    }
}
