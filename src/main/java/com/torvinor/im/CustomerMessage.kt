/*
 * A mutable customer message holding customer, seller and store IDs, with public JVM fields for
 * Java callers.
 */
package com.torvinor.im

class CustomerMessage {
    @JvmField var msgLocalID: Long = 0
    @JvmField var customerAppID: Long = 0
    @JvmField var customerID: Long = 0
    @JvmField var sellerID: Long = 0
    @JvmField var storeID: Long = 0
    @JvmField var timestamp: Long = 0
    @JvmField var isSelf = false
    @JvmField var content: String? = null
}
