/*
 * Renders setting entries as title/value rows and forwards each debounced row tap, with its bean,
 * to the listener. The value shows the entry's description, except for the row titled as the
 * national service hotline, which shows its link instead.
 */
package com.ch999.bidlib.base.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.BidSettingBean;

import java.util.List;

public class BidSettingChildAdapter extends RecyclerView.Adapter<BidSettingChildAdapter.ItemHolder>{

    public interface OnItemClickListener {
        void onClick(BidSettingBean bean);
    }

    private Activity mContext;
    private List<BidSettingBean> mList;
    /**
     * Called without a null check on every tap, so a listener must be supplied to the constructor.
     */
    private OnItemClickListener onItemClickListener;
    public BidSettingChildAdapter(Activity context, List<BidSettingBean> list, OnItemClickListener listener) {
        mContext = context;
        mList = list;
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(mContext).inflate(R.layout.bid_item_setting,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        BidSettingBean bean = mList.get(position);
        holder.mKeyTxt.setText(bean.getTitle());
        // Matching is by exact title text, so a renamed hotline title would fall back to showing
        // the description.
        if ("全国服务热线".equals(bean.getTitle())) {
            // A link such as "tel:123" becomes "123"; substring(4) drops the first four
            // characters, so the "tel:" prefix is assumed to be at the start.
            holder.mValueTxt.setText(bean.getLink().contains("tel:") ? bean.getLink().substring(4) : bean.getLink());

        } else {
            holder.mValueTxt.setText(bean.getDescription());
        }
        // Debouncing drops repeated taps in quick succession so one tap triggers one callback.
        ClickUtils.applySingleDebouncing(holder.itemView, (view)->{
            onItemClickListener.onClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void refreshData(List<BidSettingBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    class ItemHolder extends RecyclerView.ViewHolder{

        private TextView mKeyTxt;
        private TextView mValueTxt;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            mKeyTxt = itemView.findViewById(R.id.tv_setting_key);
            mValueTxt = itemView.findViewById(R.id.tv_setting_value);
        }
    }
}
