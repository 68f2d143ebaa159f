/*
 * Holds one displayed log entry. Because expand sits outside the constructor, it is not part of
 * equals or hashCode.
 */
package com.ch999.lib.log.viewer

data class LogInfo(var log: CharSequence) {
    var expand = false
}
