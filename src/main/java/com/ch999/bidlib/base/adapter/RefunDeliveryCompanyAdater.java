/*
 * Lists delivery company names, one per row, with each row a plain TextView built in code rather
 * than inflated. setDataList replaces the list and refreshes every row. A tap passes that row's
 * bean to the callback set through setCallBack, and a null callback ignores the tap.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.utils.RecyclerViewCallBack;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.WuliuCompanyBean;
import com.ch999.commonUI.UITools;

import java.util.List;

public class RefunDeliveryCompanyAdater extends RecyclerView.Adapter<RefunDeliveryCompanyAdater.ViewHolder> {
    private List<WuliuCompanyBean> mDataList;
    private Context mContext;
    private RecyclerViewCallBack<WuliuCompanyBean> mCallback;

    public RefunDeliveryCompanyAdater(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is styled here with 10dp padding on every side, 14sp centered text and full
        // width, so no layout resource is needed.
        TextView textView = new TextView(mContext);
        int padding = UITools.dip2px(mContext,10f);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(14f);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.font_dark));
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.textView.setText(mDataList.get(position).getName());
        // The position is captured at bind time and the list is read at click time, so changing
        // the list without a notify can return a different bean.
        holder.textView.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.callBack(mDataList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows.
        return (mDataList != null && mDataList.size() > 0) ? mDataList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder always passes a TextView as the item view.
            textView = (TextView) itemView;
        }
    }

    public void setCallBack(RecyclerViewCallBack<WuliuCompanyBean> callBack) {
        mCallback = callBack;
    }

    public void setDataList(List<WuliuCompanyBean> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }
}
