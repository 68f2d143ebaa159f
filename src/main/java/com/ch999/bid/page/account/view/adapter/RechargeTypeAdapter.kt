/*
 * Renders the rows for choosing a recharge method, each with an icon, a name and a remark.
 * Bank-transfer rows (TYPE_BANK_PAY) show instruction text in place of a check mark. Every other
 * type shows a check mark, which is drawn as checked when isDefault is true. The last row gets a
 * white background with rounded bottom corners and no divider, and the other rows get a plain
 * white background with a divider.
 */
package com.ch999.bid.page.account.view.adapter

import android.graphics.Color
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.ch999.bid.R
import com.ch999.bid.page.account.model.data.RechargeType
import com.ch999.bidbase.view.RoundButtonDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.utils.AsynImageUtil

class RechargeTypeAdapter(dataList:MutableList<RechargeType>):BaseQuickAdapter<RechargeType,BaseViewHolder>(R.layout.bid_item_recharge_type_layout,dataList){
    companion object{
        const val TYPE_ALI_PAY = 6
        const val TYPE_WX_PAY = 7
        const val TYPE_BANK_PAY = 8
        const val TYPE_QUICK_PAY = 9
    }
    override fun convert(holder: BaseViewHolder, item: RechargeType) {
        val logoIv = holder.getView<ImageView>(R.id.recharge_logo_iv)
        AsynImageUtil.display(item.img,logoIv)
        holder.setText(R.id.recharge_name_tv,item.name)
        holder.setText(R.id.recharge_remark_tv,item.remark)
        // TYPE_BANK_PAY is the only type constant this adapter reads; the other three are only
        // defined here.
        if (item.type == TYPE_BANK_PAY){
            holder.setGone(R.id.recharge_instruction_tv,false)
            holder.setGone(R.id.recharge_check_iv,true)
        }else{
            holder.setGone(R.id.recharge_instruction_tv,true)
            holder.setGone(R.id.recharge_check_iv,false)
        }
        // isDefault is nullable, and a null value is drawn as unchecked.
        holder.setImageResource(R.id.recharge_check_iv,if (item.isDefault == true){
            R.mipmap.bid_ic_checkbox_checked_new
        }else{
            R.mipmap.ic_circle_unchecked
        })
        // The position comes from data.indexOf(item). With three items, only the item at index 2
        // matches size - 1 and gets the rounded bottom.
        if (data.indexOf(item) == data.size - 1){
            holder.itemView.background =
                RoundButtonDrawable().apply {
                    setColor(Color.WHITE)
                    setCornerRadius(0, 0,
                        SizeUtils.dp2px(12f), SizeUtils.dp2px(12f))
                }
            holder.setGone(R.id.recharge_line_view,true)
        }else{
            holder.setGone(R.id.recharge_line_view,false)
            holder.itemView.setBackgroundColor(Color.WHITE)
        }
    }
}
