/*
 * Holds one process-wide map from tag to active flag. active and inactive write to it, and
 * CancelRequestInterceptor reads from it.
 */
package com.ch999.lib.jiujihttp.interceptor

/**
 * 取消请求管理器，将外部设置的活跃 tag 放在内存中
 */
object CancelRequestManager {

    const val CANCEL_TAG = "cancel_tag"

    val activeMap = mutableMapOf<String, Boolean>()

    fun active(tag: String) {
        activeMap[tag] = true
    }

    fun inactive(tag: String) {
        activeMap[tag] = false
    }
}
