/*
 * Wraps an optional list of refund log entries, null by default, with flags marking the first and
 * last item.
 */
package com.ch999.bidlib.base.bean

data class RefundLogItemData(
    val logs: List<RefundLogSubItemData>? = null,
    val isFirst: Boolean,
    val isLast: Boolean
)
