/*
 * A mutable room message with sender, receiver and content as public fields.
 */
package com.torvinor.im

class RoomMessage {
    @JvmField var sender: Long = 0
    @JvmField var receiver: Long = 0
    @JvmField var content: String? = null
}
