/*
 * Binds the fixed-price floor: a header with title, description and more link, four filter
 * controls, and below them a vertical product list or an empty-state view. The constructor wires
 * each filter control to send a bus event with action 17 and a content from 1 to 4. It also posts
 * a 42dp offset height to the adapter callback once the title view has been laid out. setData then
 * refreshes the header, the store and level count badges from the filter data, and the product
 * list. The list or the empty view gets a minimum height of nearly a full screen.
 */
package com.ch999.bidlib.base.adapter.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.ch999.bidbase.utils.RxBus;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.HomeAdapter;
import com.ch999.bidlib.base.adapter.OnePriceProductListAdapter;
import com.ch999.bidlib.base.bean.HomeFilterData;
import com.ch999.bidlib.base.bean.HomeFloorBean;
import com.ch999.bidlib.base.bean.HomeOnePriceBean;
import com.ch999.bidlib.base.util.AgreementHelper;
import com.ch999.commonUI.UITools;
import com.ch999.util.StatusBarUtil;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.ottoBusProvider.BusEvent;

import java.util.List;

public class HomePriceViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final RecyclerView rvProduct;
    private final LinearLayout llNoData;
    private final TextView tvTitle;
    private final TextView mTitleDesTv;
    private final AppCompatTextView mItemMoretext;
    private final AppCompatImageView mNextImage;
    private final TextView mSortTv;
    private final TextView mStoreCountTv;
    private final TextView mLevelCountTv;

    /**
     * context is kept for routing and adapters, and callback may be null.
     */
    public HomePriceViewHolder(Context context, @NonNull View itemView, HomeAdapter.CallbackEvent callback) {
        super(itemView);
        this.context = context;
        rvProduct = itemView.findViewById(R.id.bid_rv_oneprice_product);
        llNoData = itemView.findViewById(R.id.bid_ll_oneprice_nodata);
        mTitleDesTv = itemView.findViewById(R.id.title_des_tv);
        mItemMoretext = itemView.findViewById(R.id.text_itemMore);
        mNextImage = itemView.findViewById(R.id.image_next);
        mSortTv = itemView.findViewById(R.id.bid_tv_rank);
        mStoreCountTv = itemView.findViewById(R.id.bid_tv_quality_inspection_count);
        mLevelCountTv = itemView.findViewById(R.id.bid_tv_filter_level_count);
        rvProduct.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        tvTitle = itemView.findViewById(R.id.tv_bid_home_price_title);
        // The value is sent through post so it runs after the view is attached. A null callback
        // skips it. The 42dp value is fixed rather than measured from the title.
        tvTitle.post(() -> {
            if (callback != null) {
                callback.setOnePriceOffsetHeight(UITools.dip2px(context, 42));
            }
        });

        LinearLayout llFilterType = itemView.findViewById(R.id.bid_item_filter_type);
        LinearLayout llRank = itemView.findViewById(R.id.bid_item_filter_rank);
        ConstraintLayout clLevel = itemView.findViewById(R.id.bid_item_filter_level);
        ConstraintLayout clQualityInspection = itemView.findViewById(R.id.bid_quality_inspection);

        // action 17 asks the home fragment to open the filter named by the content
        llFilterType.setOnClickListener(v -> {
            BusEvent busEvent = new BusEvent();
            busEvent.setAction(17);
            busEvent.setContent("1");
            RxBus.getInstance().send(busEvent);
        });
        // Rank sends content 2, and the level and quality inspection controls below send 3 and 4.
        // The receiver tells them apart only by this string.
        llRank.setOnClickListener(v -> {
            BusEvent busEvent = new BusEvent();
            busEvent.setAction(17);
            busEvent.setContent("2");
            RxBus.getInstance().send(busEvent);
        });
        clLevel.setOnClickListener(v -> {
            BusEvent busEvent = new BusEvent();
            busEvent.setAction(17);
            busEvent.setContent("3");
            RxBus.getInstance().send(busEvent);
        });
        clQualityInspection.setOnClickListener(v -> {
            BusEvent busEvent = new BusEvent();
            busEvent.setAction(17);
            busEvent.setContent("4");
            RxBus.getInstance().send(busEvent);
        });

    }

    /**
     * records may be null or empty, which shows the empty view. filterData may be null, which
     * hides both count badges.
     */
    public void setData(HomeFloorBean bean, List<HomeOnePriceBean.RecordsBean> records, HomeFilterData filterData) {
        // The top padding is 25dp until AgreementHelper reports agreement, and 0 after that.
        itemView.setPadding(0, AgreementHelper.isAgree() ? 0 : SizeUtils.dp2px(25), 0, 0);
        tvTitle.setText(bean.getTitle());
        mTitleDesTv.setText(bean.getText());

        // As in the auction floor, a floor without a more button, or with a null link, only hides
        // the arrow, and the text keeps its previous value.
        if (bean.getMorebtn() != null && bean.getMorebtn().getLink() != null ) {
            mNextImage.setVisibility(View.VISIBLE);
            mItemMoretext.setText(bean.getMorebtn().getName());
            mItemMoretext.setOnClickListener(v -> new MDRouters.Builder().build(bean.getMorebtn().getLink()).create(context).go());
        } else {
            mNextImage.setVisibility(View.GONE);
        }

        // Each badge is shown only when its text is non-empty. An empty or null string hides the
        // badge without clearing its old text.
        if (filterData != null) {
            if (TextUtils.isEmpty(filterData.getStoreCountStr())) mStoreCountTv.setVisibility(View.GONE);
            else {
                mStoreCountTv.setText(filterData.getStoreCountStr());
                mStoreCountTv.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(filterData.getLevelCountStr())) mLevelCountTv.setVisibility(View.GONE);
            else  {
                mLevelCountTv.setText(filterData.getLevelCountStr());
                mLevelCountTv.setVisibility(View.VISIBLE);
            }
        } else {
            mStoreCountTv.setVisibility(View.GONE);
            mLevelCountTv.setVisibility(View.GONE);
        }

        // The reserved height is the status bar plus 20dp. With a 2000 px screen, an 80 px status
        // bar and 20dp at density 3 (60 px), maxHeight is 2000 - 140 = 1860 px.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context) + UITools.dip2px(context, 20) ;
        int maxHeight = ScreenUtils.getScreenHeight() - statusBarHeight;
        if (records != null && records.size() > 0) {
            rvProduct.setVisibility(View.VISIBLE);
            llNoData.setVisibility(View.GONE);
            // A new adapter is created on each bind over the given records list.
            OnePriceProductListAdapter adapter = new OnePriceProductListAdapter(context, records);
            rvProduct.setAdapter(adapter);
            // The minimum height lets the list or the empty view fill nearly the whole screen
            // below the status bar, even with few rows.
            rvProduct.setMinimumHeight(maxHeight);
        } else {
            rvProduct.setVisibility(View.GONE);
            llNoData.setVisibility(View.VISIBLE);
            llNoData.setMinimumHeight(maxHeight);
        }
    }
}
