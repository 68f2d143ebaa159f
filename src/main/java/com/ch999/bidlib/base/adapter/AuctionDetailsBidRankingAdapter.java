/*
 * Lists bid ranks, numbering each row by its adapter position plus one and showing the bidder's
 * name, time and offer. The first row's four texts are drawn in a highlight red and all other rows
 * in dark gray.
 */
package com.ch999.bidlib.base.adapter;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ch999.bidbase.data.AuctionProductDetailsBean;
import com.ch999.bidlib.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AuctionDetailsBidRankingAdapter extends BaseQuickAdapter<AuctionProductDetailsBean.AuctionRankList, BaseViewHolder> {
    public AuctionDetailsBidRankingAdapter(@Nullable List<AuctionProductDetailsBean.AuctionRankList> data) {
        super(R.layout.bid_item_bid_ranking, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuctionProductDetailsBean.AuctionRankList item) {
        helper.setText(R.id.tv_bid_ranking_number,""+(helper.getAdapterPosition()+1))
                .setText(R.id.tv_bid_ranking_name,item.getUserName())
                .setText(R.id.tv_bid_ranking_time,item.getTime())
                .setText(R.id.tv_bid_ranking_price,item.getOffer());
        // Color is set on every bind, not only on row 0, so a recycled view that was once the
        // first row is reset to gray.
        boolean isFirst = helper.getAdapterPosition()==0;
        setTextColor((TextView) helper.getView(R.id.tv_bid_ranking_number),isFirst);
        setTextColor((TextView) helper.getView(R.id.tv_bid_ranking_name),isFirst);
        setTextColor((TextView) helper.getView(R.id.tv_bid_ranking_time),isFirst);
        setTextColor((TextView) helper.getView(R.id.tv_bid_ranking_price),isFirst);
    }

    /**
     * Color.parseColor reads these #RRGGBB strings as fully opaque colors.
     */
    private void setTextColor(TextView view, boolean isFirst){
        view.setTextColor(Color.parseColor(isFirst?"#FF3F1E":"#333333"));
    }
}
