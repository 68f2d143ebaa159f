/*
 * Shows a vertical list of sort options from BidSortByBean items. The selected row gets a visible
 * selector icon and dark bold text; the others get gray normal text. Selection lives in each
 * bean's select flag. currentIndex only remembers which bean to clear on the next tap; setDataList
 * resets it and binding restores it from any flagged bean. setCanUnselect decides whether tapping
 * the selected row again deselects it. Each tap passes the tapped bean to the callback and rebinds
 * the whole list.
 */
package com.ch999.bidbase.adapter;

import android.content.Context;
import android.graphics.Typeface;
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

import com.ch999.bidbase.R;
import com.ch999.bidbase.data.BidSortByBean;
import com.ch999.bidbase.utils.RecyclerViewCallBack;

import java.util.List;

public class BidTopFilterAdapter extends RecyclerView.Adapter<BidTopFilterAdapter.ViewHolder> {
    private Context context;
    private List<BidSortByBean> mDataList;
    /**
     * -1 means no selected row is known, so the next tap has no earlier bean to clear.
     */
    private int currentIndex = -1;
    private boolean canUnselect =false;
    private RecyclerViewCallBack<BidSortByBean> callBack;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    public BidTopFilterAdapter(Context context) {
        this.context = context;
    }

    public void setCanUnselect(boolean canUnselect) {
        this.canUnselect = canUnselect;
    }

    public void setCallBack(RecyclerViewCallBack<BidSortByBean> callBack) {
        this.callBack = callBack;
    }

    public void setDataList(List<BidSortByBean> dataList) {
        // The index is reset before the new list arrives, so an index from the old list is never
        // used to clear a bean in the new one. The next bind pass restores it from any bean
        // already flagged.
        currentIndex = -1 ;
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * The index must lie inside the current list, and that list must already be set. Other beans
     * are not cleared here, so a bean flagged earlier stays selected as well.
     */
    public void setCurrentSelectedItem(int currentSelectedItem){
        this.currentIndex =currentSelectedItem;
        mDataList.get(currentIndex).setSelect(true);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bid_item_top_filter_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        BidSortByBean bean = mDataList.get(position);
        holder.filterContent.setText(bean.getName());

        if (bean.isSelect()) {
            currentIndex = position;
            holder.ivSelector.setVisibility(View.VISIBLE);
            holder.filterContent.setTextColor(ContextCompat.getColor(context,R.color.bid_c_171a1d));
            holder.filterContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            holder.ivSelector.setVisibility(View.GONE);
            holder.filterContent.setTextColor(ContextCompat.getColor(context,R.color.bid_c_747577));
            holder.filterContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        holder.itemView.setOnClickListener(view -> {

            if (currentIndex >= 0) {
                BidSortByBean lastBean = mDataList.get(currentIndex);
                // When canUnselect is set and the same row is tapped again, the earlier bean is
                // left alone. The toggle on line 195 then flips this row's own state, which
                // deselects it. Without canUnselect, that row is cleared and then flipped, so it
                // ends up selected again.
                if (currentIndex == position && canUnselect ) {
                    //如果当前是选中状态
                }else{
                    // Clearing rather than toggling keeps an already deselected bean deselected.
                    lastBean.setSelect(false);
                }
            }
            currentIndex = position;
            // Example with canUnselect false: row 2 is selected and row 4 is tapped, so row 2 is
            // cleared and row 4 flips from false to true. With canUnselect true, tapping row 2
            // again leaves it uncleared and flips it to false.
            bean.setSelect(!bean.isSelect());
            if (callBack != null) {
                // The callback sees the bean after the toggle, so its isSelect tells whether the
                // tap selected or deselected it.
                callBack.callBack(bean);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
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
