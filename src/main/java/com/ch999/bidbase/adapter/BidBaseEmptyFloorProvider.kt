/*
 * Item provider for the FLOOR_EMPTY view type that creates a HomeEmptyFloorViewHolder for each
 * such floor.
 */
package com.ch999.bidbase.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BidBaseEmptyFloorProvider :BidBaseFloorProvider(FLOOR_EMPTY){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return HomeEmptyFloorViewHolder(parent)
    }
}
