/*
 * Builds the home page as a list of floors, where each HomeFloorBean's floor type picks a layout
 * and a holder: 1 banner, 2 news, 3 order list, 4 auction, 5 price, any other an empty view.
 * onBindViewHolder then hands each holder its floor, and the price floor also gets the one-price
 * records and filter data. getItemCount returns 0 until a floor list is set, so nothing binds
 * before setHomePageBeanList.
 */
package com.ch999.bidlib.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.holder.HomeAuctionViewHolder;
import com.ch999.bidlib.base.adapter.holder.HomeBannerViewHolder;
import com.ch999.bidlib.base.adapter.holder.HomeEmptyViewAdapter;
import com.ch999.bidlib.base.adapter.holder.HomeFeatureViewAdapter;
import com.ch999.bidlib.base.adapter.holder.HomeNewsViewHolder;
import com.ch999.bidlib.base.adapter.holder.HomeOrderlistViewHolder;
import com.ch999.bidlib.base.adapter.holder.HomePriceViewHolder;
import com.ch999.bidlib.base.bean.HomeFilterData;
import com.ch999.bidlib.base.bean.HomeFloorBean;
import com.ch999.bidlib.base.bean.HomeOnePriceBean;
import com.ch999.bidlib.base.view.fragment.HomeFragmentBid;

import java.lang.ref.WeakReference;
import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed to the price floor holder so it can report an offset height back to the host.
     */
    public interface CallbackEvent {
        public void setOnePriceOffsetHeight(int offsetHeight);
    }

    /**
     * Read only when a type-5 holder is created, so it must be set before the first price floor is
     * inflated.
     */
    private CallbackEvent callbackEvent;

    public void setCallbackEvent(CallbackEvent callbackEvent) {
        this.callbackEvent = callbackEvent;
    }

    private Context context;
    private List<HomeFloorBean> homePageBeanList;
    private List<HomeOnePriceBean.RecordsBean> homeOnePriceBeans;
    private HomeFilterData mHomeFilterData;
    /**
     * Banner and news holders receive only this weak reference, so the adapter does not keep the
     * fragment alive.
     */
    private WeakReference<HomeFragmentBid> weakReference;

    public HomeAdapter(Context context, HomeFragmentBid homeFragmentBid) {
        this.context = context;
        weakReference = new WeakReference<>(homeFragmentBid);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * A null floor list keeps the previous floors, but the one-price records and filter data are
     * always replaced, even with null.
     */
    public void setHomePageBeanList(List<HomeFloorBean> homeFloorBeans, List<HomeOnePriceBean.RecordsBean> homeOnePriceBeans, HomeFilterData homeFilterData) {
        if (homeFloorBeans != null) {
            homePageBeanList = homeFloorBeans;
        }
        this.homeOnePriceBeans = homeOnePriceBeans;
        this.mHomeFilterData = homeFilterData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolder(LayoutInflater.from(context).inflate(getViewId(viewType), parent, false), viewType);
    }

    /**
     * This switch and getViewHolder must list the same types; a type added to one only would pair
     * a layout with the wrong holder.
     */
    private int getViewId(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.bid_item_home_banner_view;
            case 2:
                return R.layout.bid_item_home_news_view;
            case 3:
                return R.layout.bid_item_home_orderlist_view;
            case 4:
                return R.layout.bid_item_home_auction_view;
            case 5:
                return R.layout.bid_item_home_price_view;
        }
        return R.layout.bid_item_home_empty;
    }

    private RecyclerView.ViewHolder getViewHolder(View view, int viewType) {
        switch (viewType) {
            case 1:
                return new HomeBannerViewHolder(view);
            case 2:
                return new HomeNewsViewHolder(view);
            case 3:
                return new HomeOrderlistViewHolder(context, view);
            case 4:
                return new HomeAuctionViewHolder(view);
            case 5:
                return new HomePriceViewHolder(context, view, callbackEvent);
        }
        // Unknown floor types get an empty holder, which onBindViewHolder passes over without
        // binding data.
        return new HomeEmptyViewAdapter(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeFloorBean pageBean = homePageBeanList.get(position);
        if (holder instanceof HomeBannerViewHolder) {
            ((HomeBannerViewHolder) holder).setData(context, weakReference, pageBean);
        } else if (holder instanceof HomeNewsViewHolder) {
            ((HomeNewsViewHolder) holder).setData(context, weakReference, pageBean);
        } else if (holder instanceof HomeOrderlistViewHolder) {
            ((HomeOrderlistViewHolder) holder).setData(pageBean);
        } else if (holder instanceof HomeAuctionViewHolder) {
            ((HomeAuctionViewHolder) holder).setData(context, pageBean);
        } else if (holder instanceof HomePriceViewHolder) {
            ((HomePriceViewHolder) holder).setData(pageBean, homeOnePriceBeans, mHomeFilterData);
        } else if (holder instanceof HomeFeatureViewAdapter) {
            ((HomeFeatureViewAdapter) holder).setData(pageBean);
        }

    }

    @Override
    public int getItemCount() {
        // Guards against binding before data arrives; getItemViewType and onBindViewHolder rely on
        // this returning 0 while the list is null.
        return homePageBeanList != null ? homePageBeanList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the floor type itself, e.g. a floor of type 5 inflates the price
        // layout.
        return homePageBeanList.get(position).getFloortype();
    }
}
