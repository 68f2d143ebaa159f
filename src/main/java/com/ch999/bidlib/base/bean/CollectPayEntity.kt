/*
 * Holds two nullable order number strings, one collect and one biz.
 */
package com.ch999.bidlib.base.bean

data class CollectPayEntity(
    var collectOrderNo: String?,
    var bizOrderNo: String?
)
