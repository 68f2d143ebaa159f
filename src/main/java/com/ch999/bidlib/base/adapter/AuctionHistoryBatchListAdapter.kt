/*
 * Binds one auction-history batch per row, with its id, flag text, an optional shared name tag,
 * time range, bid counts and a nested list of its records. Each item's foldState drives the
 * expansion. The row only reads it, and reports taps on the expand area through ItemListener so
 * the caller can change the data and rebind.
 */
package com.ch999.bidlib.base.adapter

import android.view.View

import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.AuctionHistoryBatch
import com.ch999.bidlib.databinding.BidItemAuctionHistoryBatchBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AuctionHistoryBatchListAdapter(
    data: MutableList<AuctionHistoryBatch>,
    private val batchNameStr:String,
    private val itemListener: ItemListener
) :
    BaseQuickAdapter<AuctionHistoryBatch, BaseViewHolder>(R.layout.bid_item_auction_history_batch, data) {

    override fun convert(holder: BaseViewHolder, item: AuctionHistoryBatch) {
        val binding = BidItemAuctionHistoryBatchBinding.bind(holder.itemView)
        binding.batchId.text = "批次号：${item.batchId}"
        binding.tag1.text = item.batchFlagStr
        // batchNameStr is fixed for the adapter, so every row shows the same second tag, or none
        // does.
        if (batchNameStr.isEmpty()){
            binding.tag2.visibility = View.GONE
        }else{
            binding.tag2.visibility = View.VISIBLE
            binding.tag2.text = batchNameStr
        }
        binding.batchTime.text = "场次时间：${item.startTime}至${item.endTime}"
        binding.batchPriceCount.text =
            "本场出价${item.offerNum}件，成功${item.successOfferNum}件"
        binding.tvExpand.text = item.foldStr
        // Arrow and nested list are reset first, because a recycled view may still hold another
        // batch's state.
        binding.expandArrow.rotation = 0f
        binding.rvList.visibility = View.GONE
        // foldState 2 turns the arrow 180 degrees. 3 keeps the nested list hidden. Any other value
        // shows it when records exist.
        if (item.foldState == 2) {
            binding.expandArrow.rotation = 180f
        }
        if (item.foldState != 3) {
            val list = item.auctionBackHisVOIPage
            if (list != null && !list.records.isNullOrEmpty()) {
                binding.rvList.visibility = View.VISIBLE
                // A fresh nested adapter is built on every bind of this row.
                binding.rvList.adapter = AuctionHistoryListAdapter(list.records!!)
            }
        }
        binding.llExpand.setOnClickListener {
            itemListener.expandClick(item)
        }

    }

    interface ItemListener {
        fun expandClick(batch: AuctionHistoryBatch)
    }
}
