/*
 * Holds one string constant, isAllinPay, whose value matches its own name.
 */
package com.ch999.bidlib.base.bean

object AllinPay {

    const val isAllinPay = "isAllinPay"
}
