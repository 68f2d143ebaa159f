/*
 * Shows one floor as a single image, loaded by URL into the view found in the constructor.
 */
package com.ch999.bidlib.base.adapter.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.HomeFloorBean;
import com.gardevex.mylib.utils.AsynImageUtil;

public class HomeFeatureViewAdapter extends RecyclerView.ViewHolder{

    AppCompatImageView mFeatureImage;

    public HomeFeatureViewAdapter(@NonNull View itemView) {
        super(itemView);
        mFeatureImage = itemView.findViewById(R.id.image_feature);
    }

    /**
     * The image URL comes from the floor's link field, not from its items, which this holder
     * ignores.
     */
    public void setData( HomeFloorBean item) {
        AsynImageUtil.display(item.getLink(), mFeatureImage);
    }
}
