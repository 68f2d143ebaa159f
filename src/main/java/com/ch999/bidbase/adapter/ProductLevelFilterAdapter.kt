/*
 * Adapter for the product level filter that shows each bean's name. Selected beans get the confirm
 * background and all others the cancel background.
 */
package com.ch999.bidbase.adapter

import com.ch999.bidbase.R
import com.ch999.bidbase.data.ProductLevelFilterBean
import com.ch999.bidbase.databinding.ItemProductLevelBinding
import com.ch999.commonUI.UITools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProductLevelFilterAdapter : BaseQuickAdapter<ProductLevelFilterBean, BaseViewHolder>(R.layout.item_product_level) {

    override fun convert(holder: BaseViewHolder, item: ProductLevelFilterBean) {
        ItemProductLevelBinding.bind(holder.itemView)?.run {
            tvProductLevelItem.text = item.name
            tvProductLevelItem.setBackgroundResource(if (item.select)R.drawable.bid_dialog_button_confirm else R.drawable.bid_dialog_button_cancel)
            // Splits the screen width, minus 80dp, into four equal columns. For example, a 1080px
            // screen at 3x density gives (1080 - 240) / 4 = 210px per item.
            val width = (context.resources.displayMetrics.widthPixels - UITools.dip2px(context, 80F))/4
            root.layoutParams.width = width
        }
    }
}
