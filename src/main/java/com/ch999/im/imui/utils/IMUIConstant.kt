/*
 * Holds the compile-time log tag that this IM UI code can share.
 */
package com.ch999.im.imui.utils

class IMUIConstant {
    companion object{
        const val LOG_TAG = "IMUI"
    }
}
