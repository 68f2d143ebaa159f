/*
 * Adapter for child entries of the product level filter. It writes each bean's name into the item
 * text and uses the confirm background when the bean is selected and the cancel background
 * otherwise. It reuses item_product_level but does not set a fixed item width.
 */
package com.ch999.bidbase.adapter

import com.ch999.bidbase.R
import com.ch999.bidbase.data.ProductLevelFilterChildBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ProductLevelFilterChildAdapter : BaseQuickAdapter<ProductLevelFilterChildBean, BaseViewHolder>(R.layout.item_product_level) {

    override fun convert(holder: BaseViewHolder, item: ProductLevelFilterChildBean) {
       holder.setText(R.id.tv_product_level_item,item.name)
           .setBackgroundResource(R.id.tv_product_level_item,if (item.select)R.drawable.bid_dialog_button_confirm else R.drawable.bid_dialog_button_cancel)
    }
}
