/*
 * Lets an adapter keep a floor's position while drawing nothing for it.
 */
package com.ch999.bidbase.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Holder for a floor with nothing to show: an empty view of no height.
 */
class HomeEmptyFloorViewHolder(parent: ViewGroup) : BaseViewHolder(View(parent.context).apply {
    /**
     * RecyclerView params with a height of 0 make the row take no space.
     */
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
})
