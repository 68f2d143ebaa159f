/*
 * Shows a vertical single-choice list of brand rows from BrandListBean items. currentIndex alone
 * decides which row is checked, because every bind rewrites each bean's check flag from it.
 * setBrandBeanList seeds the index from the first flagged bean; a tap moves it, reports the
 * position, and rebinds the list. The checked row gets larger bold text, a white background and a
 * visible marker image. Other rows get a light gray background whose rounded corners depend on
 * where they sit next to the checked row.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ch999.bidbase.R;
import com.ch999.bidbase.data.BrandListBean;
import com.ch999.bidbase.utils.RecyclerViewCallBack;
import com.ch999.bidbase.view.RoundButtonDrawable;
import com.ch999.commonUI.UITools;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.ViewHolder> {
    private Context context;
    private RecyclerViewCallBack<Integer> callBack;
    private List<BrandListBean> brandBeanList;

    /**
     * Starts at 0, so row 0 shows as checked when no bean in the first list carries a flag. A
     * later list with no flagged bean keeps the previous index.
     */
    private int currentIndex =0;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    public BrandAdapter(Context context) {
        this.context = context;
    }



    public void setBrandBeanList(List<BrandListBean> brandBeanList) {
        this.brandBeanList = brandBeanList;
        // The list must be non-null here. The loop stops at the first flagged bean, so if several
        // beans are flagged only the earliest one counts.
        for (int i =0;i<brandBeanList.size();i++){
            if(brandBeanList.get(i).isCheck()){
                currentIndex = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setCallBack(RecyclerViewCallBack<Integer> callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.bid_item_filter_brand, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Rows fill the parent's width at a fixed height of 44dp.
        layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = UITools.dip2px(context,44);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The click handler captures this value, so a tap uses the position as it was at bind time
        // until the next rebind.
        int adapterPosition = holder.getAdapterPosition();

        BrandListBean bean = brandBeanList.get(adapterPosition);
        // Every bind overwrites the flag, so after a full rebind the bound beans' flags agree with
        // currentIndex.
        bean.setCheck(currentIndex==adapterPosition);
        holder.filterContent.setText(bean.getName());
        if (bean.isCheck()){
            holder.filterContent.setTextSize(16);
            holder.filterContent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.cl.setBackgroundColor(ContextCompat.getColor(context,R.color.es_w));
            holder.bg.setVisibility(View.VISIBLE);
        }else {
            holder.filterContent.setTextSize(14);
            holder.filterContent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.cl.setBackground(getDrawable(position));
            holder.bg.setVisibility(View.GONE);
        }
        holder.filterContent.setOnClickListener(view -> {
            // The tapped bean is first cleared and then toggled, so it always ends up checked.
            // Other rows become unchecked on the rebind, when their flags are recomputed from
            // currentIndex.
            brandBeanList.get(adapterPosition).setCheck(false);
            currentIndex = adapterPosition;
            bean.setCheck(!bean.isCheck());
            if (callBack != null) {
                callBack.callBack(adapterPosition);
            }
            // The whole list is rebound because the neighbouring rows' corner shapes also depend
            // on currentIndex.
            notifyDataSetChanged();
        });
    }

    /**
     * Rounds the corners of the rows touching the checked row. Example with currentIndex 3: row 2
     * gets setCornerRadius(0, 0, 0, 10dp) and row 4 gets (0, 10dp, 0, 0), while rows farther away
     * get no corner call. Row 0 also gets the (0, 10dp, 0, 0) call, made last, after any earlier
     * call.
     */
    private RoundButtonDrawable getDrawable(final int position) {
        RoundButtonDrawable drawable= new RoundButtonDrawable();
        // SizeUtils.dp2px converts 10dp into pixels for the current screen density.
        final int roundSize = SizeUtils.dp2px(10f);
        drawable.setColor(ColorUtils.getColor(R.color.bid_c_f7f8fa));
        if (currentIndex-position==1){
            drawable.setCornerRadius(0,0,0,roundSize);
        }else if (position-currentIndex==1){
            drawable.setCornerRadius(0, roundSize,0, 0);
        }
        if (position ==0){
            drawable.setCornerRadius(0, roundSize,0, 0);
        }
        return drawable;
    }

    @Override
    public int getItemCount() {
        return brandBeanList != null ? brandBeanList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView filterContent;
        ImageView bg;
        ConstraintLayout cl;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            filterContent = itemView.findViewById(R.id.bid_filter_brand_content);
            bg = itemView.findViewById(R.id.bid_filter_brand_bg);
            cl = itemView.findViewById(R.id.bid_filter_brand);
        }

    }


}
