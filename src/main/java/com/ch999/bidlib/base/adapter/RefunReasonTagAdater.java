/*
 * Lists reason tags in a RecyclerView, highlights the tag whose id matches the one given at
 * construction, and passes a tapped tag to a callback. The list arrives through setDataList, which
 * refreshes the whole view; until then nothing is drawn.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.utils.RecyclerViewCallBack;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.RefrundReasonTagBean;

import java.util.List;

public class RefunReasonTagAdater extends RecyclerView.Adapter<RefunReasonTagAdater.ViewHolder> {
    private List<RefrundReasonTagBean.TagListBean> mDataList;
    private Context mContext;
    /**
     * Id of the tag shown as selected; it is fixed for the adapter's lifetime, so a tap does not
     * move the highlight.
     */
    private int tagId;
    private RecyclerViewCallBack<RefrundReasonTagBean.TagListBean> mCallback;

    public RefunReasonTagAdater(Context context, int id) {
        mContext = context;
        tagId = id;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bid_item_reason_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvReason.setText(mDataList.get(position).getTag());
        // The matching row gets red text and a visible check mark, and every other row gets the
        // default color and no check; both branches set these explicitly because holders are
        // reused.
        if (tagId == mDataList.get(position).getId()) {
            holder.tvReason.setTextColor(ContextCompat.getColor(mContext, R.color.bid_es_red1));
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.tvReason.setTextColor(ContextCompat.getColor(mContext, R.color.es_b));
            holder.ivCheck.setVisibility(View.GONE);
        }
        // The listener reads the item at the position captured at bind time; with no callback set,
        // taps do nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.callBack(mDataList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set or the list is empty.
        return (mDataList != null && mDataList.size() > 0) ? mDataList.size() : 0;
    }

    public void setCallBack(RecyclerViewCallBack<RefrundReasonTagBean.TagListBean> callback) {
        mCallback = callback;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvReason;
        ImageView ivCheck;
        public ViewHolder(View itemView) {
            super(itemView);
            tvReason = itemView.findViewById(R.id.tv_reason);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }

    /**
     * Stores the given list itself rather than a copy and redraws every row.
     */
    public void setDataList(List<RefrundReasonTagBean.TagListBean> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }
}
