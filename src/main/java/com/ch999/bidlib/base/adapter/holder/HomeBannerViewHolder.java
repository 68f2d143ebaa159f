/*
 * Shows the home banner floor as a carousel of the floor items' images, sized from the screen
 * width once when the holder is created. setData collects each item's image and hides the banner
 * when there are none. It installs an image adapter and circle indicator only while the fragment
 * reference still holds. A banner click routes to the link of the item at the clicked position.
 */
package com.ch999.bidlib.base.adapter.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.BannerImageAdapter;
import com.ch999.bidlib.base.bean.HomeFloorBean;
import com.ch999.bidlib.base.view.fragment.HomeFragmentBid;
import com.ch999.lib.statistics.JiujiStatistics;
import com.gcssloop.widget.RCRelativeLayout;
import com.gardevex.mylib.Routers.MDRouters;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HomeBannerViewHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    public Banner banner;

    private RCRelativeLayout rlBanner;

    public HomeBannerViewHolder(@NonNull View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        banner = itemView.findViewById(R.id.bid_home_banner);
        rlBanner = itemView.findViewById(R.id.bid_home_banner_rl);
        // Banner width is 92.53% of the screen width and its height is 27.4% of that width, each
        // truncated to int. A 1080 px screen gives 999 px by 273 px.
        int bannerWidth = (int) ((double)mContext.getResources().getDisplayMetrics().widthPixels * 0.9253);
        if (banner != null) {
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            params.width = bannerWidth;
            params.height = (int) ((double)bannerWidth * 0.274);
            banner.setLayoutParams(params);
        }
    }

    public void setData(Context context, WeakReference<HomeFragmentBid> fragmentBidWeakReference, HomeFloorBean bean) {
        List<String> images = new ArrayList<>();
        for (HomeFloorBean.ItemsBean it : bean.getItems()) {
            images.add(it.getImage());
        }
        if (images.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        banner.setVisibility(View.VISIBLE);
        if (fragmentBidWeakReference.get() != null) {
            BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(context, images);
            banner.setAdapter(bannerImageAdapter);
            banner.setIndicator(new CircleIndicator(context));
        }
        // The position is used as an index into bean.getItems(). This lines up with the images
        // because each item added exactly one entry to them.
        banner.setOnBannerListener((data, position) -> {
            new MDRouters.Builder().build(bean.getItems().get(position).getLink()).create(context).go();
            JiujiStatistics.INSTANCE.onClick("home_advertising", "", "主页-banner广告位");
        });
    }

}
