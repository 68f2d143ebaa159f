/*
 * Realm row keyed by uid. IMUserInfoRealmOperation finds it by uid when one above 0 is given,
 * otherwise by username.
 */
package com.ch999.imbid.realm.object;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/** An IM user's profile as the user-info API answers it, kept in Realm by uid. */
public class IMUserInfo extends RealmObject {
    @PrimaryKey
    private long uid;
    private String username;
    private String nickname;
    private String avatar;

    public long getUid() { return uid; }
    /**
     * Storing a copy with a changed uid writes a new row under that uid and leaves the old row in
     * place.
     */
    public void setUid(long uid) { this.uid = uid; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
}
