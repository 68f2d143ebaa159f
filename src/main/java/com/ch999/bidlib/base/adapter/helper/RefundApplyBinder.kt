/*
 * Fills a refund product row from a RefunProductBean: image, title, back-label code with a copy
 * button, an optional after-sale block, price, fee and quantity. The public entry takes a plain
 * item view, creates a view binding from it and passes that to the private overload. It returns
 * early on a null item or view.
 */
package com.ch999.bidlib.base.adapter.helper

import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ClipboardUtils
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidbase.utils.BidUiTools
import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.RefunProductBean
import com.ch999.bidlib.databinding.BidItemProductRefunBinding
import com.ch999.lib.common.extension.dp
import com.ch999.lib.common.extension.dpf
import com.ch999.lib.common.extension.getColorCompat
import com.ch999.lib.common.extension.setTextAndVisible
import com.ch999.lib.view.drawable.DrawableUtils
import com.gardevex.mylib.utils.AsynImageUtil

object RefundApplyBinder {
    /**
     * Static for Java callers. showAfterLayout defaults to false, which keeps the after-sale block
     * hidden.
     */
    @JvmStatic
    fun bindRefundOrderItem(item: RefunProductBean?, itemView: View?, showAfterLayout: Boolean = false) {
        if (item == null) {
            return
        }
        itemView ?: return
        // The view passed in must contain the views of the bid_item_product_refun layout for bind
        // to work.
        return bindRefundOrderItem(item, BidItemProductRefunBinding.bind(itemView), showAfterLayout)
    }

    private fun bindRefundOrderItem(item: RefunProductBean, binding: BidItemProductRefunBinding, showAfterLayout: Boolean = false) {
        // Without a detailBean the row is left untouched.
        val detailBean = item.detailBean ?: return
        val productImgUrl = detailBean.getImagePath()
        AsynImageUtil.display(productImgUrl, binding.bidImgProduct)
        binding.productTitle.text = detailBean.getProductName()
        binding.productSubTitle.setTextAndVisible(null)
        // The label is shown only for a non-null, non-empty productNo. The next check reuses this
        // visibility as its condition.
        binding.llBackLabel.isVisible = detailBean.productNo?.isNotEmpty() == true
        if (binding.llBackLabel.isVisible) {
            binding.tvBackLabel.text = "背贴码：" + (detailBean.productNo ?: "")
            binding.tvCopyBackLabel.background = DrawableUtils.createStrokeRectDrawable(
                8.dpf, 0.5.dp, binding.root.context.getColorCompat(R.color.bid_es_grA3))
            binding.tvCopyBackLabel.setOnClickListener {
                // productNo is read from the captured detailBean when the button is tapped.
                ClipboardUtils.copyText(detailBean.productNo ?: "")
                BidToastUtils.shortToast(it.context, "复制成功")
            }
        }
        if (showAfterLayout) {
            binding.afterSalesTv.setTextAndVisible(detailBean.getAfterSaleStatus())
            binding.afterServiceCountDownTv.setCountDown(detailBean.deadline, detailBean.deadlineTips)
            // The block is visible only if at least one of its two children ended up visible.
            binding.afterLayout.isVisible = binding.afterSalesTv.isVisible || binding.afterServiceCountDownTv.isVisible
        } else {
            // Hidden explicitly, so a view bound earlier with the block shown does not keep it.
            binding.afterLayout.isVisible = false
        }
        val price = "¥" + (detailBean.dealPrice ?: "")
        // The size change covers index 1 to the end, which is everything after the ¥. For example,
        // "¥99.00" has length 6, so "99.00" gets size 18.
        binding.bidPrice.text = BidUiTools.changeTextSize(price, 18, 1, price.length)
        // A non-empty fee is wrapped in full-width brackets, so 5.00 becomes （5.00）. A null or
        // empty fee is passed through unchanged.
        binding.bidBuyFee.setTextAndVisible(if (detailBean.buyFee?.isNotEmpty() == true) {
            "（${detailBean.buyFee}）"
        } else {
            detailBean.buyFee
        })
        // The quantity is written as x followed by number, for example x2.
        binding.productCount.text = "x" + detailBean.number
    }
}
