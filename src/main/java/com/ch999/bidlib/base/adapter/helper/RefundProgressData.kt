/*
 * Holds one step of a refund progress row: its label, a status code from the constants below, and
 * whether it is first or last, which decides the connecting lines.
 */
package com.ch999.bidlib.base.adapter.helper

data class RefundProgressData(
    val statusText: String,
    // 状态:0 已完成（对勾）1 进行中（转圈）2 待进行（灰色）
    var status: Int = STATUS_DONE,
    val isFirst: Boolean = false,
    val isLast: Boolean = false,
    // 右侧的线是否为灰色
    var rightLineGray: Boolean = false
) {

    companion object {
        // 已完成
        const val STATUS_DONE = 0

        // 进行中
        const val STATUS_PROGRESSING = 1

        // 等待
        const val STATUS_WAITING = 2
    }
}
