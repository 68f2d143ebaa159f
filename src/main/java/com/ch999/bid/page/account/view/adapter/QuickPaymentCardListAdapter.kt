/*
 * Lists quick-payment bank cards. Each row loads the bank icon and shows the bank name followed by
 * the card number's last four digits in parentheses. The selected card shows a check icon and a
 * highlight text colour, and every other card hides the icon and uses the plain colour.
 */
package com.ch999.bid.page.account.view.adapter

import android.graphics.Color
import android.widget.ImageView
import com.ch999.bid.R
import com.ch999.bid.page.account.model.data.QuickPaymentCardEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.AsynImageUtil

class QuickPaymentCardListAdapter(dataList:MutableList<QuickPaymentCardEntity>):BaseQuickAdapter<QuickPaymentCardEntity,BaseViewHolder>(R.layout.bid_item_quick_payment_card_list_layout,dataList){

    override fun convert(holder: BaseViewHolder, item: QuickPaymentCardEntity) {
        val bankLogoIv = holder.getView<ImageView>(R.id.bank_logo_iv)
        AsynImageUtil.display(item.icon,bankLogoIv)
        // For example, cardNo "6222001234567890" gives "(7890)", a short cardNo such as "123" is
        // shown whole as "(123)", and a null cardNo gives "()".
        holder.setText(R.id.bank_name_tv,item.bankName + "(" + (item.cardNo?.let { if (it.length > 4){it.substring(it.length - 4) }else{it} } ?: "") + ")")
        // Both branches set the icon and the colour, so a recycled holder never keeps the state of
        // the card it showed before.
        if (item.isSelected) {
            holder.setGone(R.id.select_state_iv,false)
            holder.setTextColor(R.id.bank_name_tv,Color.parseColor("#FFFF3F1E"))
        }else{
            holder.setGone(R.id.select_state_iv,true)
            holder.setTextColor(R.id.bank_name_tv,Color.parseColor("#FF333333"))
        }
    }
}
