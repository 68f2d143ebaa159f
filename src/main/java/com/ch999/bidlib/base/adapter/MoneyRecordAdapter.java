/*
 * Keeps its own copy of the records: set replaces them, and add appends a page and announces only
 * the new rows. The type given at construction switches the amount format for every row, and each
 * bind recomputes status, time and divider.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.base.bean.MoneyRecordBean;
import com.ch999.bidlib.databinding.BidItemMoneyRecordBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the recharge, withdraw and balance records: description, amount, state and time. Balance
 * rows carry only the check time (the presenter leaves time empty), the others the apply time.
 */
public class MoneyRecordAdapter extends RecyclerView.Adapter<MoneyRecordAdapter.ViewHolder> {

    private final Context context;
    private final String type;
    private final List<MoneyRecordBean.RechargeInfo> rechargeInfos = new ArrayList<>();

    public MoneyRecordAdapter(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    public void setRechargeInfos(List<MoneyRecordBean.RechargeInfo> infos) {
        rechargeInfos.clear();
        if (infos != null) rechargeInfos.addAll(infos);
        notifyDataSetChanged();
    }

    public void addRechargeInfos(List<MoneyRecordBean.RechargeInfo> infos) {
        // Null or empty pages are ignored, so no empty range is announced.
        if (infos == null || infos.isEmpty()) return;
        int start = rechargeInfos.size();
        rechargeInfos.addAll(infos);
        notifyItemRangeInserted(start, infos.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(BidItemMoneyRecordBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MoneyRecordBean.RechargeInfo info = rechargeInfos.get(position);
        holder.binding.bidRecordAccountData.setText(info.getDsc());
        String money = info.getMoney() == null ? "" : info.getMoney();
        // Only type "balance" shows the amount bare; every other type prefixes ¥. A null amount
        // becomes an empty string, leaving just the ¥ sign.
        holder.binding.bidRecordMoney.setText("balance".equals(type) ? money : "¥" + money);
        holder.binding.bidRecordStatus.setText(info.getStatename());
        // An empty or null state name hides the status view instead of leaving a blank gap.
        holder.binding.bidRecordStatus.setVisibility(TextUtils.isEmpty(info.getStatename()) ? View.GONE : View.VISIBLE);
        // Falls back to the check time only when time is null or empty, which is how balance rows
        // get their time.
        holder.binding.bidRecordTime.setText(TextUtils.isEmpty(info.getTime()) ? info.getChecktime() : info.getTime());
        // Every row except the last shows a divider, judged by the list size at bind time.
        holder.binding.bidRecordDivider.getRoot().setVisibility(position == rechargeInfos.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return rechargeInfos.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final BidItemMoneyRecordBinding binding;

        ViewHolder(BidItemMoneyRecordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
