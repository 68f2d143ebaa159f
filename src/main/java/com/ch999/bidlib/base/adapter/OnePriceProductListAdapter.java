/*
 * Lists fixed-price products; each row shows a labelled name, a description and a price, and opens
 * the product's link on tap. The name goes through BidUiTools.textViewAddLabel with the product's
 * level, and the price is written as "¥ " followed by getPriceStr. The last row gets a 50dp bottom
 * margin, so the list ends with that space below its final row.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.ch999.bidbase.utils.BidUiTools;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.HomeOnePriceBean;
import com.ch999.commonUI.UITools;
import com.gardevex.mylib.Routers.MDRouters;

import java.util.List;

public class OnePriceProductListAdapter extends RecyclerView.Adapter<OnePriceProductListAdapter.MyViewHolder> {
    private Context context;
    private List<HomeOnePriceBean.RecordsBean> items;

    public OnePriceProductListAdapter(Context context, List<HomeOnePriceBean.RecordsBean> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.bid_item_one_price, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HomeOnePriceBean.RecordsBean bean = items.get(position);
        BidUiTools.textViewAddLabel(bean.getLevel(),bean.getTitle(),holder.tvName);
        holder.tvContent.setText(bean.getContent());

        SpanUtils.with(holder.tvPrice).append("¥ ")
                .append(bean.getPriceStr())
                .create();

        // Routes through MDRouters to whatever link string the record carries; the lambda captures
        // this bind's bean.
        holder.itemView.setOnClickListener(v -> {
            new MDRouters.Builder().build(bean.getLink()).create(context).go();
        });

        // The margin is set back to 0 on the other rows because holders are recycled. Without the
        // else, a holder that once showed the last row would keep the 50dp gap in another
        // position.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (position==items.size()-1){
            layoutParams.bottomMargin = UITools.dip2px(context,50);
        }else {
            layoutParams.bottomMargin = UITools.dip2px(context,0);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Static, so it holds no reference to the adapter; all data goes in through onBindViewHolder.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;
        TextView tvContent;
        TextView tvPrice;
        TextView tvAddCart;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.bid_tv_product_name);
            tvContent = itemView.findViewById(R.id.bid_tv_product_content);
            tvPrice = itemView.findViewById(R.id.bid_tv_product_price);
            tvAddCart = itemView.findViewById(R.id.bid_tv_product_addCart);
        }
    }
}
