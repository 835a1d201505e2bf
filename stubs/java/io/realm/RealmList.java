// Stand-in for Realm's RealmList: a plain ArrayList used for to-many fields of models.
// Realm copies a RealmList field deeply, storing its elements in their own class's table.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
