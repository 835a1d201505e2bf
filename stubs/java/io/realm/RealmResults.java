// Stand-in for Realm's RealmResults: the list of stored objects a RealmQuery found.
// It is a snapshot of the query taken when it ran, not a live view.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {

    private final Realm.Store store;

    RealmResults(Realm.Store store, Collection<? extends E> items) {
        super(items);
        this.store = store;
    }

    /** Removes exactly these objects from the store and empties this list; true if any was removed. */
    public boolean deleteAllFromRealm() {
        boolean removed = false;
        synchronized (store) {
            for (E object : this) {
                removed |= store.remove(object);
            }
        }
        clear();
        return removed;
    }
}
