/*
 * Shows a single-choice list of bank cards, labelling each with its bank name and the last four
 * digits of the card number and loading its icon. A tap clears every selected card, marks the
 * tapped one in red with a check mark and passes it to the callback.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.BankCardInfo;
import com.gardevex.mylib.utils.AsynImageUtil;

import java.util.List;

public class SelectBankCardAdapter extends RecyclerView.Adapter<SelectBankCardAdapter.ViewHolder> {

    private List<BankCardInfo> data;
    /**
     * Position of the last tapped card; a click clears every card that is currently selected.
     */
    private int lastSelectedPosition;
    private onItemClickCallback callback;
    private Context context;

    public SelectBankCardAdapter(Context context, List<BankCardInfo> data, onItemClickCallback callback) {
        this.data = data;
        this.callback = callback;
        this.context = context;
    }

    @NonNull
    @Override
    public SelectBankCardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bid_item_select_bank_card, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectBankCardAdapter.ViewHolder holder, int position) {
        BankCardInfo cardInfo = data.get(position);
        // The card number must have at least four characters, or the substring call fails.
        // Example: bank "Bank" with a number ending 6789 gives "Bank(6789)".
        StringBuffer sb = new StringBuffer(cardInfo.getBank());
        sb.append("(").append(cardInfo.getCardNo().substring(cardInfo.getCardNo().length() - 4)).append(")");
        holder.tvBankName.setText(sb.toString());
        // Selected cards show the check mark and the red colour; other cards hide it and use the
        // dark font colour.
        if (cardInfo.isSelcted()) {
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.tvBankName.setTextColor(ContextCompat.getColor(context, R.color.bid_es_red1));
        } else {
            holder.ivCheck.setVisibility(View.GONE);
            holder.tvBankName.setTextColor(ContextCompat.getColor(context, R.color.font_dark));
        }
        AsynImageUtil.display(cardInfo.getIcon(), holder.ivBankIcon);
        holder.itemView.setOnClickListener(v -> {
            // Every selected card is cleared, not only the remembered one, so several preselected
            // cards still end up as a single selection.
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i).isSelcted()) {
                    data.get(i).setSelcted(false);
                    notifyItemChanged(i);
                }
            }
            cardInfo.setSelcted(true);
            // The tapped row is updated directly here instead of through a rebind.
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.tvBankName.setTextColor(ContextCompat.getColor(context, R.color.bid_es_red1));
            lastSelectedPosition = position;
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
        void onItemClick(BankCardInfo cardInfo);
    }

}
