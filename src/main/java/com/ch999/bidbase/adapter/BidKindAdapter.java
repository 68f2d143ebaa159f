/*
 * Shows a horizontal strip of category chips built from NewBrandBean items and keeps single-choice
 * selection in each bean's own check flag. setBatchCategoryBeanList supplies the list. Binding
 * paints each chip from its bean's flag. A tap rewrites every flag, reports the tapped position
 * through the callback, and rebinds everything so the new highlight shows.
 */
package com.ch999.bidbase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.R;
import com.ch999.bidbase.data.NewBrandBean;
import com.ch999.bidbase.utils.RecyclerViewCallBack;
import com.ch999.commonUI.UITools;

import java.util.List;

public class BidKindAdapter extends RecyclerView.Adapter<BidKindAdapter.ViewHolder> {
    private Context context;
    private RecyclerViewCallBack<Integer> callBack;
    private List<NewBrandBean> batchCategoryBeanList;
    /**
     * Set to a checked bean's position whenever that bean is bound or tapped.
     */
    private int currentIndex;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // When attached, the adapter installs its own horizontal linear layout manager, replacing
        // any manager the host RecyclerView already had.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
    }

    public BidKindAdapter(Context context) {
        this.context = context;
    }


    public void setCallBack(RecyclerViewCallBack<Integer> callBack) {
        this.callBack = callBack;
    }

    /**
     * The list is held by reference, so the click handler writes its flag changes into the
     * caller's beans.
     */
    public void setBatchCategoryBeanList(List<NewBrandBean> batchCategoryBeanList) {
        this.batchCategoryBeanList = batchCategoryBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bid_item_filter_kind, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Each chip is a fixed fraction of the screen width. With a 1080px screen and 70dp worth
        // 210px, (1080 - 210) / 3.5 = 248.57, which the cast cuts down to 248px, so three and a
        // half chips fit across.
        layoutParams.width = (int) ((context.getResources().getDisplayMetrics().widthPixels - UITools.dip2px(context, 70)) / 3.5);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItemCount returns 0 for a null list, so binding only happens once a list is set.
        NewBrandBean bean = batchCategoryBeanList.get(position);
        holder.filterContent.setText(bean.getName());
        if (bean.isCheck()) {
            currentIndex = position;
            holder.filterContent.setBackground(ContextCompat.getDrawable(context, R.drawable.bid_dialog_button_confirm));
        } else {
            holder.filterContent.setBackground(ContextCompat.getDrawable(context, R.drawable.bid_dialog_button_cancel));
        }
        holder.filterContent.setOnClickListener(view -> {

            // Unchecks every bean before checking this one, keeping at most one
            // checked.
            for (NewBrandBean item : batchCategoryBeanList) {
                item.setCheck(false);
            }
            currentIndex = position;
            bean.setCheck(true);
            if (callBack != null) {
                callBack.callBack(position);
            }
            // The whole list is rebound because the chip that was checked before can be anywhere
            // and must repaint as unchecked.
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemCount() {
        return batchCategoryBeanList != null ? batchCategoryBeanList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView filterContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            filterContent = itemView.findViewById(R.id.bid_filter_brand_content);
        }

    }


}
