/*
 * Adapter for the quality inspection warehouse choices. It writes each entity's name into the item
 * text and uses the confirm background for selected entries and the cancel background otherwise.
 */
package com.ch999.bidbase.adapter

import com.ch999.bidbase.R
import com.ch999.bidbase.data.MultipleChoiceEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class QualityInspectionWarehouseAdapter : BaseQuickAdapter<MultipleChoiceEntity, BaseViewHolder>(R.layout.item_quality_inspection)  {

    override fun convert(holder: BaseViewHolder, item: MultipleChoiceEntity) {
       holder.setText(R.id.tv_quality_inspection_item,item.name)
           .setBackgroundResource(R.id.tv_quality_inspection_item,if (item.select)R.drawable.bid_dialog_button_confirm else R.drawable.bid_dialog_button_cancel)
    }
}
