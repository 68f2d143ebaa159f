/*
 * Binds each address bean to a row of a caller-given layout. The receiver and phone are separated
 * by two tabs, and city, street and detail are joined with no separator. A default marker shows
 * only for the default address, and a checkbox mirrors isSelect.
 */
package com.ch999.bidlib.base.adapter

import android.widget.CheckBox
import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.Address
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RefundAddressAdapter(layoutResId: Int, data: MutableList<Address>) :
    BaseQuickAdapter<Address, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Address) {
        helper.setText(
            R.id.name_and_phone,
            java.lang.String.format("%s\t\t%s", item.receiver, item.phone)
        )
        helper.setText(
            R.id.real_address,
            java.lang.String.format(
                "%s%s%s",
                item.cityName,
                item.streetName,
                item.addressDetail
            )
        )
        helper.setVisible(R.id.rb_default, item.isDefault)
        val checkBox = helper.getView<CheckBox>(R.id.cb_choose_address)
        checkBox?.isChecked = item.isSelect
    }
}
