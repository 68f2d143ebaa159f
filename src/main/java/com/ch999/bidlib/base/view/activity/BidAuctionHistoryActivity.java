/*
 * Shows the user's auction history in a pull-to-refresh RecyclerView wrapped in a LoadingLayout.
 * onCreate binds the views, configures refreshing, attaches the adapter, and then runs setUp,
 * which creates the presenter and sends the first request. The presenter answers through the view
 * callbacks. An empty or missing record list switches to the empty layer, otherwise the records go
 * to the adapter and the content layer is shown. Pull-to-refresh and taps on the loading layout
 * both reissue the same request and replace the whole list.
 */
package com.ch999.bidlib.base.view.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.AuctionHistoryAdapter;
import com.ch999.bidlib.base.bean.AuctionHistoryBean;
import com.ch999.bidlib.base.contract.BidAuctionContract;
import com.ch999.bidlib.base.presenter.AuctionHistoryPresenter;
import com.ch999.commonUI.UITools;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.ch999.util.FullScreenUtils;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BidAuctionHistoryActivity extends BaseActivity implements View.OnClickListener, BidAuctionContract.IAuctionHistoryView, AuctionHistoryAdapter.ItemListener {

    private CustomToolBar toolBar;
    private RecyclerView recyclerView;
    private LoadingLayout loadingLayout;
    private SmartRefreshLayout smartRefreshLayout;

    private AuctionHistoryPresenter mPresenter;
    private AuctionHistoryAdapter auctionHistoryAdapter;
    private AuctionHistoryBean auctionHistoryBean;
    private List<AuctionHistoryBean.RecordsBean> productBeanList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_auctionhistory);

        FullScreenUtils.setFullScreenDefault(this, findViewById(R.id.fake_status_bar), true);

        // The order matters: views must be bound before the refresh layout and adapter are
        // configured. setUp comes last because refreshView needs the presenter it creates.
        findViewById();
        initRefreshRule();
        initRecyclerView();
        setUp();
    }

    @Override
    public void findViewById() {
        toolBar = findViewById(R.id.bid_activity_auctionHistory_toolbar);
        recyclerView = findViewById(R.id.bid_auctionHistory_recycler);
        loadingLayout = findViewById(R.id.bid_auctionHistory_loadinglayout);
        smartRefreshLayout = findViewById(R.id.bid_auctionHistory_refresh);
    }

    @Override
    public void setUp() {
        toolBar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        toolBar.getCenterTextView().setTextSize(16);
        toolBar.getCenterTextView().setText("竞拍历史");

        mPresenter = new AuctionHistoryPresenter(context, this);

        loadingLayout.prepare();
        // Layer 4 is the one stateContentView selects. A tap retries only while content is not
        // shown, and resets to layer 0 before requesting again.
        loadingLayout.setDisplayViewLayer(0);
        loadingLayout.setOnClickListener(v -> {
            if (loadingLayout.getDisplayViewLayer() != 4) {
                loadingLayout.setDisplayViewLayer(0);
                refreshView();
            }
        });

        refreshView();
    }

    @Override
    public void refreshView() {
        mPresenter.getAuctionLogByUserId();
    }

    private void initRefreshRule() {
        smartRefreshLayout.setEnableRefresh(true);
        // Load-more is disabled and onLoadMore is empty, so the only reload is a full pull-down
        // refresh.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshView();
            }
        });
    }

    private void initRecyclerView() {
        auctionHistoryAdapter = new AuctionHistoryAdapter(context);
        recyclerView.setAdapter(auctionHistoryAdapter);
        auctionHistoryAdapter.setItemListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void itemClick(AuctionHistoryBean.RecordsBean recordsBean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getAuctionLogByUserIdSucc(AuctionHistoryBean auctionHistoryBean) {
        // The refresh is finished before the null check, so the pull-down indicator also stops
        // when the bean is null.
        smartRefreshLayout.finishRefresh();
        if (auctionHistoryBean == null) {
            return;
        }
        this.auctionHistoryBean = auctionHistoryBean;

        // The return skips setProductBeans, so an empty result leaves the adapter holding whatever
        // list it had from the previous load.
        if (auctionHistoryBean.getRecords() == null || auctionHistoryBean.getRecords().size() == 0) {
            stateEmptyView();
            return;
        } else {
            stateContentView();
        }
        productBeanList = auctionHistoryBean.getRecords();
        auctionHistoryAdapter.setProductBeans(productBeanList);
    }

    @Override
    public void getAuctionLogByUserIdFail(String errorMsg) {

    }

    @Override
    public void showToastMessage(String msg) {

    }

    @Override
    public void stateEmptyView() {
        // The empty and error states differ only in the first argument (1 versus 2). Both use 88
        // dp for the first two sizes and 16 dp for the last, each converted to pixels by
        // UITools.dip2px.
        loadingLayout.setImgSize(1, UITools.dip2px(context, 88.0f), UITools.dip2px(context, 88.0f), "#000000", 12, UITools.dip2px(context, 16.0f));
    }

    @Override
    public void stateErrorView() {
        loadingLayout.setImgSize(2, UITools.dip2px(context, 88.0f), UITools.dip2px(context, 88.0f), "#000000", 12, UITools.dip2px(context, 16.0f));
    }

    @Override
    public void stateContentView() {
        // Layer 4 is also the value the loading-layout tap handler checks to decide whether to
        // retry.
        loadingLayout.setDisplayViewLayer(4);
    }
}
