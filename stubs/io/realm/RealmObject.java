// Stand-in for Realm Java (io.realm.RealmObject): base of model classes. In this in-memory stand-in a managed object is
// the instance held by the store itself, so setters on it change the stored data.
package io.realm;

public abstract class RealmObject implements RealmModel {
    public final boolean isManaged() { return Realm.Store.ownerOf(this) != null; }

    /**
     * Unmanaged objects give false here, while Realm reports them as valid.
     */
    public final boolean isValid() { return isManaged(); }

    public final void deleteFromRealm() {
        Realm.Store store = Realm.Store.ownerOf(this);
        if (store == null) throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        store.checkInTransaction();
        store.remove(this);
    }
}
