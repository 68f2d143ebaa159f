/*
 * Holds a floor row that has no data to bind, and only wraps the given view.
 */
package com.ch999.bidlib.base.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HomeEmptyViewAdapter extends RecyclerView.ViewHolder {

    public HomeEmptyViewAdapter(@NonNull View itemView) {
        super(itemView);
    }

}
