/*
 * Builds a two-level settings screen in which each outer row is a group whose entries are shown in
 * a nested RecyclerView driven by BidSettingChildAdapter. The child-click listener given to the
 * constructor is passed down to every nested adapter, so taps on any entry reach the caller as a
 * BidSettingBean. refreshData swaps the group list and redraws every group.
 */
package com.ch999.bidlib.base.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.BidSettingBean;
import com.ch999.commonUI.UITools;

import java.util.List;

public class BidSettingAdapter extends RecyclerView.Adapter<BidSettingAdapter.ItemHolder> {

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private Activity mContext;
    private List<BidSettingBean> mList;
    /**
     * Typed as the child adapter's listener because this adapter only forwards it to the nested
     * lists.
     */
    private BidSettingChildAdapter.OnItemClickListener onItemClickListener;

    public BidSettingAdapter(Activity mContext, List<BidSettingBean> list, BidSettingChildAdapter.OnItemClickListener listener) {
        this.mContext = mContext;
        this.mList = list;
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.bid_item_setting_parent, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        BidSettingBean bean = mList.get(position);
        // Both branches set the margin because holders are recycled; a group with no entries gets
        // 0, and any other gets 10dp converted to pixels.
        if (bean.getChildren().isEmpty()) {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).topMargin = 0;
        } else {
            ((RecyclerView.LayoutParams) holder.itemView.getLayoutParams()).topMargin = UITools.dip2px(mContext, 10);
        }

        // A fresh layout manager and child adapter are made on every bind, so a recycled holder
        // always shows the entries of the group now bound to it.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        holder.mRv.setLayoutManager(mLayoutManager);
        BidSettingChildAdapter adapter = new BidSettingChildAdapter(mContext, bean.getChildren(), onItemClickListener);
        holder.mRv.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the reference rather than copying, so later changes to the passed list affect what
     * binds next.
     */
    public void refreshData(List<BidSettingBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        private TextView mTitle;
        private RecyclerView mRv;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.tv_user_setting_parent_title);
            mRv = itemView.findViewById(R.id.rlv_user_setting_parent_recycler);
        }
    }
}
