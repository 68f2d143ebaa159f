/*
 * Shows the user's own auction batches, either ongoing or finished depending on the status
 * argument, in a list with pull-to-refresh and paged load-more. Each request goes through the
 * presenter with a type string and a page number. The presenter answers through refreshData, which
 * replaces the list, or loadMoreData, which appends to it, and both keep the latest response so
 * the next page number and the end of paging can be worked out. Tapping any item opens the bid
 * list route.
 */
package com.ch999.bidlib.base.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.MyBidAdapter;
import com.ch999.bidlib.base.base.LazyFragmentBid;
import com.ch999.bidlib.base.bean.AuctionHallBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.MyBidFragPresenter;
import com.ch999.commonUI.UITools;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.gardevex.mylib.Routers.MDRouters;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyBidFragmentBid extends LazyFragmentBid implements BidMainContract.IMyBidFragView {

    private LoadingLayout loadingLayout;
    private SmartRefreshLayout smartRefresh;
    private RecyclerView recyclerView;
    private MyBidAdapter myBidAdapter;

    public static final int STATUS_ING = 0;
    public static final int STATUS_OVER = 1;

    /**
     * Bundle key for the status passed to newInstance; its value also selects the adapter's mode
     * and the request type.
     */
    private static final String PARAM_STATUS = "workStatus";

    private int status;

    private BidMainContract.IMyBidFragPresenter presenter;

    public static MyBidFragmentBid newInstance(int workStatus) {
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_STATUS, workStatus);
        MyBidFragmentBid myBidFragment = new MyBidFragmentBid();
        myBidFragment.setArguments(bundle);
        return myBidFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bid_fragment_my_bid;
    }

    @Override
    protected void initDataAndView() {
        // The order matters. Status must be read before the adapter is built, the views must be
        // found before they are configured, and setUp runs last because it creates the presenter
        // and fires the first refresh.
        initData();
        findViewById();
        initRecyclerView();
        initRefreshRule();
        setUp();
    }

    private void initData() {
        status = getArguments().getInt(PARAM_STATUS);
    }

    private void findViewById() {
        loadingLayout = rootView.findViewById(R.id.bid_loading_layout);
        smartRefresh = rootView.findViewById(R.id.bid_refresh_layout);
        recyclerView = rootView.findViewById(R.id.bid_recycler_view);
    }

    private void initRecyclerView() {
        myBidAdapter = new MyBidAdapter(context, status);
        recyclerView.setAdapter(myBidAdapter);
        // Both callbacks ignore their argument and open the same route.
        myBidAdapter.setCallBack(new MyBidAdapter.MyBidAdapterCallBack<AuctionHallBean.AuctionHallInfo>() {
            @Override
            public void operateCallBack(AuctionHallBean.AuctionHallInfo bean) {
                openBidListActivity();
            }

            @Override
            public void callBack(Object obj) {
                openBidListActivity();
            }
        });
    }

    private void openBidListActivity(){
        Bundle bundle = new Bundle();
        bundle.putInt("batchFlag", 1);
        new MDRouters.Builder().build("bid_list").bind(bundle).create(context).go();
    }

    private void initRefreshRule() {
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    private void loadMore() {
        if(loadMoreEnable()) {
            // Requests the page after the last one received. For example, when page 2 of 5 has
            // been loaded, this requests page 3. No request is made before the first response
            // arrives or once the last page is reached.
            presenter.requestMyBatchList(context, getType(), auctionHallBean.getPage() + 1);
        }
    }

    private void refresh() {
        // A refresh always asks for page 1; its result replaces the list in refreshData.
        presenter.requestMyBatchList(context, getType(), 1);
    }

    private void setUp() {
        presenter = new MyBidFragPresenter(this);
        loadingLayout.prepare();
        // Layer 0 is shown before the first request. Clicking the layout, for example after an
        // error switches it to layer 2, shows layer 0 again and repeats the refresh.
        loadingLayout.setDisplayViewLayer(0);
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.setDisplayViewLayer(0);
                refresh();
            }
        });
        refresh();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view is torn down, so its later callbacks are not
        // delivered to this fragment.
        if(presenter != null) presenter.detachView(context);
        super.onDestroyView();
    }

    private String getType(){
        // Any status other than STATUS_OVER, including unknown values, maps to "ing".
        return status != MyBidFragmentBid.STATUS_OVER ? "ing" : "over";
    }

    /**
     * The latest page response; its page and totalPage fields drive loadMore and loadMoreEnable.
     */
    private AuctionHallBean auctionHallBean;

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void stateEmptyView() {
        // Only adjusts the loading layout's image settings; it does not switch the displayed
        // layer.
        loadingLayout.setImgSize(1, UITools.dip2px(context, 88), UITools.dip2px(context, 88), "#000000", 12, UITools.dip2px(context, 16));
    }

    @Override
    public void stateErrorView() {
        loadingLayout.setDisplayViewLayer(2);
    }



    @Override
    public void stateContentView() {
        loadingLayout.setDisplayViewLayer(4);
    }

    @Override
    public void showToastMessage(String message) {
        BidToastUtils.shortToast(context, message);
    }

    @Override
    public void refreshData(AuctionHallBean auctionHallBean) {
        // Replaces the adapter's list with the page-1 data and ends the refresh animation.
        this.auctionHallBean = auctionHallBean;
        myBidAdapter.setAuctionHallInfoList(auctionHallBean.getData());
        smartRefresh.finishRefresh();
    }

    @Override
    public void loadMoreData(AuctionHallBean auctionHallBean) {
        // Appends the new page to the existing list and ends the load-more animation.
        this.auctionHallBean = auctionHallBean;
        myBidAdapter.addInfoList(auctionHallBean.getData());
        smartRefresh.finishLoadMore();
    }

    @Override
    public boolean loadMoreEnable() {
        // For example, with page 3 and totalPage 3 this is false, so the load-more animation stops
        // and the refresh layout is marked as having no more data. A null response also counts as
        // false.
        boolean loadMoreEnable = auctionHallBean != null && auctionHallBean.getPage() < auctionHallBean.getTotalPage();
        if(!loadMoreEnable) smartRefresh.finishLoadMore();
        setLoadMoreEnable(loadMoreEnable);
        return loadMoreEnable;
    }

    /**
     * Keeps the refresh layout's no-more-data flag the inverse of whether another page can be
     * loaded.
     */
    private void setLoadMoreEnable(boolean loadMoreEnable){
        if(loadMoreEnable){
            smartRefresh.setNoMoreData(false);
        }else{
            smartRefresh.setNoMoreData(true);
        }
    }

}
