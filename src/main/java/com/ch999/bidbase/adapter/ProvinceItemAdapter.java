/*
 * Displays region names from ItemData entries. The entry whose id matches the selected id is
 * coloured, and names tagged with a flag show a shop icon. A name may carry that flag as a
 * "name:flag" suffix, which binding splits off before showing the text. setLists replaces the data
 * and can also set the selected id. Taps on the text go to ItemClicklistener with the row position
 * read at tap time.
 */
package com.ch999.bidbase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.R;

import java.util.List;

public class ProvinceItemAdapter extends RecyclerView.Adapter<ProvinceItemAdapter.MyViewHolder> {
    private Context context;
    private List<ItemData> lists;
    private ItemClicklistener itemClicklistener;
    /**
     * -1 highlights nothing unless some item has id -1.
     */
    private int mSelectId = -1;

    public void setItemClicklistener(ItemClicklistener listener) {
        this.itemClicklistener = listener;
    }

    public ProvinceItemAdapter(Context context) {
        this.context = context;
    }

    public void setLists(List<ItemData> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    public void setLists(List<ItemData> lists, int selectId) {
        this.lists = lists;
        this.mSelectId = selectId;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.gridview_item_style_city, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder ITEMViewHolder, int i) {
        ItemData itemData = lists.get(i);
        String name = itemData.getName();
        boolean isshop = false;
        // Example: "Yunnan:true" shows "Yunnan" with the shop icon. "Yunnan:yes" shows the text
        // without the icon, since parseBoolean accepts only "true", ignoring case.
        if (name.contains(":")) {
            name = itemData.getName().split(":")[0];
            isshop = Boolean.parseBoolean(itemData.getName().split(":")[1]);
        }
        if (isshop) {
            ITEMViewHolder.ivshop.setVisibility(View.VISIBLE);
        } else {
            ITEMViewHolder.ivshop.setVisibility(View.GONE);
        }
        if (mSelectId == itemData.getId()) {
            ITEMViewHolder.text.setTextColor(context.getResources().getColor(R.color.bid_c_ffa10e));
        } else {
            ITEMViewHolder.text.setTextColor(context.getResources().getColor(R.color.dark));
        }
        ITEMViewHolder.text.setText(name);
    }

    @Override
    public int getItemCount() {
        // lists must be set before the RecyclerView asks for the count, because null is not
        // checked here.
        return lists.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView text;
        private ImageView ivshop;

        public MyViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.city_title);
            ivshop = itemView.findViewById(R.id.shop);
            // Each holder gets one listener. It reads getAdapterPosition at tap time, so it
            // follows rows that moved after binding. itemClicklistener must be set before any tap.
            text.setOnClickListener(v -> {
                itemClicklistener.itemClick(getAdapterPosition());
            });
        }
    }

    public interface ItemClicklistener {
        void itemClick(int position);
    }

    /**
     * Pairs an id, compared with the selected id, with a display name that may carry the shop flag
     * suffix.
     */
    public static class ItemData {
        int id;
        String name;

        public ItemData(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
