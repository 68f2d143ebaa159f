// Stand-in for Realm Java (io.realm.RealmResults): the objects a query found.
package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a fixed copy of what the query found, while Realm's results keep updating as the data
 * changes.
 */
public class RealmResults<E> extends ArrayList<E> {
    private final Realm realm;

    RealmResults(Realm realm, List<E> found) {
        super(found);
        this.realm = realm;
    }

    public boolean deleteAllFromRealm() {
        realm.store.checkInTransaction();
        if (isEmpty()) return false;
        for (E e : this) realm.store.remove(e);
        clear();
        return true;
    }

    public boolean isLoaded() { return true; }
}
