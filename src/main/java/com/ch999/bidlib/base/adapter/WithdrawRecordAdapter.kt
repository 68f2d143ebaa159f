/*
 * Fills each withdrawal-record row with its bank, card number, amount, time and status text. It
 * then colours the status button with a gradient chosen from the numeric trade status.
 */
package com.ch999.bidlib.base.adapter

import com.blankj.utilcode.util.ColorUtils
import com.ch999.bidbase.view.RoundButton
import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.WithdrawRecordBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WithdrawRecordAdapter(data: MutableList<WithdrawRecordBean>) : BaseQuickAdapter<WithdrawRecordBean, BaseViewHolder>(R.layout.bid_item_withdraw_record_layout, data) {

    override fun convert(holder: BaseViewHolder, item: WithdrawRecordBean) {
        holder.setText(R.id.bank_name_tv, "银行：${item.bank}")
                .setText(R.id.bank_card_no_tv, "卡号：${item.cardNo}")
                .setText(R.id.money_tv, item.amount ?: "0.00")
                .setText(R.id.withdraw_time_tv, item.createTime)
                .setText(R.id.status_tv, item.tradeStatusStr)
        // Styling is skipped when the row has no view with the status_tv id.
        holder.getViewOrNull<RoundButton>(R.id.status_tv)?.run {
            // Statuses 1 and 3 share the first colour pair and 4 gets the second. Every other
            // value, including unknown ones, falls back to the default pair.
            when (item.tradeStatus) {
                1, 3 -> setGradient(intArrayOf(ColorUtils.getColor(R.color.bid_ffc34a), ColorUtils.getColor(R.color.bid_ffad3e)))
                4 -> setGradient(intArrayOf(ColorUtils.getColor(R.color.bid_ff6767), ColorUtils.getColor(R.color.bid_ff385D)))
                else -> setGradient(intArrayOf(ColorUtils.getColor(R.color.bid_es_gr5), ColorUtils.getColor(R.color.bid_es_242424)))
            }
        }
    }
}
