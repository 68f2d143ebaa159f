/*
 * A mutable message record; plainContent, unlike the other fields, has no @JvmField, so Java
 * reaches it through a getter and setter.
 */
package com.torvinor.im

class IMMessage {
    @JvmField var sender: Long = 0
    @JvmField var receiver: Long = 0
    @JvmField var msgLocalID: Long = 0
    @JvmField var timestamp: Long = 0
    @JvmField var isSelf = false
    @JvmField var secret = false
    @JvmField var content: String? = null
    var plainContent: String? = null

}
