/*
 * A mutable sender, receiver and content triple with public JVM fields.
 */
package com.torvinor.im

class RTMessage {
    @JvmField var sender: Long = 0
    @JvmField var receiver: Long = 0
    @JvmField var content: String? = null
}
