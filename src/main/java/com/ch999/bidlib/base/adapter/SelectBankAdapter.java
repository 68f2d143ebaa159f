/*
 * Shows a single-choice list of banks, each row drawn bold at 16 sp with a check mark when
 * selected and normal at 14 sp without one otherwise. The constructor records the first selected
 * bank. Each tap clears that bank, marks the tapped one and reports it through the callback.
 */
package com.ch999.bidlib.base.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.BankInfo;

import java.util.List;

public class SelectBankAdapter extends RecyclerView.Adapter<SelectBankAdapter.ViewHolder> {

    private List<BankInfo> data;
    /**
     * Starts at the initially selected item, or at 0 if none is selected. data must be non-empty
     * for that access.
     */
    private int lastSelectedPosition;
    private onItemClickCallback callback;

    public SelectBankAdapter(List<BankInfo> data, onItemClickCallback callback) {
        this.data = data;
        this.callback = callback;
        // Only the first selected entry is recorded; if no entry is selected, lastSelectedPosition
        // stays 0.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelected()) {
                lastSelectedPosition = i;
                break;
            }
        }
    }

    @NonNull
    @Override
    public SelectBankAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bid_item_select_bank_card, parent, false);
        return new SelectBankAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectBankAdapter.ViewHolder holder, int position) {
        BankInfo cardInfo = data.get(position);
        holder.tvBankName.setText(cardInfo.getBankName());
        if (cardInfo.isSelected()) {
            holder.tvBankName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.tvBankName.setTextSize(16);
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.tvBankName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.tvBankName.setTextSize(14);
            holder.ivCheck.setVisibility(View.GONE);
        }
        // Bank icons are hidden in every row of this list.
        holder.ivBankIcon.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Example: with bank 2 selected, tapping bank 5 clears bank 2 and rebinds it, then
            // marks bank 5 and shows its check mark directly on the tapped row.
            data.get(lastSelectedPosition).setSelected(false);
            notifyItemChanged(lastSelectedPosition);
            cardInfo.setSelected(true);
            holder.ivCheck.setVisibility(View.VISIBLE);
            lastSelectedPosition = position;
            // callback is invoked without a null check, so the constructor must receive a non-null
            // one.
            callback.onItemClick(cardInfo);
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivBankIcon, ivCheck;
        TextView tvBankName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivBankIcon = itemView.findViewById(R.id.iv_bank_icon);
            ivCheck = itemView.findViewById(R.id.iv_check);
            tvBankName = itemView.findViewById(R.id.tv_bank_name);
        }
    }

    public interface onItemClickCallback {
        void onItemClick(BankInfo cardInfo);
    }

}
