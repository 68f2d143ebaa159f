/*
 * Multi-type provider adapter that takes each position's view type straight from that item's
 * itemType, so each entity picks its provider.
 */
package com.ch999.lib.view.recyclerview.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

abstract class JiujiMultiEntityProviderAdapter(data: MutableList<MultiItemEntity>? = null) : BaseProviderMultiAdapter<MultiItemEntity>(data) {

    override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
        return data[position].itemType
    }
}
