/*
 * Shows search results as product names, colouring the part of each name that matches the search
 * key, and passes the tapped row's bean to an optional listener. setSearchProductBeans swaps the
 * list and the key together and redraws. The key is used directly by split and contains in
 * onBindViewHolder, so it must be non-null whenever the list is non-empty.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.utils.BidUiTools;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.BidSearchProductBean;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class BidSearchListAdapter extends RecyclerView.Adapter<BidSearchListAdapter.MyHolder> {

    public interface ItemClickListener {
        void itemClick(BidSearchProductBean bidSearchProductBean);
    }

    private ItemClickListener itemClickListener;
    private Context context;
    /**
     * Starts as an empty list, so nothing binds before setSearchProductBeans supplies data and a
     * key.
     */
    private List<BidSearchProductBean> searchProductBeans;
    private String key;

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public BidSearchListAdapter(Context context) {
        searchProductBeans = new ArrayList<>();
        this.context = context;
    }

    public void setSearchProductBeans(List<BidSearchProductBean> searchProductBeans, String key) {
        this.searchProductBeans = searchProductBeans;
        this.key = key;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(context).inflate(R.layout.bid_item_searchlist, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BidSearchListAdapter.MyHolder holder, int position) {
        String productName = searchProductBeans.get(position).getName();
        // Splitting on the quoted key treats it as literal text, not a regex, so keys containing
        // characters like '+' or '(' still match.
        String[] keyArray = productName.split(Pattern.quote(key));
        if (productName.contains(key)) {
            // With text on both sides of the key, the span starts after the first segment and ends
            // at the full length minus all later segments, e.g. "phoneAbcCase" with key "Abc"
            // splits to ["phone","Case"], giving start 5 and end 12-4=8.
            if (keyArray.length > 1) {
                int length = productName.length();
                for (int i = 1; i < keyArray.length; i++) {
                    length -= keyArray[i].length();
                }
                holder.tvName.setText(BidUiTools.changeTextColor(productName, context.getResources().getColor(com.ch999.bidbase.R.color.bid_c_ffa10e), keyArray[0].length(), length));
            } else if (keyArray.length > 0) {
                // A single segment means nothing follows the last match, e.g. "phoneAbc" splits to
                // ["phone"], so the else branch colours 8-3=5 up to 8.
                if (productName.startsWith(key)) {
                    holder.tvName.setText(BidUiTools.changeTextColor(productName, context.getResources().getColor(com.ch999.bidbase.R.color.bid_c_ffa10e), 0, key.length()));
                } else {
                    holder.tvName.setText(BidUiTools.changeTextColor(productName, context.getResources().getColor(com.ch999.bidbase.R.color.bid_c_ffa10e), productName.length() - key.length(), productName.length()));
                }
            } else {
                // An empty split result falls back to plain text.
                holder.tvName.setText(productName);
            }

        } else {
            holder.tvName.setText(productName);
        }
    }

    @Override
    public int getItemCount() {
        return searchProductBeans.size();
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_searchList_name);
            // The position is read when the tap happens, so the bean comes from the current list
            // even after rows were recycled or the list was replaced.
            tvName.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(searchProductBeans.get(getAdapterPosition()));
                }
            });
        }
    }
}
