/*
 * Lists the buyer's violation records with penalty, violation number, status, order number and
 * type, built on BaseQuickAdapter, which calls convert for each row. Tapping a row or its detail
 * link routes to the "bid_default_detail" page with the record id in a Bundle. The handle button
 * is registered as a child-click view, so the host reacts to it through the adapter's child-click
 * listener.
 */
package com.ch999.bidlib.base.adapter;

import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.ColorUtils;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.BuyerDefaultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.gardevex.mylib.Routers.MDRouters;

import java.util.List;

public class BuyerDefaultAdapter extends BaseQuickAdapter<BuyerDefaultBean, BaseViewHolder> {

    public BuyerDefaultAdapter(List<BuyerDefaultBean> data) {
        super(R.layout.item_buyer_default, data);
        // Registering the id lets taps on that view reach the child-click listener set on this
        // adapter instead of the row click.
        addChildClickViewIds(R.id.handle_defaults);
    }

    @Override
    protected void convert(BaseViewHolder holder, BuyerDefaultBean item) {
        TextView status = holder.getView(R.id.tv_default_status);
        // Records whose status text is "已处理" (processed) get the grey colour, all others the
        // orange one; calling equals on the status text means it must not be null.
        if (item.getStatusDes().equals("已处理")) {
            status.setTextColor(ColorUtils.getColor(R.color.bid_es_grA3));
        } else {
            status.setTextColor(ColorUtils.getColor(R.color.bid_ffad3e));
        }
        // The handle button is shown only when status is 1 and hidden for every other value.
        holder.setGone(R.id.handle_defaults, !(item.getStatus() == 1));
        // String.format with %s prints the amount as its string form, e.g. 50 gives "违约罚款：50元".
        holder.setText(R.id.tv_default_penalty, String.format("违约罚款：%s元", item.getViolationAmount()))
                .setText(R.id.tv_default_id, "违约单号：" + item.getViolationNo())
                .setText(R.id.tv_default_status, item.getStatusDes())
                .setText(R.id.tv_order_id, "订单号：" + item.getOrderNo())
                .setText(R.id.tv_default_type, "违约类型：" + item.getTypeDes());
        holder.getView(R.id.tv_go_detail).setOnClickListener(v -> {
            //跳转详情
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId());
            new MDRouters.Builder()
                    .build("bid_default_detail")
                    .bind(bundle)
                    .create(getContext())
                    .go();
        });
        // The whole row opens the same detail page as the detail link, so both entry points pass
        // the same id.
        holder.itemView.setOnClickListener(v -> {
            //跳转详情
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getId());
            new MDRouters.Builder()
                    .build("bid_default_detail")
                    .bind(bundle)
                    .create(getContext())
                    .go();
        });
    }
}
