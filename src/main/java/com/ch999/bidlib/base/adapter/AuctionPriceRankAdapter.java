/*
 * Shows an auction ranking list in a RecyclerView. Each row gets a rank, a member name, a time and
 * a price prefixed with "¥", and the first row is drawn in red while the rest use the normal
 * color. The caller passes the list at construction and can swap it later with refreshData, which
 * redraws every row.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.AuctionPriceRankBean;

import java.util.List;

/**
 * 竞拍排行
 */

public class AuctionPriceRankAdapter extends RecyclerView.Adapter<AuctionPriceRankAdapter.MyViewHolder>
{
    /**
     * Backing list read by position; it must not be null, because getItemCount calls size on it
     * directly.
     */
    private List<AuctionPriceRankBean.RanklistBean> auctionPriceRankBeans;
    private Context context;


    public AuctionPriceRankAdapter(Context context, List<AuctionPriceRankBean.RanklistBean> auctionPriceRankBeans)
    {
        this.context = context;
        this.auctionPriceRankBeans = auctionPriceRankBeans;
    }

    /**
     * Swaps in the given list as it is and redraws all rows.
     */
    public void refreshData(List<AuctionPriceRankBean.RanklistBean> auctionPriceRankBeanList)
    {
        this.auctionPriceRankBeans = auctionPriceRankBeanList;
        notifyDataSetChanged();
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.bid_item_auctionpricerank, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position)
    {
        AuctionPriceRankBean.RanklistBean auctionPriceRankBean = auctionPriceRankBeans.get(position);
        // Appending "" turns the rank into a String, so setText receives text and not an int
        // resource id.
        holder.tvRank.setText(auctionPriceRankBean.getRank() + "");
        holder.tvName.setText(auctionPriceRankBean.getAuctionname());
        holder.tvTime.setText(auctionPriceRankBean.getDtime());
        holder.tvPrice.setText("¥" + auctionPriceRankBean.getPrice());
        // Both branches set all four colors because holders are recycled; a red holder from row 0
        // reused for a later row would otherwise stay red.
        if (position == 0)
        {
            holder.tvRank.setTextColor(context.getResources().getColor(R.color.es_red1));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.es_red1));
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.es_red1));
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.es_red1));
        }else {
            holder.tvRank.setTextColor(context.getResources().getColor(R.color.es_b));
            holder.tvName.setTextColor(context.getResources().getColor(R.color.es_b));
            holder.tvTime.setTextColor(context.getResources().getColor(R.color.es_b));
            holder.tvPrice.setTextColor(context.getResources().getColor(R.color.es_b));
        }

    }

    @Override
    public int getItemCount()
    {
        return auctionPriceRankBeans.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        private TextView tvRank;//排名
        private TextView tvName;//会员姓名
        private TextView tvTime;//时间
        private TextView tvPrice;//价格


        public MyViewHolder(View view)
        {
            super(view);
            // Looks up the four TextViews once per holder, so binding does not search the view
            // tree again.
            tvRank = (TextView) view.findViewById(R.id.bid_iapr_rank);
            tvName = (TextView) view.findViewById(R.id.bid_iapr_name);
            tvTime= (TextView) view.findViewById(R.id.bid_iapr_time);
            tvPrice = (TextView) view.findViewById(R.id.bid_iapr_price);
        }
    }
}
