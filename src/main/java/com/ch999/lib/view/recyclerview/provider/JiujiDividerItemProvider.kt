/*
 * Supplies divider rows for a multi-type list by building a plain View whose size, margins and
 * background color come from a JiujiDividerConfig. At creation the provider passes itself as the
 * config, so its constructor values set up the view. On each bind the item is used as the config
 * instead, but only if it implements JiujiDividerConfig; otherwise the view keeps whatever it was
 * last given.
 */
package com.ch999.lib.view.recyclerview.provider

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ch999.lib.view.recyclerview.data.JiujiDividerConfig
import com.ch999.lib.view.recyclerview.type.JiujiItemType
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class JiujiDividerItemProvider(
        override val height: Int = 1,
        override val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
        override val margin: Int = 0,
        override val marginStart: Int = 0,
        override val marginEnd: Int = 0,
        override val color: Int = Color.TRANSPARENT,
        override val ignoreConfig: Boolean = false
) : JiujiItemProvider<MultiItemEntity>(JiujiItemType.TYPE_DIVIDER), JiujiDividerConfig {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(onCreateItemView(parent))
    }

    private fun onCreateItemView(parent: ViewGroup): View {
        val itemView = View(parent.context)
        // RecyclerView.LayoutParams is a MarginLayoutParams, so the margin branch below also runs
        // at creation.
        itemView.layoutParams = RecyclerView.LayoutParams(width, height)
        configItemView(itemView, this)
        return itemView
    }

    private fun configItemView(itemView: View?, config: JiujiDividerConfig?) {
        if (itemView == null) return
        if (config == null) {
            return
        }
        itemView.layoutParams?.let {
            it.width = config.width
            it.height = config.height
            if (it is ViewGroup.MarginLayoutParams) {
                // A nonzero side value wins, and zero falls back to margin: with margin 8 and
                // marginStart 0 this gives 8, and with marginStart 4 it gives 4.
                it.marginStart = if (config.marginStart != 0) config.marginStart else config.margin
                it.marginEnd = if (config.marginEnd != 0) config.marginEnd else config.margin
            }
            // Assigning the params back requests a new layout, so the changes also apply to a
            // recycled view that is already attached.
            itemView.layoutParams = it
        }
        itemView.setBackgroundColor(config.color)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // Items that do not implement the config become null here, and configItemView then returns
        // without touching the recycled view.
        configItemView(helper.itemView, item as? JiujiDividerConfig?)
    }
}
