/*
 * Renders refund log entries as a timeline in which each row builds its text views in code. bindTo
 * toggles the connector lines by the row's position flags and clears the content container. For
 * every sub-entry it then adds a divider (except before the first), the message lines picked by
 * process type, and the creation time. All added text shares one font-size resource and differs
 * only in color and margins.
 */
package com.ch999.bidlib.base.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.RefundLogItemData
import com.ch999.bidlib.base.bean.RefundLogSubItemData
import com.ch999.bidlib.base.util.RefundBindUtils
import com.ch999.bidlib.databinding.BidItemRefundLogBinding
import com.ch999.lib.common.extension.getDp
import com.ch999.lib.view.recyclerview.adapter.JiujiViewBindingAdapter

class RefundLogAdapter :
    JiujiViewBindingAdapter<BidItemRefundLogBinding, RefundLogItemData>() {
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BidItemRefundLogBinding {
        return BidItemRefundLogBinding.inflate(inflater, parent, false)
    }

    override fun bindTo(
        binding: BidItemRefundLogBinding,
        item: RefundLogItemData
    ) {
        // The first row has no line above and the last has none below, so the connector stops at
        // both ends.
        binding.lineTop.visibility = if (item.isFirst) View.GONE else View.VISIBLE
        binding.lineBottom.visibility = if (item.isLast) View.GONE else View.VISIBLE

        // Bindings are reused, so views left from an earlier item must be removed before new ones
        // are added.
        binding.llContent.removeAllViews()

        item.logs?.forEachIndexed { index, itemData ->
            if (index > 0) addDivider(binding.llContent)
            addMessage(binding.llContent, itemData)
            addTime(binding.llContent, itemData)
        }
    }

    private fun addDivider(group: ViewGroup) {
        val line = View(group.context)
        line.setBackgroundColor(Color.parseColor("#EEEEF0"))
        // -1 is MATCH_PARENT, so the divider spans the container at 1dp high.
        group.addView(line, -1, 1.getDp())
    }

    /**
     * Adds the message lines for the log entry according to its process type.
     */
    private fun addMessage(group: ViewGroup, itemData: RefundLogSubItemData) {
        // Type 0 lists the application details. Types 4 to 6 report the platform review result (4
        // not passed, 5 awaiting physical inspection, 6 passed). Any other type shows only its
        // memo, and nothing at all when the memo is null or empty.
        when (itemData.processType) {
            0 -> {
                addFirstTextView(group, "退款单号：${itemData.refundId}")
                addTextView(group, "订单号：${itemData.orderNo}")
                addTextView(group, "商品号：${itemData.productId}")
                addTextView(group, "退款方式：${itemData.refundType}")
                addTextView(
                    group,
                    "申请退款金额：${RefundBindUtils.getMoneyString(itemData.agreeAmount)}"
                )
            }
            4, 5, 6 -> {
                addFirstTextView(
                    group,
                    "平台审核：${
                        when (itemData.processType) {
                            4 -> "不通过"
                            5 -> "待实物审核"
                            6 -> "通过"
                            else -> ""
                        }
                    }"
                )
                // Type 5 gets no agreed-amount line. The tag line appears only for type 6 with a
                // non-empty tag, and an empty memo prints as "-".
                if (itemData.processType != 5)
                    addTextView(
                        group,
                        "平台同意退款金额：${RefundBindUtils.getMoneyString(itemData.agreeAmount)}"
                    )
                if (itemData.processType == 6 && !itemData.examineTag.isNullOrEmpty()) {
                    addTextView(
                        group,
                        "售后标签：${itemData.examineTag}"
                    )
                }
                addTextView(
                    group,
                    "审批意见：${
                        itemData.operMemo.let {
                            if (it.isNullOrEmpty())
                                "-" else it
                        }
                    }"
                )
            }
            else -> {
                itemData.operMemo.takeIf {
                    !it.isNullOrEmpty()
                }?.let {
                    addFirstTextView(group, it)
                }
            }
        }
    }

    /**
     * The first line of an entry gets a 16dp top margin instead of the 10dp default used by
     * addTextView.
     */
    private fun addFirstTextView(group: ViewGroup, text: String) {
        addTextView(group, text, 16.getDp())
    }

    private fun addTextView(group: ViewGroup, text: String, topMargin: Int? = null) {
        val lp = ViewGroup.MarginLayoutParams(-1, -2)
        lp.topMargin = topMargin ?: 10.getDp()
        val tvMessage = TextView(group.context)
        // getDimension returns pixels, so the size unit is set to px to avoid scaling the value
        // twice.
        tvMessage.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            group.context.resources.getDimension(R.dimen.es_font12)
        )
        tvMessage.setTextColor(Color.parseColor("#747577"))
        tvMessage.text = text
        group.addView(tvMessage, lp)
    }

    private fun addTime(group: ViewGroup, itemData: RefundLogSubItemData) {
        val lp = ViewGroup.MarginLayoutParams(-1, -2)
        // The time sits under the message with 12dp above and 16dp below, closing the entry before
        // the next divider.
        lp.topMargin = 12.getDp()
        lp.bottomMargin = 16.getDp()
        val tvTime = TextView(group.context)
        tvTime.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            tvTime.context.resources.getDimension(R.dimen.es_font12)
        )
        tvTime.setTextColor(Color.parseColor("#A3A4A5"))
        tvTime.text = itemData.createTime
        group.addView(tvTime, lp)
    }
}
