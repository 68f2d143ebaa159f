/*
 * Binds each AddressBean to an address row: receiver name, phone, and city name plus address
 * detail parsed as HTML. A default badge is shown only when isIsDefault is true, and a checked or
 * unchecked icon follows isSelected. The edit icon is registered as a child click view, so taps on
 * it go to the host's child click listener.
 */
package com.ch999.bidlib.base.adapter

import android.text.Html
import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.AddressBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *    desc   : 订单收货地址适配器
 */
class OrderAddressAdapter :
    BaseQuickAdapter<AddressBean, BaseViewHolder>(R.layout.bid_item_edit_order_address) {

    init {
        addChildClickViewIds(R.id.iv_edit_address_edit)
    }

    override fun convert(holder: BaseViewHolder, item: AddressBean) {
        holder.setText(R.id.tv_edit_address_name, item.receiver)
            .setText(R.id.tv_edit_address_phone, item.phone)
            .setText(R.id.tv_edit_address, Html.fromHtml(item.cityName + item.addressDetail))
            .setGone(R.id.iv_edit_address_default, !item.isIsDefault)
            .setImageResource(
                R.id.iv_edit_address_check,
                if (item.isSelected) R.mipmap.bid_ic_checkbox_checked_new else R.mipmap.bid_ic_checkbox_unchecked_new
            )
    }
}
