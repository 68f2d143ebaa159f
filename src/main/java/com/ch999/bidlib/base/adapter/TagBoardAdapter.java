/*
 * Shows icon entries in a three-column grid, each cell with an image loaded from the icon URL and
 * its text. setIcons replaces the list and refreshes every cell, and the grid stays empty until it
 * is given a non-null list.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.MainPageBean;
import com.gardevex.mylib.utils.AsynImageUtil;

import java.util.List;

public class TagBoardAdapter extends RecyclerView.Adapter<TagBoardAdapter.ViewHolder> {

    private Context context;
    private List<MainPageBean.IconsBean> icons;

    public TagBoardAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bid_item_tagboard, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The adapter installs a vertical three-column grid when attached, replacing any layout
        // manager set by the caller.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public void setIcons(List<MainPageBean.IconsBean> icons) {
        this.icons = icons;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // icons is non-null here, because getItemCount returns 0 while the list is null.
        MainPageBean.IconsBean iconsBean = icons.get(position);
        AsynImageUtil.display(iconsBean.getIcon(), holder.tagBoardIcon);
        holder.tagBoardText.setText(iconsBean.getText());
    }

    @Override
    public int getItemCount() {
        return icons != null ? icons.size() : 0;
    }

    /**
     * Caches the icon and text views of one grid cell.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView tagBoardIcon;
        TextView tagBoardText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tagBoardIcon = itemView.findViewById(R.id.bid_tagboard_icon);
            tagBoardText = itemView.findViewById(R.id.bid_tagboard_text);
        }
    }

}
