/*
 * Pairs a nullable user phone with a non-null tranceNum string.
 */
package com.ch999.bidlib.base.bean

data class ApplyOpenQuickPaymentBean(var userPhone: String?, var tranceNum: String)
