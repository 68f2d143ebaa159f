/*
 * Lists account detail entries, with each row showing the kind name, comment, balance, date and
 * amount from one DetailsBean. The adapter owns its list: setData replaces the contents and
 * addData appends. Neither method sends a change notification, so the caller has to refresh the
 * adapter afterwards.
 */
package com.ch999.bidlib.base.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.AccountDetailBean;

import java.util.ArrayList;
import java.util.List;

public class NewAccountDetailAdapter extends RecyclerView.Adapter<NewAccountDetailAdapter.ViewHolder> {


    /**
     * Starts empty, and lists passed to setData and addData are copied into it rather than kept.
     */
    public List<AccountDetailBean.DetailsBean> data = new ArrayList<>();

    public void setData(List<AccountDetailBean.DetailsBean> detailsBeans) {
        this.data.clear();
        this.data.addAll(detailsBeans);
    }

    public void addData(List<AccountDetailBean.DetailsBean> detailsBeans) {
        this.data.addAll(detailsBeans);
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, because the adapter holds no context of its own.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bid_item_account_detail,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AccountDetailBean.DetailsBean detailsBean = data.get(position);
        holder.tvTitle.setText(detailsBean.getKindName());
        holder.tvDetail.setText(detailsBean.getComment());
        // getSmoney fills the balance view, while getMoney fills the amount view below.
        holder.tvBalance.setText(detailsBean.getSmoney());
        holder.tvDate.setText(detailsBean.getDtime());
        holder.tvNum.setText(detailsBean.getMoney());
    }

    @Override
    public int getItemCount() {
        return data==null?0:data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;
        TextView tvNum;
        TextView tvDetail;
        TextView tvDate;
        TextView tvBalance;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvDetail = itemView.findViewById(R.id.tv_detail);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvBalance = itemView.findViewById(R.id.tv_balance);
        }
    }
}
