/*
 * Renders the log lines inside one order status group, each with HTML content and a time,
 * separated by dividers. It is the nested adapter that OderStateAdapter drives through setLogs,
 * which stores the list by reference and redraws. Phone numbers in the content become tappable
 * links, and a tap dials only when the text passes the phone or mobile check.
 */
package com.ch999.bidlib.base.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.OrderDetailLogBean;
import com.ch999.bidlib.base.widget.autolinktextview.AutoLinkMode;
import com.ch999.bidlib.base.widget.autolinktextview.AutoLinkOnClickListener;
import com.ch999.bidlib.base.widget.autolinktextview.AutoLinkTextView;
import com.gardevex.mylib.Tools.Tools;

import java.util.List;

/**
 * 订单状态
 */
public class OderStateLogAdapter extends RecyclerView.Adapter<OderStateLogAdapter.ViewHolder> {

    private List<OrderDetailLogBean.LogContentListBean> logs;
    private Activity context;

    public OderStateLogAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Supplies the inner RecyclerView's vertical layout manager as soon as the adapter is set
        // on it.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @NonNull
    @Override
    public OderStateLogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bid_item_oder_logs, parent, false);
        return new OderStateLogAdapter.ViewHolder(view);
    }

    public void setLogs(List<OrderDetailLogBean.LogContentListBean> logs) {
        this.logs = logs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull OderStateLogAdapter.ViewHolder holder, int position) {
        OrderDetailLogBean.LogContentListBean logBean = logs.get(position);
        holder.logsContent.setText(Html.fromHtml(logBean.getContent()));
        holder.time.setText(logBean.getTime());
        // The divider below the last line is removed. Both branches set visibility, so recycled
        // rows get the divider back.
        if (position == getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return logs != null ? logs.size() : 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView line;
        AutoLinkTextView logsContent;
        TextView time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.order_logs_divider);
            logsContent = itemView.findViewById(R.id.log_content);
            time = itemView.findViewById(R.id.order_time);

            // The link mode, link color and click handler are set once per holder rather than on
            // each bind, since they depend only on the context.
            logsContent.addAutoLinkMode(AutoLinkMode.MODE_PHONE);
            logsContent.setPhoneModeColor(ContextCompat.getColor(context, R.color.bid_phone_blue));
            logsContent.setAutoLinkOnClickListener(new AutoLinkOnClickListener() {
                @Override
                public void onAutoLinkTextClick(AutoLinkMode autoLinkMode, String autoLinkText) {
                    // Tools.isPhone or Tools.isMobile must accept the matched text before it goes
                    // to BidTools.tel with the Activity; other matches are ignored.
                    if (Tools.isPhone(autoLinkText) || Tools.isMobile(autoLinkText)) {
                        BidTools.tel(context, autoLinkText);
                    }
                }
            });
        }
    }
}
