/*
 * Groups a mutable address list with a name, time limit, tip and integer type, none of them
 * nullable.
 */
package com.ch999.bidlib.base.bean

data class GoHomeInfo(
    var addressList: MutableList<Address>,
    var name: String,
    var timeLimit: String,
    var tip: String,
    var type: Int
)
