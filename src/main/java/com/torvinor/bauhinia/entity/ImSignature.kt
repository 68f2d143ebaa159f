/*
 * Mutable bag of login credentials and server address for one IM session; ImHelper.startImService
 * reads its host, port, uid, token and tenant to connect and pick the per-user database.
 */
package com.torvinor.bauhinia.entity

class ImSignature {
    var appid = 0
    var uid: Long = 0
    var xtenant = 0
    var username: String? = null
    var accessToken: String? = null
    var groupId = 0
    var goBelieveHost: String? = null
    var goBelievePort = 0
    /**
     * The returned text includes accessToken verbatim.
     */
    override fun toString(): String {
        return "ImSignature{" +
                "appid=" + appid +
                ", uid=" + uid +
                ", xtenant=" + xtenant +
                ", username='" + username + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", groupId=" + groupId +
                ", goBelieveHost='" + goBelieveHost + '\'' +
                ", goBelievePort=" + goBelievePort +
                '}'
    }
}
