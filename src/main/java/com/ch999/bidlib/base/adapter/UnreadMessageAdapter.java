/*
 * Shows one row per entry of its own list, which setData replaces whole. Each bind fills the type
 * name, latest content, time, unread badge and divider. A tap hands the row's bean to the
 * listener, which is read at tap time.
 */
package com.ch999.bidlib.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.base.bean.UnreadMsgBean;
import com.ch999.bidlib.databinding.BidItemUnreadMessageBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心：每类消息一行，显示类型、最新一条消息与未读数
 */
public class UnreadMessageAdapter extends RecyclerView.Adapter<UnreadMessageAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(UnreadMsgBean bean);
    }

    private final List<UnreadMsgBean> list = new ArrayList<>();
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null list empties the adapter; either way every row is redrawn.
     */
    public void setData(List<UnreadMsgBean> data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, so the adapter needs no context of its own.
        return new Holder(BidItemUnreadMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UnreadMsgBean bean = list.get(position);
        holder.binding.tvMsgType.setText(bean.getName());
        // Only null content gets the placeholder; an empty string shows as empty.
        holder.binding.tvMsgContent.setText(bean.getContent() == null ? "暂无消息" : bean.getContent());
        holder.binding.tvMsgTime.setText(bean.getTime());
        // 未读数超过99显示“99+”，没有未读时不显示
        holder.binding.tvUnreadNum.setVisibility(bean.getCount() > 0 ? View.VISIBLE : View.GONE);
        // For example, 150 shows 99+, 99 shows 99, and 0 is hidden by the line above.
        holder.binding.tvUnreadNum.setText(bean.getCount() > 99 ? "99+" : String.valueOf(bean.getCount()));
        // Every row but the last draws a divider, judged by the list size at bind time.
        holder.binding.msgDivider.setVisibility(position == list.size() - 1 ? View.GONE : View.VISIBLE);
        holder.binding.itemRoot.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final BidItemUnreadMessageBinding binding;

        Holder(BidItemUnreadMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
