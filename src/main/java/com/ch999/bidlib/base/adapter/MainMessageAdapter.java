/*
 * Owns a private copy of the messages: setMsgList replaces it and redraws everything, while
 * addMsgList appends a page and announces only the new rows. Binding fills each row from its bean.
 * The callback is read at tap time and gets the bean the row was bound to.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ch999.bidlib.base.bean.NewMessageBean;
import com.ch999.bidlib.databinding.BidItemMessageBinding;

import java.util.ArrayList;
import java.util.List;

/*
 * 消息列表适配器：时间、标题（未读加粗）、内容、可选图片；有链接的消息显示“查看详情”，点击交给回调
 * */
public class MainMessageAdapter extends RecyclerView.Adapter<MainMessageAdapter.ViewHolder> {

    private final Context mContext;
    private final List<NewMessageBean.MsgListBean> mMsgList = new ArrayList<>();
    private CallBack mCallBack;

    public interface CallBack {
        void onItemClick(NewMessageBean.MsgListBean bean);
    }

    public MainMessageAdapter(Context context) {
        this.mContext = context;
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public void setMsgList(List<NewMessageBean.MsgListBean> list) {
        mMsgList.clear();
        // A null list simply empties the adapter.
        if (list != null) mMsgList.addAll(list);
        notifyDataSetChanged();
    }

    public void addMsgList(List<NewMessageBean.MsgListBean> list) {
        // Null or empty pages are ignored, so no empty range is announced.
        if (list == null || list.isEmpty()) return;
        int start = mMsgList.size();
        mMsgList.addAll(list);
        // Announces only the appended rows: 20 rows plus a page of 10 gives
        // notifyItemRangeInserted(20, 10).
        notifyItemRangeInserted(start, list.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(BidItemMessageBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewMessageBean.MsgListBean bean = mMsgList.get(position);
        BidItemMessageBinding b = holder.binding;
        b.bidItemMessageTime.setText(bean.getTime());
        b.bidMessageTitle.setText(bean.getTitle());
        // Set on every bind, so a recycled row that once showed an unread message is reset to
        // normal weight.
        b.bidMessageTitle.setTypeface(null, bean.isRead() ? Typeface.NORMAL : Typeface.BOLD);
        b.bidMessageContent.setText(bean.getContent());
        if (TextUtils.isEmpty(bean.getImage())) {
            // Both branches set visibility, so a recycled row never keeps an image slot it does
            // not need.
            b.bidItemMessageImg.setVisibility(View.GONE);
        } else {
            b.bidItemMessageImg.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(bean.getImage()).into(b.bidItemMessageImg);
        }
        boolean hasLink = !TextUtils.isEmpty(bean.getLink());
        // The bottom strip depends on the link, but the tap below fires for every row, with or
        // without a link.
        b.bidItemMessageBottom.setVisibility(hasLink ? View.VISIBLE : View.GONE);
        b.bidItemMessageView.setOnClickListener(v -> {
            if (mCallBack != null) mCallBack.onItemClick(bean);
        });
    }

    @Override
    public int getItemCount() {
        return mMsgList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final BidItemMessageBinding binding;

        ViewHolder(BidItemMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
