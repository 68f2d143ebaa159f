/*
 * Shows a fixed four-row key/value summary of a PaymentInfoBean: pay method, current account,
 * balance and bound mobile number. The list stays empty until setPaymentInfoBean supplies a bean.
 * After that, each position takes its label from getPayKeyStr and its value from getPayValueStr,
 * so both switches and getItemCount must stay in step.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.PaymentInfoBean;

public class BidPayMentAdapter extends RecyclerView.Adapter<BidPayMentAdapter.PayViewHolder> {
    private Context mContext;
    private PaymentInfoBean paymentInfoBean;

    public BidPayMentAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置线性布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    }

    public void setPaymentInfoBean(PaymentInfoBean paymentInfoBean) {
        this.paymentInfoBean = paymentInfoBean;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PayViewHolder holder = new PayViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bid_item_payment, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull PayViewHolder holder, int position) {
        holder.payKeyTxt.setText(getPayKeyStr(position));
        holder.payValueTxt.setText(getPayValueStr(position));
    }

    /**
     * Row 0 takes the name of the first pay type, or stays empty when that list is null or empty;
     * rows 1 to 3 read the account info, which must not be null once a bean is set.
     */
    private String getPayValueStr(int position) {
        String payValueStr = "";
        switch (position) {
            case 0:
                if(paymentInfoBean.getPaytypelist() != null && paymentInfoBean.getPaytypelist().size() > 0) {
                    payValueStr = paymentInfoBean.getPaytypelist().get(0).getPayname();
                }
                break;

            case 1:
                payValueStr = paymentInfoBean.getAccountinfo().getName();
                break;

            case 2:
                // The balance is formatted to two decimals, e.g. 12.5 becomes "¥12.50";
                // String.format uses the default locale, so the decimal mark can differ.
                payValueStr = "¥" + String.format("%.2f",paymentInfoBean.getAccountinfo().getSmoney());
                break;

            case 3:
                payValueStr = paymentInfoBean.getAccountinfo().getMobile();
                break;
        }
        return payValueStr;
    }

    @Override
    public int getItemCount() {
        // Four rows once a bean is set and none before, so the value lookups never run on a null
        // bean.
        return paymentInfoBean != null ? 4 : 0;
    }


    private String getPayKeyStr(int index) {
        String payKey = "";
        switch (index) {
            case 0:
                payKey = "支付方式";
                break;

            case 1:
                payKey = "当前账户";
                break;

            case 2:
                payKey = "账户余额";
                break;

            case 3:
                payKey = "绑定手机";
                break;
        }

        return payKey;
    }


    class PayViewHolder extends RecyclerView.ViewHolder {
        TextView payKeyTxt;
        TextView payValueTxt;


        public PayViewHolder(@NonNull View itemView) {
            super(itemView);
            payKeyTxt = itemView.findViewById(R.id.pay_key);
            payValueTxt = itemView.findViewById(R.id.pay_value);
            // Makes every key label bold through the paint instead of a typeface.
            payKeyTxt.getPaint().setFakeBoldText(true);

        }
    }
}
