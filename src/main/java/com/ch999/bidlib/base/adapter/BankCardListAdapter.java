/*
 * Lists bank cards in a RecyclerView and hands user actions back to the caller through the
 * onItemClickLisener interface. Each row shows the bank name, the account name, a masked card
 * number that keeps only the last four characters, and the bank icon and card background, which
 * AsynImageUtil loads asynchronously. Two quick-payment labels are shown or hidden from the card's
 * bind status and check code. A tap, a long press, and a tap on the not-opened label each report
 * the row's BankCardInfo to the listener, which may be null.
 */
package com.ch999.bidlib.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.BankCardInfo;
import com.gardevex.mylib.utils.AsynImageUtil;

import java.util.List;

public class BankCardListAdapter extends RecyclerView.Adapter<BankCardListAdapter.ViewHolder> {

    /**
     * Card list held by reference; it must not be null, because getItemCount calls size on it.
     */
    private List<BankCardInfo> data;
    private onItemClickLisener itemClickLisener;

    public BankCardListAdapter(List<BankCardInfo> data, onItemClickLisener itemClickLisener) {
        this.data = data;
        this.itemClickLisener = itemClickLisener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.bid_item_bank_card_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BankCardInfo bankCardInfo = data.get(position);
        holder.tvBankName.setText(bankCardInfo.getBank());
        holder.tvCountName.setText(bankCardInfo.getAccountName());

        // Numbers longer than four characters are masked, e.g. "6222000011112222" becomes "****
        // **** **** 2222"; a number of four or fewer characters is shown unchanged, and null
        // becomes an empty string.
        String cardNo = bankCardInfo.getCardNo();
        if(bankCardInfo.getCardNo() != null && bankCardInfo.getCardNo().length() > 4) {
            int length = bankCardInfo.getCardNo().length();
            cardNo = "**** **** **** " + bankCardInfo.getCardNo().substring(length - 4,length);
        }

        holder.tvCardNum.setText(cardNo == null ? "" : cardNo);
        AsynImageUtil.display(bankCardInfo.getIcon(), holder.ivBankIcon);
        AsynImageUtil.display(bankCardInfo.getBackgroundPic(), holder.ivCardBg);

        // Only a bind status of 1 can show a label: check code 8 shows the not-opened label and 7
        // the opened one. Any other code or status hides both, which also clears state left on a
        // recycled holder.
        if(bankCardInfo.getBindStatus() == 1) {
            if (bankCardInfo.getCardCheck() == 8) {
                holder.tvOpenQuickPayment.setVisibility(View.GONE);
                holder.tvNoOpenQuickPayment.setVisibility(View.VISIBLE);
            } else if (bankCardInfo.getCardCheck() == 7) {
                holder.tvOpenQuickPayment.setVisibility(View.VISIBLE);
                holder.tvNoOpenQuickPayment.setVisibility(View.GONE);
            } else {
                holder.tvOpenQuickPayment.setVisibility(View.GONE);
                holder.tvNoOpenQuickPayment.setVisibility(View.GONE);
            }
        } else {
            holder.tvOpenQuickPayment.setVisibility(View.GONE);
            holder.tvNoOpenQuickPayment.setVisibility(View.GONE);
        }

        // Returning true consumes the long press, so the click listener below does not also fire
        // for it.
        holder.itemView.setOnLongClickListener(v -> {
            if(itemClickLisener != null) {
                itemClickLisener.onItemLongClick(bankCardInfo);
            }
            return true;
        });

        holder.itemView.setOnClickListener(v -> {
            if(itemClickLisener != null) {
                itemClickLisener.onItemClick(bankCardInfo);
            }
        });

        // Only the not-opened label triggers onOpenQuickPaymentClick; the opened label gets no
        // listener here.
        holder.tvNoOpenQuickPayment.setOnClickListener(v -> {
            if(itemClickLisener != null) {
                itemClickLisener.onOpenQuickPaymentClick(bankCardInfo);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivCardBg;
        private final ImageView ivBankIcon;
        private final TextView tvBankName;
        private final TextView tvCountName;
        private final TextView tvCardNum;
        private final TextView tvOpenQuickPayment;
        private final TextView tvNoOpenQuickPayment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCardBg = itemView.findViewById(R.id.iv_card_bg);
            ivBankIcon = itemView.findViewById(R.id.iv_bank_icon);
            tvBankName = itemView.findViewById(R.id.tv_bank_name);
            tvCountName = itemView.findViewById(R.id.tv_card_count_name);
            tvCardNum = itemView.findViewById(R.id.tv_card_num);
            tvOpenQuickPayment = itemView.findViewById(R.id.open_quick_payment_tv);
            tvNoOpenQuickPayment = itemView.findViewById(R.id.no_open_quick_payment_tv);
        }
    }

    /**
     * Callbacks for row actions, each given the BankCardInfo bound to the row that was touched.
     */
    public interface onItemClickLisener{

        void onItemClick(BankCardInfo bankCardInfo);

        void onItemLongClick(BankCardInfo bankCardInfo);

        /**
         * 开通
         * @param bankCardInfo
         */
        void onOpenQuickPaymentClick(BankCardInfo bankCardInfo);
    }

}
