/*
 * Shows a link row (item type 2) with a title and an optional trailing icon. It inflates the same
 * agreement layout that the title floor reuses.
 */
package com.ch999.certification.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.ch999.bidbase.adapter.BidBaseViewBindingFloorProvider
import com.ch999.certification.databinding.ItemAgreementBinding
import com.ch999.certification.entity.LinkFloorData

class LinkeFloorProvider : BidBaseViewBindingFloorProvider<ItemAgreementBinding, LinkFloorData>(2) {

    //数据类型
    override fun getItemDataClass() = LinkFloorData::class.java

    /**
     * 创建ViewBinding
     *
     * @param inflater layoutInflater
     * @param parent 父布局
     * @return ViewBinding
     */
    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup): ItemAgreementBinding {
        return ItemAgreementBinding.inflate(inflater, parent, false)
    }

    override fun bindTo(binding: ItemAgreementBinding, item: LinkFloorData) {
        super.bindTo(binding, item)
        binding.linkNameTv.setText(item.title)
        // The icon is a resource id. When it is null, nextIv is left untouched.
        item.icon?.let {
            binding.nextIv.setImageResource(it)
        }
    }
}
