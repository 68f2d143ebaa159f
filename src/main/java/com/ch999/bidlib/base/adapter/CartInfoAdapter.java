/*
 * Shows cart items with image, name, description, enlarged price and a delete link; items with
 * flag 1 can be checked, others show an invalid label. The checked state lives on each
 * ProductBean, and every toggle calls itemChecked so the host can recompute totals from the beans.
 * Image and text taps report itemClick and the delete link reports itemDelete.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.utils.BidUiTools;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.CartInfoBean;
import com.gcssloop.widget.RCImageView;
import com.gardevex.mylib.utils.AsynImageUtil;

import java.util.ArrayList;
import java.util.List;

public class CartInfoAdapter extends RecyclerView.Adapter<CartInfoAdapter.MyHolder> {

    /**
     * itemChecked carries no argument; the host reads the checked flags from its own beans.
     */
    public interface ItemListener{
        void itemChecked();
        void itemClick(CartInfoBean.ProductBean productBean);
        void itemDelete(CartInfoBean.ProductBean productBean);
    }
    private ItemListener itemListener;
    private List<CartInfoBean.ProductBean> productBeans;
    private Context context;

    public CartInfoAdapter(Context context) {
        this.context = context;
        productBeans = new ArrayList<>();
    }

    /**
     * The beans are shared, not copied, so checked flags set here are visible to the caller's
     * list.
     */
    public void setProductBeans(List<CartInfoBean.ProductBean> productBeans) {
        this.productBeans = productBeans;
        notifyDataSetChanged();
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The adapter sets its own vertical layout manager when attached, so the host need not
        // configure one.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.bid_item_cartinfo,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        CartInfoBean.ProductBean productBean = productBeans.get(position);
        holder.tvName.setText(productBean.getName());
        AsynImageUtil.display(productBean.getImagePath(),holder.iv);
        holder.tvContent.setText(productBean.getDesc());
        // Only the digits are resized to 18: the span starts at index 1 after "¥", e.g. "¥99"
        // covers indexes 1 to 3.
        String price = "¥" + productBean.getPrice();
        holder.tvPrice.setText(BidUiTools.changeTextSize(price,18,1,price.length()));
        // Flag 1 marks a selectable item; any other value hides the checkbox and shows the invalid
        // label.
        if(productBean.getFlag() == 1){
            holder.cb.setVisibility(View.VISIBLE);
            holder.tvInvalid.setVisibility(View.GONE);
            holder.cb.setChecked(productBean.isChecked());
            // The bean's flag, not the checkbox, is the source of truth; itemListener is called
            // without a null check, so it must be set before a selectable row is tapped.
            holder.cb.setOnClickListener(view -> {
                productBean.setChecked(!productBean.isChecked());
                itemListener.itemChecked();
            });
            // A row tap flips the checkbox and reuses the checkbox click path, e.g. a checked item
            // becomes unchecked, its bean is set to false, and itemChecked fires once.
            holder.rlCartinfo.setOnClickListener(view -> {
                if(productBean.isChecked()){
                    holder.cb.setChecked(false);
                } else {
                    holder.cb.setChecked(true);
                }
                holder.cb.callOnClick();
            });
        }else {
            holder.cb.setVisibility(View.GONE);
            holder.tvInvalid.setVisibility(View.VISIBLE);
            // Listeners are cleared because holders are reused; otherwise an invalid item could
            // inherit a selectable row's click handler.
            holder.rlCartinfo.setOnClickListener(null);
            holder.rlCartinfo.setClickable(false);
        }
        // The image and content area both report the same itemClick and are guarded against a
        // missing listener.
        holder.iv.setOnClickListener(view -> {
            if(itemListener != null){
                itemListener.itemClick(productBean);
            }
        });
        holder.llContent.setOnClickListener(view -> {
            if(itemListener != null){
                itemListener.itemClick(productBean);
            }
        });
        holder.tvDelate.setOnClickListener(view -> {
            if(itemListener != null){
                itemListener.itemDelete(productBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return productBeans.size();
    }

    /**
     * Holds the views of one cart row, looked up once when the row is created.
     */
    class MyHolder extends RecyclerView.ViewHolder{
        CheckBox cb;
        RCImageView iv;
        TextView tvName,tvContent,tvPrice,tvInvalid,tvDelate;
        RelativeLayout rlCartinfo;
        LinearLayout llContent;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            rlCartinfo = itemView.findViewById(R.id.bid_item_rl_cartinfo);
            cb = itemView.findViewById(R.id.cb_item_cartinfo);
            iv = itemView.findViewById(R.id.iv_item_cartinfo_pic);
            tvName = itemView.findViewById(R.id.bid_tv_item_cartinfo_name);
            tvContent = itemView.findViewById(R.id.bid_tv_item_cartinfo_content);
            tvPrice = itemView.findViewById(R.id.bid_tv_item_cartinfo_price);
            tvInvalid = itemView.findViewById(R.id.bid_tv_item_cartinfo_invalid);
            tvDelate = itemView.findViewById(R.id.tv_delate_cart);
            llContent = itemView.findViewById(R.id.bid_ll_item_cartinfo_content);
        }
    }
}
