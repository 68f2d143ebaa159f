/*
 * Realm row keyed by the IM user name, the field that getOneByUserName in
 * IMStaffInfoRealmOperation matches on.
 */
package com.ch999.imbid.realm.object;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** A customer-service staff member as the staff-list API answers it, kept in Realm by IM user name. */
public class IMStaffInfo extends RealmObject {
    @PrimaryKey
    private String userName;
    private String name;
    private String nickname;
    private String avatar;

    public String getUserName() { return userName; }
    public String getName() { return name; }
    public String getNickname() { return nickname; }
    public String getAvatar() { return avatar; }
}
