/*
 * Lists a user's auction history batches vertically, each row with name, bid count, price, wins
 * and a status tag. setProductBeans swaps the list as a whole and redraws every row, and each row
 * tap is passed to the ItemListener. Batch status 0, 1 and 2 map to a tag image and label, and
 * bind then fills the fields of whichever holder class the row was created with.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.AuctionHistoryBean;

import java.util.ArrayList;
import java.util.List;

public class AuctionHistoryAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * Starts empty so getItemCount works before any data arrives; setProductBeans replaces this
     * reference with the caller's list.
     */
    private List<AuctionHistoryBean.RecordsBean> productBeans;
    private ItemListener itemListener;

    public AuctionHistoryAdapter(Context context) {
        this.context = context;
        productBeans = new ArrayList<>();
    }

    public void setProductBeans(List<AuctionHistoryBean.RecordsBean> productBeans) {
        this.productBeans = productBeans;
        // Rebinds every row, with no per-item change animation.
        notifyDataSetChanged();
    }

    public void setItemListener(ItemListener listener){
        this.itemListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // View type 2 inflates the common item layout and any other type inflates the history
        // layout; both are wrapped in MyHolder, so both are filled through MyHolder's fields.
        if (i == 2){
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.bid_common_item_auctionhistory, parent, false));
        }else {
            return new MyHolder(LayoutInflater.from(context).inflate(R.layout.bid_item_auctionhistory, parent, false));
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        AuctionHistoryBean.RecordsBean recordsBean = productBeans.get(i);
        // Status values other than 0, 1 or 2 keep resource 0, which clears the tag background, and
        // an empty label.
        int statusRes = 0;
        String status = "";
        if (recordsBean.getBatchStatus() == 0){
            statusRes = R.mipmap.icon_bid_status_stay_on;
            status = "待上架";
        }else if (recordsBean.getBatchStatus() == 1){
            statusRes = R.mipmap.icon_bid_status_process;
            status = "进行中";
        }else if (recordsBean.getBatchStatus() == 2){
            statusRes = R.mipmap.icon_bid_status_finished;
            status = "已结束";
        }
        if (holder instanceof MyHolder){
            ((MyHolder) holder).name.setText(recordsBean.getBatchName());
            ((MyHolder) holder).count.setText("总出价： " + recordsBean.getTotalProductNumDes());
            ((MyHolder) holder).price.setText(recordsBean.getPrice());
            ((MyHolder) holder).lowestOffer.setText("中拍： " + recordsBean.getMyDelProductNumDes());
            ((MyHolder) holder).status.setBackgroundResource(statusRes);
            ((MyHolder) holder).status.setText(status);
        }else if (holder instanceof CommonHolder){
            ((CommonHolder) holder).name.setText(recordsBean.getBatchName());
            ((CommonHolder) holder).count.setText("共" + recordsBean.getTotalProductNum() + "个宝贝");
            ((CommonHolder) holder).price.setText(recordsBean.getBatchName());
            ((CommonHolder) holder).status.setBackgroundResource(statusRes);
            ((CommonHolder) holder).status.setText(status);
        }

        // setItemListener must have been called before a tap; the listener gets the record bound
        // at this position.
        holder.itemView.setOnClickListener(v->{
            itemListener.itemClick(recordsBean);
        });
    }

    @Override
    public int getItemCount() {
        return productBeans.size();
    }

    /**
     * Holds the five views filled for a history row.
     */
    class MyHolder extends RecyclerView.ViewHolder{

        TextView name;
        TextView count;
        TextView price;
        TextView lowestOffer;
        TextView status;

        public MyHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_auction_child_name);
            count = view.findViewById(R.id.tv_auction_child_count);
            price = view.findViewById(R.id.tv_auction_child_price);
            lowestOffer = view.findViewById(R.id.tv_auction_child_lowest_offer);
            status = view.findViewById(R.id.tv_auction_child_status);
        }
    }

    class CommonHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView count;
        TextView price;
        TextView status;

        public CommonHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_auction_child_name);
            count = view.findViewById(R.id.tv_auction_child_count);
            price = view.findViewById(R.id.tv_auction_child_price);
            status = view.findViewById(R.id.tv_auction_child_status);
        }
    }

    /**
     * Receives the record of the tapped row.
     */
    public interface ItemListener{
        void itemClick(AuctionHistoryBean.RecordsBean recordsBean);
    }

}
