/*
 * Lists a product's quality-report attributes as name/value rows, coloring each value with the
 * color string the attribute carries. Values longer than eight characters are cut with an ellipsis
 * and show a help icon. Tapping such a row opens a dialog, through UITools, with the full name and
 * value.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.BidDetailBean;
import com.ch999.commonUI.UITools;
import com.gardevex.mylib.Tools.Tools;

import java.util.List;

public class BidQualityRerortAdapter extends RecyclerView.Adapter<BidQualityRerortAdapter.ViewHolder> {

    private Context mContext;
    private List<BidDetailBean.ProductinfoBean.AttrsBean> mAttrsBean;

    public BidQualityRerortAdapter(Context context, List<BidDetailBean.ProductinfoBean.AttrsBean> list) {
        mContext = context;
        mAttrsBean = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_ attributes on the item's root in XML are
        // ignored.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bid_item_report_layout, null, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BidDetailBean.ProductinfoBean.AttrsBean attrsBean = mAttrsBean.get(position);
        holder.mKeyTxt.setText(attrsBean.getName());
        // Color.parseColor throws for a tag color it cannot parse, so each attribute needs a valid
        // color string such as "#FF0000".
        holder.mValueTxt.setTextColor(Color.parseColor(attrsBean.getTagcolor()));

        String value = attrsBean.getValue();
        boolean isMoreText = false;
        // E.g. "ABCDEFGHIJ" has ten characters, so it shows as "ABCDEFGH..." with the help icon; a
        // value of exactly eight characters stays whole.
        if (!Tools.isEmpty(value) && value.length() > 8) {//超过8个字加省略号
            isMoreText = true;
        }
        if (isMoreText) {
            holder.mIvHelp.setVisibility(View.VISIBLE);
            value = value.substring(0, 8) + "...";
        } else {
            holder.mIvHelp.setVisibility(View.GONE);
        }
        holder.mValueTxt.setText(value);

        // A listener is set on every row so that it replaces any listener left on a recycled
        // holder, but it opens the dialog only when the value was cut.
        boolean finalIsMoreText = isMoreText;
        holder.itemView.setOnClickListener(v -> {
            if (finalIsMoreText) {
                UITools.showMsgAndClick_one(mContext, attrsBean.getName(), attrsBean.getValue(), "我知道了",
                        false, null);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAttrsBean.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mKeyTxt, mValueTxt;
        private ImageView mIvHelp;

        public ViewHolder(View itemView) {
            super(itemView);
            mKeyTxt = itemView.findViewById(R.id.bid_tv_key);
            mIvHelp = itemView.findViewById(R.id.bid_iv_help);
            mValueTxt = itemView.findViewById(R.id.bid_tv_value);
        }
    }
}
