/*
 * Holds three optional filter strings, each defaulting to null so any of them may be omitted.
 */
package com.ch999.bidlib.base.bean

data class HomeFilterData(
    var sortStr: String? = null,
    var storeCountStr: String? = null,
    var levelCountStr: String? = null
)
