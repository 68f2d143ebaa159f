/*
 * Base item provider for multi-type lists that takes its view type from the constructor. Its
 * layoutId of 0 and its empty convert leave view creation and binding to subclasses.
 */
package com.ch999.bidbase.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BidBaseFloorProvider(override val itemViewType: Int): BaseItemProvider<MultiItemEntity>() {

    companion object{
        /**
         * View type used for empty floors.
         */
        const val  FLOOR_EMPTY = -1
    }

    override val layoutId:Int = 0



    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {}
}
