/*
 * Shows a vertical list of rank filter options with single selection, marking the selected one
 * with an icon and a highlight color. Selection lives in each AuctionRankTypeBean's select flag,
 * and currentIndex tracks which position holds it. Binding refreshes currentIndex from the flags,
 * and each tap flips flags, reports the tapped bean to the callback and redraws. setCanUnselect
 * decides whether tapping the selected option clears it.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.utils.RecyclerViewCallBack;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.AuctionRankTypeBean;

import java.util.List;

public class BidRankFilterAdapter extends RecyclerView.Adapter<BidRankFilterAdapter.ViewHolder> {

    private Context context;
    private RecyclerViewCallBack<AuctionRankTypeBean> callBack;
    private List<AuctionRankTypeBean> mDataList;
    /**
     * Position of the selected option, or -1 for none; setDataList resets it, and binding derives
     * it again from the beans.
     */
    private int currentIndex = -1;
    private boolean canUnselect = false;

    public BidRankFilterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
    }

    public void setCanUnselect(boolean canUnselect) {
        this.canUnselect = canUnselect;
    }

    public void setCallBack(RecyclerViewCallBack<AuctionRankTypeBean> callBack) {
        this.callBack = callBack;
    }

    public void setDataList(List<AuctionRankTypeBean> dataList) {
        currentIndex = -1;
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Marks the given index selected and leaves other flags as they are; the data list must be set
     * and the index must be in range.
     */
    public void setCurrentSelectedItem(int index) {
        currentIndex = index;
        mDataList.get(index).setSelect(true);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemVie = LayoutInflater.from(context).inflate(R.layout.bid_item_top_filter_view, parent, false);
        return new ViewHolder(itemVie);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        AuctionRankTypeBean auctionRankTypeBean = mDataList.get(position);
        holder.filterContent.setText(auctionRankTypeBean.getTypeStr());

        if(auctionRankTypeBean.isSelect()) {
            // Binding keeps currentIndex in step with the flags, which also restores it after
            // setDataList has reset it to -1.
            currentIndex = position;
            holder.ivSelector.setVisibility(View.VISIBLE);
            holder.filterContent.setTextColor(ContextCompat.getColor(context, R.color.bid_ffc34a));
        }
        else {
            holder.ivSelector.setVisibility(View.GONE);
            holder.filterContent.setTextColor(ContextCompat.getColor(context, R.color.bid_font_sub));
        }

        holder.itemView.setOnClickListener(v -> {
            // Trace: with item 2 selected, tapping item 4 clears 2 and selects 4. Tapping 2 again
            // with canUnselect false flips it off here and back on below, so it stays selected.
            // With canUnselect true this step is skipped, the flip below clears it, and
            // currentIndex becomes -1.
            if (currentIndex >= 0) {
                AuctionRankTypeBean currentSelectItem = mDataList.get(currentIndex);
                if(currentIndex != position || !canUnselect) {
                    currentSelectItem.setSelect(!currentSelectItem.isSelect());
                }
            }

            //选中当前
            auctionRankTypeBean.setSelect(!auctionRankTypeBean.isSelect());
            currentIndex = auctionRankTypeBean.isSelect() ? position : -1;
            if(callBack != null) {
                callBack.callBack(auctionRankTypeBean);
            }
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows until setDataList supplies a list.
        return mDataList != null ? mDataList.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView filterContent;
        ImageView ivSelector;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            filterContent = itemView.findViewById(R.id.bid_tv_value);
            ivSelector = itemView.findViewById(R.id.bid_iv_selector);
        }
    }

}
