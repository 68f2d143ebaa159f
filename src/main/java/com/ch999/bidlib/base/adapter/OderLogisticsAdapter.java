/*
 * Renders shipment tracking steps as a vertical timeline, one row per TracesBean, with its HTML
 * remark and accept time. setLogs swaps in the list and redraws; before any call the list is null
 * and the count is zero. The connector lines above and below each dot are toggled by position, so
 * the timeline starts at the first row and stops at the last.
 */
package com.ch999.bidlib.base.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.OrderLogisticsBean;

import java.util.List;

/**
 * 订单物流Adapter
 */
public class OderLogisticsAdapter extends RecyclerView.Adapter<OderLogisticsAdapter.ViewHolder> {

    private List<OrderLogisticsBean.TracesBean> logs;
    private Activity context;

    public OderLogisticsAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Installs its own vertical LinearLayoutManager and default animator on attach, overriding
        // whatever the host set.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @NonNull
    @Override
    public OderLogisticsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bid_item_order_logistics, parent, false);
        return new OderLogisticsAdapter.ViewHolder(view);
    }

    public void setLogs(List<OrderLogisticsBean.TracesBean> logs) {
        this.logs = logs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull OderLogisticsAdapter.ViewHolder holder, int position) {
        OrderLogisticsBean.TracesBean tracesBean = logs.get(position);
        // The remark is parsed as HTML, so markup in the text shows as styled text.
        holder.logsContent.setText(Html.fromHtml(tracesBean.getRemark()));
        holder.time.setText(tracesBean.getAcceptTime());
        // The first row hides its upper line and the last row hides its lower one; with a single
        // entry both are hidden. INVISIBLE keeps the space, so the dots stay aligned.
        holder.upLine.setVisibility(position==0?View.INVISIBLE:View.VISIBLE);
        holder.downLine.setVisibility(position == getItemCount() - 1?View.INVISIBLE:View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return logs != null ? logs.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        View upLine;
        View downLine;
        TextView logsContent;
        TextView time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            upLine = itemView.findViewById(R.id.up_line);
            downLine = itemView.findViewById(R.id.down_line);
            logsContent = itemView.findViewById(R.id.big_log_content);
            time = itemView.findViewById(R.id.bid_log_time);
        }
    }
}
