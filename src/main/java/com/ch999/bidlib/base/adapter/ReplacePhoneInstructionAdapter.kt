/*
 * Shows replace-phone instructions in a fixed item layout, setting each row's title and content
 * text from its bean. A null data list is passed to the base adapter unchanged.
 */
package com.ch999.bidlib.base.adapter

import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.ReplacePhoneInstructionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ReplacePhoneInstructionAdapter(data: MutableList<ReplacePhoneInstructionBean>?) :
    BaseQuickAdapter<ReplacePhoneInstructionBean, BaseViewHolder>(
        R.layout.bid_item_replace_phone_instruction_layout,data){
    override fun convert(holder: BaseViewHolder, item: ReplacePhoneInstructionBean) {
        holder.setText(R.id.title_tv,item.title)
            .setText(R.id.content_tv,item.content)
    }
}
