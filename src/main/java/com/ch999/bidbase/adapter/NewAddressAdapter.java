/*
 * Lists address points from PoiItem results. Each row shows the title, with the current keyword
 * coloured red, and the snippet below it. The type string given at construction switches the row
 * style: in map point picking the first row gets a gold location icon and highlight colour, and in
 * keyword search the location icon is hidden. Taps report the row position through CallBack.
 * addList appends more results to the same list.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.R;
import com.ch999.lib.map.core.data.PoiItem;
import com.gardevex.mylib.Tools.Tools;

import java.util.List;

public class NewAddressAdapter extends RecyclerView.Adapter<NewAddressAdapter.ContentViewHolder> {
    private List<PoiItem> poiItems;
    private Context context;
    private String mKeyWord;
    /**
     * Must be non-null because binding calls type.equals. Values other than "map" and "search"
     * leave the icon and placeholder views as the layout or a recycled row set them.
     */
    private String type;
    CallBack callback;

    public NewAddressAdapter(Context context, List<PoiItem> poiItems, String type, CallBack callback) {
        this.context = context;
        this.poiItems = poiItems;
        this.type = type;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ContentViewHolder(LayoutInflater.from(context).inflate(R.layout.search_add_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ContentViewHolder holder, final int position) {
        if (type.equals("map")) {
            //地图选点
            if (position == 0) {
                holder.map_loc.setImageResource(R.mipmap.bid_icon_location_gold);
                holder.shap.setTextColor(context.getResources().getColor(R.color.bid_c_ffa10e));
            } else {
                holder.map_loc.setImageResource(R.mipmap.ic_location_light_gray);
                holder.shap.setTextColor(context.getResources().getColor(R.color.dark));
            }
            holder.addr.setTextColor(context.getResources().getColor(R.color.es_gr));
            holder.zwf.setVisibility(View.GONE);
            holder.map_loc.setVisibility(View.VISIBLE);
        } else if (type.equals("search")) {
            //关键字搜索
            holder.zwf.setVisibility(View.GONE);
            holder.map_loc.setVisibility(View.GONE);
        }
        holder.shap.setText(getAddrText(poiItems.get(position).getTitle()));
        holder.addr.setText(poiItems.get(position).getSnippet());
        // The lambda captures the bound position, and callback must be non-null.
        holder.itemView.setOnClickListener(v -> callback.itemClick(position));

    }


    @Override
    public int getItemCount() {
        return poiItems != null ? poiItems.size() : 0;
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public ContentViewHolder(View itemView) {
            super(itemView);
            map_loc = (ImageView) itemView.findViewById(R.id.map_loc);
            shap = (TextView) itemView.findViewById(R.id.shap);
            addr = (TextView) itemView.findViewById(R.id.addr);
            zwf = (TextView) itemView.findViewById(R.id.zwf);
        }

        ImageView map_loc;
        TextView shap, addr, zwf;
    }

    public void setKeyWord(String keyword) {
        this.mKeyWord = keyword;
    }

    /**
     * Only the first occurrence is coloured, and case must match exactly. Example: "North Station
     * Road" with keyword "Station" gives start 6 and end 13, so characters 6 to 12 turn red. When
     * the keyword is absent, indexOf returns -1 and the text stays plain.
     */
    public SpannableString getAddrText(String text) {
        SpannableString ss = new SpannableString(text);
        if (!Tools.isEmpty(mKeyWord)) {
            int start = text.indexOf(mKeyWord);
            if (start >= 0) {
                int end = start + mKeyWord.length();
                ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.es_red1)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return ss;
    }
    public interface CallBack {
        void itemClick(int position);
    }

    /**
     * Appends in place to the list given to the constructor and sends no notify, so the caller
     * must notify before the new rows show.
     */
    public void addList(List<PoiItem> tipList) {
        poiItems.addAll(tipList);
    }
}
