/*
 * Holds a single constant, the log tag string.
 */
package com.torvinor.bauhinia.tools

class IMKitConstant {
    companion object {
        const val LOG_TAG: String = "IMKIT"
    }
}
