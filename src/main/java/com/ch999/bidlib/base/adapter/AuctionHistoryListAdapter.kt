/*
 * Renders single auction records: model, name with a level label added by BidUiTools, the user's
 * offer and the starting price as styled spans, a fail reason shown only when present, a batch
 * status text and a status icon. Tapping a row opens the "bid_detail" route through MDRouters. The
 * route gets the product id, batch id and row position in a Bundle.
 */
package com.ch999.bidlib.base.adapter

import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.ch999.bidbase.utils.BidUiTools
import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.AuctionHistory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gardevex.mylib.Routers.MDRouters

class AuctionHistoryListAdapter(data: MutableList<AuctionHistory>) :
    BaseQuickAdapter<AuctionHistory, BaseViewHolder>(R.layout.bid_item_auction_history_list, data) {

    override fun convert(holder: BaseViewHolder, item: AuctionHistory) {
        holder.setText(R.id.tv_auction_list_model, item.productSpec)
            .setText(R.id.price_range_tips_bt, item.auctionFailReason)
        val tvAuctionListMyOffer = holder.getView<TextView>(R.id.tv_auction_list_my_offer)
        BidUiTools.textViewAddLabel(
            item.level, item.productName,
            holder.getView<TextView>(R.id.tv_auction_list_name)
        )
        // SpanUtils builds the text in two segments: the label, then the yen-prefixed offer, each
        // with its own color resource. create() applies the result to the TextView.
        SpanUtils.with(tvAuctionListMyOffer)
            .append("我的出价：").setForegroundColor(
                ColorUtils.getColor(
                    R.color.bid_c_747577
                )
            )
            .append("\u00A5" + item.offerStr).setForegroundColor(
                ColorUtils.getColor(
                    R.color.bid_c_ff571a
                )
            ).create()
        // The price segment is enlarged and bold. The plain " 起拍" suffix after it keeps the
        // default style.
        SpanUtils.with(holder.getView<TextView>(R.id.tv_auction_list_price))
            .append("\u00A5" + item.advicePriceStr).setForegroundColor(
                ColorUtils.getColor(
                    R.color.bid_c_171a1d
                )
            ).setFontSize(16, true).setBold()
            .append(" 起拍").create()
        // A null or empty fail reason hides the tips view with setGone, so it takes no space.
        holder.setGone(R.id.price_range_tips_bt,item.auctionFailReason.isNullOrEmpty())
        holder.setText(R.id.btn_auction_list_bid, item.batchStatus)
        val im_auction_flag = holder.getView<AppCompatImageView>(R.id.im_auction_flag)
        // auctionStatus 1, 0 and 3 each map to their own icon. Every other value falls to the
        // paying icon.
        im_auction_flag.setImageResource(when(item.auctionStatus){
            1 -> R.mipmap.bid_auction_new_success
            0 -> R.mipmap.bid_auction_new_fail
            3 -> R.mipmap.bid_auction_summary
            else -> R.mipmap.bid_auction_new_paying
        })

        holder.itemView.setOnClickListener {
            val bundle = Bundle()
            // A null productId or batchId is sent as 0 or an empty string, so the target always
            // finds both keys.
            bundle.putInt("id", item.productId ?: 0)
            bundle.putString("batchId", item.batchId ?: "")
            // layoutPosition is read inside the click, so it gives the row's position at tap time,
            // not at bind time.
            bundle.putInt("position", holder.layoutPosition)
            MDRouters.Builder().build("bid_detail").bind(bundle).create(context).go()
        }


    }
}
