/*
 * A RecyclerView adapter that shows AMap input tips as rows: the tip name with the current keyword
 * coloured, and the tip's address. Row clicks report the bound adapter position through the
 * callBack interface. The keyword from setKeyWord is only applied when rows are bound, and
 * addTipList appends without notifying. After either call, the caller must trigger a refresh.
 */
package com.ch999.bidbase.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;
import com.ch999.bidbase.R;
import com.gardevex.mylib.Tools.Tools;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's list. addTipList then appends to
     * that same list, and a null list shows zero rows.
     */
    private List<Tip> mList = new ArrayList<>();
    private Context context;
    private String mKeyWord;
    private callBack callBack;

    public SearchAdapter(List<Tip> mList, Context context, callBack callBack) {
        this.mList = mList;
        this.context = context;
        this.callBack = callBack;
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(context).inflate(R.layout.search_add_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {
        // zwf is hidden on the first row only. Both branches are set on every bind because
        // recycled views keep their old visibility.
        if (position == 0) {
            holder.zwf.setVisibility(View.GONE);
        } else {
            holder.zwf.setVisibility(View.VISIBLE);
        }
        holder.addr.setText(mList.get(position).getAddress());
        holder.shap.setText(getAddrText(mList.get(position).getName()));
        // The lambda captures the position at bind time, so the callback gets the index the row
        // had when it was last bound.
        holder.itemView.setOnClickListener(view -> {
            callBack.itemViewClick(position);
        });
        // map_loc is hidden on every row, whatever the tip holds.
        holder.map_loc.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {

        ImageView map_loc;
        TextView shap;
        TextView addr;
        TextView zwf;

        public SearchViewHolder(View itemView) {
            super(itemView);
            map_loc = (ImageView) itemView.findViewById(R.id.map_loc);
            shap = (TextView) itemView.findViewById(R.id.shap);
            addr = (TextView) itemView.findViewById(R.id.addr);
            zwf = (TextView) itemView.findViewById(R.id.zwf);
        }
    }

    public void setKeyWord(String keyword) {
        mKeyWord = keyword;
    }

    /**
     * Only the first occurrence is coloured. For title "ABCDE" and keyword "CD", indexOf gives 2
     * and the span covers characters 2 to 4 (end exclusive), so "CD" is highlighted. An empty
     * keyword, or one not found, returns the plain title.
     */
    public SpannableString getAddrText(String title) {
        SpannableString text = new SpannableString(title);
        //设置关键字高亮
        if (!Tools.isEmpty(mKeyWord)) {
            int index = title.indexOf(mKeyWord);
            if (index >= 0) {
                text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.bid_c_ffa10e)),
                        index,
                        index + mKeyWord.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }

    /**
     * Nothing is notified here, so new rows appear only after the caller calls a notify method.
     */
    public void addTipList(List<Tip> tipList) {
        mList.addAll(tipList);
    }

    public interface callBack {
        //点击地址回调
        void itemViewClick(int position);
    }
}
