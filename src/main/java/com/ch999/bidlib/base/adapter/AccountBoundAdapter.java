/*
 * Shows a vertical list of bank cards, each with a background image, logo, bank name, holder name
 * and card number. The list comes in through setBankCardBeanList and shrinks through
 * deleteBankCard, and both redraw every row. Tapping a row hands that row's card to the callback
 * when one is set. When attached, the adapter installs its own layout manager and item animator on
 * the RecyclerView.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.utils.RecyclerViewCallBack;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.BidBankCardBean;
import com.gardevex.mylib.utils.AsynImageUtil;

import java.util.List;

//完善账户绑定adapter
public class AccountBoundAdapter extends RecyclerView.Adapter<AccountBoundAdapter.ViewHolder>{
    private Context context;
    /**
     * Null until setBankCardBeanList is called; meanwhile getItemCount reports 0, so no row is
     * ever bound from a null list.
     */
    private List<BidBankCardBean> bankCardBeanList;
    private RecyclerViewCallBack<BidBankCardBean> callBack;

    public AccountBoundAdapter(Context context) {
        this.context = context;
    }

    /**
     * Puts a vertical, non-reversed linear layout on whichever RecyclerView it is attached to,
     * replacing any layout manager set there before.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL,false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bid_item_account_bound, parent,false);
        return new ViewHolder(view);
    }

    public void setBankCardBeanList(List<BidBankCardBean> bankCardBeanList){
        // Stored as given, so the caller's own later edits to this list appear on the next redraw.
        this.bankCardBeanList = bankCardBeanList;
        notifyDataSetChanged();
    }

    public void deleteBankCard(int position){
        // Only the upper bound is checked: position 3 in a two-card list is skipped, and with no
        // list set getItemCount is 0 so nothing is removed; the redraw happens either way.
        if (position < getItemCount()){
            bankCardBeanList.remove(position);
        }
        notifyDataSetChanged();
    }

    public void setCallBack(RecyclerViewCallBack<BidBankCardBean> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BidBankCardBean bankCardBean = bankCardBeanList.get(position);
        //设置银行卡背景
        AsynImageUtil.display(bankCardBean.getBg(), holder.cardBg);
        //设置银行卡logo
        AsynImageUtil.display(bankCardBean.getIcon(), holder.cardLogo);
        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null){
                    callBack.callBack(bankCardBean);
                }
            }
        });
        //设置银行卡名字
        holder.bankCardName.setText(bankCardBean.getBankname());
        //设置银行卡绑定用户的名字
        holder.bankCardRealName.setText(bankCardBean.getBankuser());
        //设置银行卡号
        String bankCard = bankCardBean.getBankcard();
        holder.bankCardId.setText(bankCard);
    }

    @Override
    public int getItemCount() {
        // A missing list counts as an empty one.
        return bankCardBeanList != null ? bankCardBeanList.size() : 0;
    }

    /**
     * Holds the row's child views, found once when the row is inflated, so binding does not search
     * the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        //布局的全部点击事件
        private RelativeLayout allView;
        //银行卡的背景图片
        private ImageView cardBg;
        //银行卡的logo图片
        private ImageView cardLogo;
        //选择图片
        private ImageView pick;
        //银行卡绑定人的真实姓名
        private TextView bankCardRealName;
        //银行卡的名字（中国银行...）
        private TextView bankCardName;
        //银行卡的卡号
        private TextView bankCardId;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cardBg = itemView.findViewById(R.id.bid_item_bank_card_bg);
            cardLogo = itemView.findViewById(R.id.bid_item_bank_card_logo);
            pick = itemView.findViewById(R.id.bid_item_account_bound_pick);
            allView = itemView.findViewById(R.id.bid_item_account_bound_all);
            bankCardId = itemView.findViewById(R.id.bid_item_bank_card_id);
            bankCardName = itemView.findViewById(R.id.bid_item_bank_card_name);
            bankCardRealName = itemView.findViewById(R.id.bid_item_bank_card_realname);
        }
    }
}
