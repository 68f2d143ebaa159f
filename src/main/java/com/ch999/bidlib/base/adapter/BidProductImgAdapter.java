/*
 * Shows a product's attachment images in a RecyclerView, one row per attachment. Each row has the
 * attachment name framed by dashes above an image stretched to screen width and loaded
 * asynchronously by AsynImageUtil.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.BidDetailBean;
import com.gardevex.mylib.utils.AsynImageUtil;

import java.util.List;

/**
 * 产品图片
 */

public class BidProductImgAdapter extends RecyclerView.Adapter<BidProductImgAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Attachment list held by reference; it must not be null, because getItemCount calls size on
     * it.
     */
    private List<BidDetailBean.ProductinfoBean.AttachmetsBean> mAttachmetsBean;

    public BidProductImgAdapter(Context context, List<BidDetailBean.ProductinfoBean.AttachmetsBean> list) {
        mContext = context;
        mAttachmetsBean = list;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_ attributes on the item's root in XML are
        // ignored.
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bid_item_img_layout, null, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.mPartTxt.setText("———  " + mAttachmetsBean.get(position).getName() + "  ———");

        // On every bind the width is reset to the full screen width in pixels and the height
        // wraps; FIT_CENTER then scales the picture to fit that box without cropping.
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(mContext.getResources().getDisplayMetrics().widthPixels, LinearLayout.LayoutParams.WRAP_CONTENT);
        holder.mPartImg.setLayoutParams(imgParams);
        holder.mPartImg.setScaleType(ImageView.ScaleType.FIT_CENTER);

        AsynImageUtil.display(mAttachmetsBean.get(position).getPic(), holder.mPartImg);
    }

    @Override
    public int getItemCount() {
        return mAttachmetsBean.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mPartTxt;
        private ImageView mPartImg;


        public ViewHolder(View itemView) {
            super(itemView);
            mPartTxt = itemView.findViewById(R.id.bid_tv_part);
            mPartImg = itemView.findViewById(R.id.bid_img_part);
        }
    }
}
