package com.ch999.bidlib.base.bean

/**
 * 自送
 */
data class SelfSendInfo(
    var address: String,
    var express: List<String>,
    var expressNo: String,
    var name: String,
    var type: Int
)
