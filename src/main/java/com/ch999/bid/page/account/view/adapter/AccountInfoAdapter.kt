/*
 * Binds AccountInfoEntity rows into one of two layouts, which BaseMultiItemQuickAdapter picks by
 * item type from the pair registered in init. Every row shows a title and a value. The copy button
 * appears only when isCopy is true, and tapping it copies the value and shows a toast. Type-two
 * rows also fill a tips field and hide the tips block when the tips are null or blank.
 */
package com.ch999.bid.page.account.view.adapter

import com.blankj.utilcode.util.ClipboardUtils
import com.ch999.bid.R
import com.ch999.bid.page.account.model.data.AccountInfoEntity
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidbase.view.RoundButton
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AccountInfoAdapter(dataList: MutableList<AccountInfoEntity>):BaseMultiItemQuickAdapter<AccountInfoEntity,BaseViewHolder>(dataList){
    companion object{
        const val ITEM_TYPE_ONE = 1
        const val ITEM_TYPE_TWO = 2
    }
    /**
     * Both layouts must contain account_title_tv, account_value_tv and copy_bt, because convert
     * sets these for every row; only the type-two layout needs tips_tv and tips_layout.
     */
    init {
        addItemType(ITEM_TYPE_ONE,R.layout.account_item_type_one_layout)
        addItemType(ITEM_TYPE_TWO,R.layout.account_item_type_two_layout)
    }
    override fun convert(holder: BaseViewHolder, item: AccountInfoEntity) {
        holder.setText(R.id.account_title_tv,item.title)
        holder.setText(R.id.account_value_tv,item.value)
        holder.setGone(R.id.copy_bt,!item.isCopy)
        if (holder.itemViewType == ITEM_TYPE_TWO){
            holder.setText(R.id.tips_tv,item.tips)
            holder.setGone(R.id.tips_layout,item.tips.isNullOrBlank())
        }
        // The listener is replaced on every bind, so a recycled holder copies the value of its
        // current item rather than a stale one.
        holder.getView<RoundButton>(R.id.copy_bt).setOnClickListener {
            ClipboardUtils.copyText(item.value)
            BidToastUtils.shortToast(context,R.string.copy_prompt)
        }
    }
}
