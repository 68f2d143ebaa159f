/*
 * Shows an order's status history as a vertical timeline of labelled groups, each holding its own
 * nested list of log lines. setDetailLogBeanList copies the given entries into an owned list and
 * redraws. Each ViewHolder creates one OderStateLogAdapter for its inner RecyclerView when it is
 * built. Each bind only hands that adapter the group's log lines, so the nested adapters are
 * reused across recycled rows. The first group gets a red dot and a different upper line color;
 * later groups are grey.
 */
package com.ch999.bidlib.base.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.OrderDetailLogBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单状态
 */
public class OderStateAdapter extends RecyclerView.Adapter<OderStateAdapter.ViewHolder> {

    private Activity context;
    /**
     * Never null: setDetailLogBeanList clears it and copies entries in, and a null argument just
     * leaves it empty.
     */
    private List<OrderDetailLogBean.LogsBean> detailLogBeanList = new ArrayList<>();

    public OderStateAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @NonNull
    @Override
    public OderStateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bid_item_oder_state, parent, false);
        return new OderStateAdapter.ViewHolder(view);
    }

    public void setDetailLogBeanList(List<OrderDetailLogBean.LogsBean> detailLogBeanList) {
        this.detailLogBeanList.clear();
        if (detailLogBeanList != null){
            this.detailLogBeanList.addAll(detailLogBeanList);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull OderStateAdapter.ViewHolder holder, int position) {
        OrderDetailLogBean.LogsBean logsBean = detailLogBeanList.get(position);
        // The dot and the upper line are set in both branches for every position, so recycled rows
        // lose the first row's highlight.
        if (position > 0) {
            holder.dot.setBackgroundResource(R.drawable.bid_grey_dot);
        } else {
            holder.dot.setBackgroundResource(R.drawable.bid_red_dot);
        }

        if (position == 0) {
            holder.upLine.setBackgroundResource(R.color.es_w);
        } else {
            holder.upLine.setBackgroundResource(R.color.bid_vertical_gray);
        }
        holder.title.setText(logsBean.getLabel());
        // The second divider and the copy row are hidden on every bind.
        holder.dividerSecond.setVisibility(View.GONE);
        holder.copyList.setVisibility(View.GONE);
        // Replaces the nested adapter's list, which redraws it; a null list gives an empty inner
        // list.
        holder.stateLogAdapter.setLogs(logsBean.getLogContentList());
        // The first divider is shown only when the group has at least one log line.
        if (logsBean.getLogContentList() != null && logsBean.getLogContentList().size() != 0){
            holder.dividerFirst.setVisibility(View.VISIBLE);
        }else {
            holder.dividerFirst.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return detailLogBeanList != null ? detailLogBeanList.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RecyclerView stateList;
        View dot;
        TextView title;
        RelativeLayout copyList;
        View upLine;
        View dividerFirst;
        View dividerSecond;

        OderStateLogAdapter stateLogAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            stateList = itemView.findViewById(R.id.order_logs);
            dot = itemView.findViewById(R.id.order_dot);
            title = itemView.findViewById(R.id.order_state_title);
            copyList = itemView.findViewById(R.id.order_ll_copy);
            upLine = itemView.findViewById(R.id.up_line);
            dividerFirst = itemView.findViewById(R.id.bid_divider_first);
            dividerSecond = itemView.findViewById(R.id.bid_divider_second);

            // Built once per holder; the inner class reads the outer adapter's Activity. Setting
            // the adapter here also triggers the nested adapter's onAttachedToRecyclerView, which
            // gives the inner list its layout manager.
            stateLogAdapter = new OderStateLogAdapter(context);
            stateList.setAdapter(stateLogAdapter);
        }
    }
}
