/*
 * Fills a refund record's progress card from its view binding. The card has a step timeline of
 * five item views joined by four connector lines, plus rows for audit status, agreed amount and
 * audit opinion. bindRefundProgress shows or hides those rows by status and delegates the timeline
 * to bindRefundApplyProgress. That method builds a step list, drops unused step views, and colors
 * steps and lines by whether the refund is finished.
 */
package com.ch999.bidlib.base.adapter.helper

import android.view.View
import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.MyRefundOrderBeanNew
import com.ch999.bidlib.base.util.RefundBindUtils
import com.ch999.bidlib.databinding.BidItemRefundProgressBinding
import com.ch999.bidlib.databinding.BidItemRefundProgressItemBinding
import com.ch999.bidlib.databinding.BidItemRefundProgressItemLineBinding
import com.ch999.bidlib.databinding.BidItemRefundProgressLayoutBinding
import kotlin.jvm.JvmStatic

object RefundItemBinder {
    @JvmStatic
    fun bindRefundProgress(item: MyRefundOrderBeanNew.RefundsBean, itemView: View?) {
        // A null view is ignored.
        if (itemView == null) return
        val binding = BidItemRefundProgressBinding.bind(itemView)
        bindRefundApplyProgress(item, binding.layoutProgress)

        val status = item.status
        // Status 1 hides all three audit rows; status 2 keeps the status and opinion rows but
        // hides the agreed amount.
        val visible = status != 1
        binding.llAuditStatus.visibility = if (visible) View.VISIBLE else View.GONE
        binding.tvAuditStatus.text = item.auditStatus
        binding.llAgreeRefundMoney.visibility = if (visible && item.status != 2) View.VISIBLE else View.GONE
        binding.tvAgreeRefundMoney.text = RefundBindUtils.getMoneyString(item.agreeAmount)
        // Falls back to "-" when both parts combine to an empty string.
        val auditOpinion = RefundBindUtils.concatString(item.examineTagId, item.examineMemo)
            .ifEmpty { "-" }
        binding.tvAuditOpinion.text = auditOpinion
        val llAuditOpinionVisible = visible && auditOpinion.isNotEmpty()
        binding.llAuditOpinion.visibility = if (llAuditOpinionVisible) View.VISIBLE else View.GONE
    }

    private fun bindRefundApplyProgress(
        item: MyRefundOrderBeanNew.RefundsBean,
        binding: BidItemRefundProgressLayoutBinding
    ) {
        // Tapping anywhere on the timeline opens the refund log for this item.
        binding.root.setOnClickListener { RefundBindUtils.navigateToRefundLog(it.context, item) }
        val itemViewList: MutableList<BidItemRefundProgressItemBinding> = mutableListOf(
            binding.item1, // 提交申请
            binding.item2, // 在线审核
            binding.item3, // 再次申请
            binding.item4, // 平台复核
            binding.item5 // 完结
        )
        val lineList: MutableList<BidItemRefundProgressItemLineBinding> = mutableListOf(
            binding.line1,
            binding.line2,
            binding.line3,
            binding.line4
        )

        val dataList = mutableListOf<RefundProgressData>().apply {
            add(RefundProgressData("提交申请", 0, true))
            add(RefundProgressData("在线审核"))
        }
        // Steps 3 and 4 appear only when count exceeds 1.
        val showStep34 = item.count > 1
        itemViewList[2].root.visibility = if (showStep34) View.VISIBLE else View.GONE
        itemViewList[3].root.visibility = if (showStep34) View.VISIBLE else View.GONE
        // 第二次流程
        if (showStep34) {
            // 再次申请
            dataList.add(RefundProgressData("再次申请"))
            // 平台复核
            dataList.add(RefundProgressData("平台复核"))
        } else {
            // Index 3 is removed before 2 so the second removal still hits the third view; the
            // list then holds item1, item2 and item5, matching the three data entries.
            itemViewList.removeAt(3)
            itemViewList.removeAt(2)
        }

        // 第二次流程结束
        dataList.add(RefundProgressData("完结", 0, false, true))

        // 设置当前状态的进度蓝色
        if (item.isFinishStatus()) {
            // 所有进度点已经完成
            dataList.forEach { it.status = 0 }
        } else {
            // 未完结，设置当前进度状态
            dataList[dataList.lastIndex].status = 2
            // If the refund is unfinished, the last step gets status 2 and the one before it gets
            // status 1 with its right line gray. Without steps 3 and 4 that earlier step is the
            // online review; with them it is the platform recheck.
            dataList[dataList.lastIndex - 1].status = 1
            dataList[dataList.lastIndex - 1].rightLineGray = true
        }

        // Pairs data and views by index; getOrNull skips any data entry that has no view.
        dataList.forEachIndexed { index, data ->
            itemViewList.getOrNull(index)?.let { view ->
                RefundProgressItemAdapter.bindItem(view, data)
            }
        }

        lineList.forEach {
            // Every connector is reset to the solid color first, so each bind starts from the same
            // state before any graying.
            it.line.setBackgroundResource(R.color.bid_c_171a1d)
        }

        if (!item.isFinishStatus()) {
            // 未完结时，通往完结的最后一段连线置灰
            if (showStep34) {
                // With five steps the grayed line is line4, the one before the finish step.
                lineList[lineList.lastIndex].line.setBackgroundResource(R.color.bid_c_171a1d_alpha_20)
            } else {
                // With three visible steps the grayed line is line2, the one after the second
                // step.
                lineList[1].line.setBackgroundResource(R.color.bid_c_171a1d_alpha_20)
            }
        }
    }
}
