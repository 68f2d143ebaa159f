/*
 * Shows unpaid orders as rows built from HomeFloorBean items, with the item title as the order
 * line and a pay button. Tapping pay routes to the order_detail page and passes the item's content
 * as orderNo in a Bundle. The list given to the constructor is kept by reference and must not be
 * null, because getItemCount reads its size directly.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.HomeFloorBean;
import com.gardevex.mylib.Routers.MDRouters;

import java.util.List;

public class NoPayOrderListAdapter extends RecyclerView.Adapter<NoPayOrderListAdapter.MyViewHolder> {
    private Context context;
    private List<HomeFloorBean.ItemsBean> items;

    public NoPayOrderListAdapter(Context context, List<HomeFloorBean.ItemsBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the constructor's context, which is also the context used to start the
        // route.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.bid_item_nopayorderlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HomeFloorBean.ItemsBean bean = items.get(position);
        holder.tvOrderId.setText(bean.getTitle());
        // The lambda captures this bind's bean, so a recycled row always opens the order it
        // currently shows.
        holder.tvPay.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putString("orderNo",bean.getContent());
            new MDRouters.Builder().build("order_detail").bind(bundle).create(context).go();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvOrderId;
        TextView tvTimeLeft;
        TextView tvPay;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderId = itemView.findViewById(R.id.bid_tv_orderId);
            tvTimeLeft = itemView.findViewById(R.id.bid_tv_timeleft);
            tvPay = itemView.findViewById(R.id.bid_tv_pay);
        }
    }

}
