/*
 * Provider that narrows each MultiItemEntity to the subclass's item class before binding. convert
 * passes matching items to bindTo and logs an error for items of any other type, so an item of the
 * wrong type is skipped instead of crashing the list.
 */
package com.ch999.bidbase.adapter

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BidBaseGenericProvider<T : MultiItemEntity>(itemViewType: Int) :
    BidBaseFloorProvider(itemViewType) {

    protected abstract fun getItemDataClass(): Class<T>
    protected open fun bindTo(helper: BaseViewHolder,item: T){}

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        super.convert(helper, item)
        if (getItemDataClass().isInstance(item)) {
            bindTo(helper,getItemDataClass().cast(item) ?: return)
        }else{
            LogUtils.e("$item 类型不是 ${getItemDataClass()}")
        }
    }
}
