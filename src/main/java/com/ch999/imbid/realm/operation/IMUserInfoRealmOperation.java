/*
 * Looks up and stores profiles one at a time. Every call opens the default Realm, closes it in
 * finally and returns a detached copy.
 */
package com.ch999.imbid.realm.operation;

import com.ch999.imbid.realm.object.IMUserInfo;

import io.realm.Realm;

/** Reads and stores IM user profiles in the default Realm. */
public class IMUserInfoRealmOperation {
    private static final IMUserInfoRealmOperation INSTANCE = new IMUserInfoRealmOperation();

    public static IMUserInfoRealmOperation getInstance() {
        return INSTANCE;
    }

    /** The profile with this uid when uid is above 0, otherwise the one with this user name; null if none. */
    public IMUserInfo getOneByUidOrUserName(long uid, String userName) {
        Realm realm = Realm.getDefaultInstance();
        try {
            // uid decides the lookup: with uid 5, userName is ignored; with uid 0, the profile is
            // matched on username.
            IMUserInfo info = uid > 0
                    ? realm.where(IMUserInfo.class).equalTo("uid", uid).findFirst()
                    : realm.where(IMUserInfo.class).equalTo("username", userName).findFirst();
            return info == null ? null : realm.copyFromRealm(info);
        } finally {
            realm.close();
        }
    }

    /**
     * A profile with a uid already stored replaces that row; null is ignored.
     */
    public void insertOrUpdate(IMUserInfo info) {
        if (info == null) return;
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.executeTransaction(r -> r.insertOrUpdate(info));
        } finally {
            realm.close();
        }
    }
}
