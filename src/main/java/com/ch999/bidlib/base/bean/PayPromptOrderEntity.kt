/*
 * Carries the text of a payment prompt: delivery price text, a tip with its colour string, and
 * lines of order text.
 */
package com.ch999.bidlib.base.bean

/**
 * Every parameter has a default, so a no-argument constructor also exists; orderTextList stays
 * null until it is set.
 */
data class PayPromptOrderEntity (
    @set:JvmName("setSumDeliveryPriceText")
    var sumDeliveryPriceText: String = "",
    @set:JvmName("setTips")
    var tips: String = "",
    @set:JvmName("setTipsColor")
    var tipsColor: String = "",
    @set:JvmName("setOrderTextList")
    var orderTextList: List<String>? = null
)
