/*
 * Shows a four-row key/value summary after an order is paid, read from a PayOrderResultBean:
 * amount paid, pay method, account balance and paying account. setPayOrderResultBean fills the
 * list, which has zero rows before that. Each row takes its label from getPayKeyStr and its value
 * from getPayValueStr by position, so both switches and getItemCount must change together.
 */
package com.ch999.bidlib.base.adapter;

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

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.PayOrderResultBean;

public class BidPayResultAdapter extends RecyclerView.Adapter<BidPayResultAdapter.ViewHolder> {

    private Context context;
    private PayOrderResultBean payOrderResultBean;


    public BidPayResultAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public void setPayOrderResultBean(PayOrderResultBean payOrderResultBean) {
        this.payOrderResultBean = payOrderResultBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.bid_item_payment, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.payKeyTxt.setText(getPayKeyStr(position));
        holder.payValueTxt.setText(getPayValueStr(position));
        // The amount row's value is red and every other row's is dark; both branches run because
        // recycled holders keep their last color.
        if(position == 0) {
            holder.payValueTxt.setTextColor(ContextCompat.getColor(context, R.color.bid_es_red1));
        } else {
            holder.payValueTxt.setTextColor(ContextCompat.getColor(context, R.color.bid_font_dark));
        }
    }

    /**
     * Rows 2 and 3 read the account info, which must not be null once a bean is set.
     */
    private String getPayValueStr(int position) {
        String payValue = "";
        switch (position) {
            case 0:
                // Money values get two decimals in the default locale, e.g. 99.5 becomes "¥99.50".
                payValue = "¥" + String.format("%.2f", payOrderResultBean.getPayMoney());
                break;

            case 1:
                payValue = payOrderResultBean.getPaytypename();
                break;

            case 2:
                payValue = "¥" + String.format("%.2f", payOrderResultBean.getAccountinfo().getSmoney());
                break;

            case 3:
                payValue = payOrderResultBean.getAccountinfo().getName();
                break;
        }
        return payValue;
    }

    @Override
    public int getItemCount() {
        // Reports four rows only once a bean is set, so binding never touches a null bean.
        return payOrderResultBean != null ? 4 : 0;
    }

    /**
     * Labels are indexed like getPayValueStr; a position outside 0 to 3 yields an empty string.
     */
    private String getPayKeyStr(int position) {
        String payKey = "";
        switch (position) {
            case 0:
                payKey = "支付金额";
                break;

            case 1:
                payKey = "支付方式";
                break;

            case 2:
                payKey = "账户余额";
                break;

            case 3:
                payKey = "支付账户";
                break;
        }

        return payKey;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView payKeyTxt;
        TextView payValueTxt;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            payKeyTxt = itemView.findViewById(R.id.pay_key);
            payValueTxt = itemView.findViewById(R.id.pay_value);
            // Bolds each key label through the paint's fake-bold flag.
            payKeyTxt.getPaint().setFakeBoldText(true);

        }
    }
}
