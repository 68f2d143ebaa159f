/*
 * Each call opens the default Realm, closes it in finally and returns detached copies, so staff
 * objects stay readable after the Realm is closed.
 */
package com.ch999.imbid.realm.operation;

import com.ch999.imbid.realm.object.IMStaffInfo;

import java.util.List;

import io.realm.Realm;

/** Reads and stores customer-service staff in the default Realm. */
public class IMStaffInfoRealmOperation {
    private static final IMStaffInfoRealmOperation INSTANCE = new IMStaffInfoRealmOperation();

    public static IMStaffInfoRealmOperation getInstance() {
        return INSTANCE;
    }

    /** The staff member with this IM user name; null if none. */
    public IMStaffInfo getOneByUserName(String userName) {
        Realm realm = Realm.getDefaultInstance();
        try {
            IMStaffInfo info = realm.where(IMStaffInfo.class).equalTo("userName", userName).findFirst();
            // Copying before the finally block runs is needed, because a managed object can no
            // longer be read once its Realm is closed.
            return info == null ? null : realm.copyFromRealm(info);
        } finally {
            realm.close();
        }
    }

    /**
     * Every stored staff member as copies; an empty table gives an empty list, not null.
     */
    public List<IMStaffInfo> getAll() {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.copyFromRealm(realm.where(IMStaffInfo.class).findAll());
        } finally {
            realm.close();
        }
    }

    /**
     * Staff already stored under the same userName are overwritten. A null list does nothing.
     */
    public void insertOrUpdate(List<IMStaffInfo> list) {
        if (list == null) return;
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> r.insertOrUpdate(list));
        } finally {
            realm.close();
        }
    }
}
