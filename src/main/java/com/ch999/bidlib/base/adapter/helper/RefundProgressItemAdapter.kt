/*
 * Turns each RefundProgressData into one step view. The adapter inflates the item binding and
 * passes each item to the shared bindItem. bindItem sets the label, shows or hides the connecting
 * lines by position, then picks the icon and line colours by status. Because bindItem lives in the
 * companion object, the same item layout can be bound without this adapter.
 */
package com.ch999.bidlib.base.adapter.helper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.ch999.bidlib.R
import com.ch999.bidlib.databinding.BidItemRefundProgressItemBinding
import com.ch999.lib.view.recyclerview.adapter.JiujiViewBindingAdapter

class RefundProgressItemAdapter(data: MutableList<RefundProgressData>) :
    JiujiViewBindingAdapter<BidItemRefundProgressItemBinding, RefundProgressData>(
        data
    ) {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BidItemRefundProgressItemBinding {
        // attachToParent is false so the list attaches the view itself, while the parent still
        // supplies layout params.
        return BidItemRefundProgressItemBinding.inflate(inflater, parent, false)
    }

    override fun bindTo(
        binding: BidItemRefundProgressItemBinding,
        item: RefundProgressData
    ) {
        bindItem(binding, item)
    }

    companion object {

        /**
         * Every call writes each view it touches, so a recycled view keeps nothing from its
         * previous item.
         */
        fun bindItem(binding: BidItemRefundProgressItemBinding, item: RefundProgressData) {
            binding.tvStatus.text = item.statusText
            updateLayoutByPosition(binding, item)
            // A waiting step greys both lines. A step of any other status keeps its right line
            // dark unless rightLineGray is set, so the line joining a done step to a waiting one
            // stays dark without that flag.
            updateLayoutByStatus(binding, item)
        }

        // 根据位置更新界面
        private fun updateLayoutByPosition(binding: BidItemRefundProgressItemBinding, item: RefundProgressData) {
            // isFirst is checked before isLast, so an item flagged both shows only the right line.
            // For example, steps flagged first, neither and last show right, both and left.
            when {
                item.isFirst -> {
                    binding.lineLeft.isVisible = false
                    binding.lineRight.isVisible = true
                }
                item.isLast -> {
                    binding.lineLeft.isVisible = true
                    binding.lineRight.isVisible = false
                }
                else -> {
                    binding.lineLeft.isVisible = true
                    binding.lineRight.isVisible = true
                }
            }
        }

        // 根据状态更新界面
        private fun updateLayoutByStatus(binding: BidItemRefundProgressItemBinding, item: RefundProgressData) {
            // 状态图标
            binding.ivStatus.setImageResource(
                when (item.status) {
                    // Any status other than 1 or 2, including unknown codes, falls through to the
                    // done icon.
                    RefundProgressData.STATUS_PROGRESSING -> R.drawable.ic_refund_progress_progressing
                    RefundProgressData.STATUS_WAITING -> R.drawable.bid_bg_e0e0e0_circle
                    else -> R.drawable.ic_refund_progress_done
                }
            )
            // 左侧线
            binding.lineLeft.setBackgroundResource(
                if (item.status == RefundProgressData.STATUS_WAITING) R.color.bid_c_171a1d_alpha_20 else R.color.bid_c_171a1d
            )
            // 右侧线
            binding.lineRight.setBackgroundResource(
                if (!item.rightLineGray && item.status != RefundProgressData.STATUS_WAITING) R.color.bid_c_171a1d else R.color.bid_c_171a1d_alpha_20
            )
        }
    }
}
