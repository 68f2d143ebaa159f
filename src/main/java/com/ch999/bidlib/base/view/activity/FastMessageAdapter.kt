/*
 * Binds each NewsItem's title into tv_title and makes the whole row open that item's link through
 * MDRouters.
 */
package com.ch999.bidlib.base.view.activity

import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.NewsItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.Routers.MDRouters

class FastMessageAdapter(layoutResId: Int, data: MutableList<NewsItem>) :
    BaseQuickAdapter<NewsItem, BaseViewHolder>(layoutResId, data) {

    override fun convert(holder: BaseViewHolder, item: NewsItem) {
        holder.setText(
            R.id.tv_title,
            item.title
        )
        holder.itemView.setOnClickListener {
            // The route is built at click time from the bound item, so each row opens its own
            // link.
            MDRouters.Builder().build(item.link).create(context).go()
        }
    }

}
