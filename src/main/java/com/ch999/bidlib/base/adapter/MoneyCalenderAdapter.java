/*
 * Holds the month list and which position is selected. setCalenderBeanList resets the selection to
 * the first month without calling the callback. A tap goes through select, which moves the
 * highlight by redrawing just the old and new rows, then reports the month.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.utils.RecyclerViewCallBack;
import com.ch999.bidlib.base.bean.CalenderBean;
import com.ch999.bidlib.databinding.BidItemRecordCalenderBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Month strip of the money record screens, newest month first. The year is written over the first
 * month shown and over each December; a tap selects the month and hands it to the callback.
 */
public class MoneyCalenderAdapter extends RecyclerView.Adapter<MoneyCalenderAdapter.ViewHolder> {

    private final Context context;
    private List<CalenderBean> calenderBeanList = new ArrayList<>();
    private RecyclerViewCallBack<CalenderBean> callBack;
    private int selectedPosition = 0;

    public MoneyCalenderAdapter(Context context) {
        this.context = context;
    }

    public void setCalenderBeanList(List<CalenderBean> calenderBeanList) {
        // The caller's list is kept, not copied; null becomes an empty list.
        this.calenderBeanList = calenderBeanList == null ? new ArrayList<>() : calenderBeanList;
        selectedPosition = 0;
        notifyDataSetChanged();
    }

    public void setCallBack(RecyclerViewCallBack<CalenderBean> callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(BidItemRecordCalenderBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CalenderBean bean = calenderBeanList.get(position);
        boolean selected = position == selectedPosition;
        holder.binding.bidCalenderMonth.setText(bean.getMonthStr());
        holder.binding.bidCalenderMonth.setTextColor(selected ? Color.parseColor("#FFFFA10E") : Color.parseColor("#333333"));
        // With months 3, 2, 1, 12, 11, the year shows over 3, as the first row, and over 12. Other
        // rows get an empty string, so a recycled row drops its old year.
        boolean showYear = position == 0 || bean.getMonth() == 12;
        holder.binding.bidCalenderYear.setText(showYear ? bean.getYear() + "年" : "");
        // INVISIBLE keeps the marker's space, so rows do not change size when selected.
        holder.binding.bidSled.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        // Both the month area and the whole row select. The position is read at tap time, so a row
        // that has moved reports where it is now.
        holder.binding.bidCalenderMonthArea.setOnClickListener(v -> select(holder.getAdapterPosition()));
        holder.itemView.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    private void select(int position) {
        // Ignores a position of -1 (a row no longer bound), positions out of range and the month
        // already selected. So tapping the current month does not call the callback again.
        if (position < 0 || position >= calenderBeanList.size() || position == selectedPosition) return;
        int old = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
        if (callBack != null) callBack.callBack(calenderBeanList.get(position));
    }

    @Override
    public int getItemCount() {
        return calenderBeanList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final BidItemRecordCalenderBinding binding;

        ViewHolder(BidItemRecordCalenderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
