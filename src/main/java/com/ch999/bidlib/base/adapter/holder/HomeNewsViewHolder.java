/*
 * Shows the floor's items as a rotating ticker of centered 12sp text views inside a ViewFlipper.
 * Each text view routes to its own link and sends a statistics click. The holder registers itself
 * on the shared bus when it is constructed. onPostEvent lets other code pause or resume the ticker
 * through an event with action 18.
 */
package com.ch999.bidlib.base.adapter.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.HomeFloorBean;
import com.ch999.bidlib.base.view.fragment.HomeFragmentBid;
import com.ch999.lib.statistics.JiujiStatistics;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.squareup.otto.Subscribe;

import java.lang.ref.WeakReference;

public class HomeNewsViewHolder extends RecyclerView.ViewHolder {

    ViewFlipper viewFlipper;

    public HomeNewsViewHolder(@NonNull View itemView) {
        super(itemView);
        viewFlipper = itemView.findViewById(R.id.viewflipper_news);
        // Registration happens per holder instance, so every created news holder receives bus
        // events for as long as it stays registered.
        BusProvider.getInstance().register(this);
    }

    public void setData(Context context, WeakReference<HomeFragmentBid> fragmentBidWeakReference, HomeFloorBean bean) {
        // Earlier views are removed first, so binding the same holder again shows only the current
        // items.
        viewFlipper.removeAllViews();
        for (HomeFloorBean.ItemsBean it : bean.getItems()) {
            TextView textView = new TextView(context);

            textView.setTextColor(context.getResources().getColor(R.color.es_b));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            textView.setText(it.getContent());
            // The lambda captures this loop's item, so each text view opens its own link rather
            // than the last one.
            textView.setOnClickListener(v -> {
                new MDRouters.Builder().build(it.getLink()).create(context).go();
                JiujiStatistics.INSTANCE.onClick("home_alerts", "", "");
            });
            viewFlipper.addView(textView);
        }
    }

    // action 18: content "true" stops the news ticker, anything else restarts it
    @Subscribe
    public void onPostEvent(BusEvent event) {
        if (event.getAction() == 18) {
            // A null flipper, from a layout without the ticker id, makes the event a no-op.
            if (viewFlipper != null) {
                if (Boolean.parseBoolean(event.getContent())) {
                    viewFlipper.stopFlipping();
                } else {
                    viewFlipper.startFlipping();
                }
            }
        }
    }

}
