/*
 * Shows a floor of unpaid orders as a vertical list inside the row, with an optional title icon
 * and an optional view-more row. setData loads the icon from the floor link when that link is not
 * empty. It creates a fresh NoPayOrderListAdapter over the floor items on every bind. The
 * view-more row is shown only when the more button has a non-empty name, and its click routes to
 * the button's link.
 */
package com.ch999.bidlib.base.adapter.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.NoPayOrderListAdapter;
import com.ch999.bidlib.base.bean.HomeFloorBean;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.utils.AsynImageUtil;

public class HomeOrderlistViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout llViewMOre;
    private RecyclerView recyclerView;
    private NoPayOrderListAdapter adapter;
    private ImageView iv_nopayorder_titleicon;
    private TextView tv_nopayorder_more;
    private Context context;

    public HomeOrderlistViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context=context;
        recyclerView = itemView.findViewById(R.id.rv_orderlist);
        llViewMOre=itemView.findViewById(R.id.ll_nopayorder_viewmore);
        iv_nopayorder_titleicon=itemView.findViewById(R.id.iv_nopayorder_titleicon);
        tv_nopayorder_more=itemView.findViewById(R.id.tv_nopayorder_more);
        // The layout manager is set once here. setData only swaps adapters, so the list keeps its
        // vertical layout across binds.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    public void setData(HomeFloorBean item){
        // An empty link leaves the icon showing whatever it showed before.
        if (!Tools.isEmpty(item.getLink())) {
            AsynImageUtil.display(item.getLink(), iv_nopayorder_titleicon);
        }
        adapter=new NoPayOrderListAdapter(context, item.getItems());
        recyclerView.setAdapter(adapter);
        if (item.getMorebtn()!=null&&!Tools.isEmpty(item.getMorebtn().getName())) {
            llViewMOre.setVisibility(View.VISIBLE);
            tv_nopayorder_more.setText(item.getMorebtn().getName());
            llViewMOre.setOnClickListener(v -> new MDRouters.Builder().build(item.getMorebtn().getLink()).create(context).go());
        }else{
            llViewMOre.setVisibility(View.GONE);
        }
    }
}
