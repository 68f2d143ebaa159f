/*
 * Shows a paged list of buyer default records of one type, with pull-to-refresh, load-more and a
 * loading layout for the first-load, empty and content states. initDataAndView finds the views,
 * builds the presenter and adapter, then requests page one. The presenter answers through
 * refreshData or loadMoreData, and loadMoreEnable stops whichever spinner is running. Tapping an
 * item's handle-defaults child opens a pay dialog whose completion refreshes the list, and bus
 * action 11010 triggers the same refresh. The fragment registers on the bus in onCreate and
 * unregisters in onDestroy.
 */
package com.ch999.bidlib.base.view.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.BidBaseFragment;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.BuyerDefaultAdapter;
import com.ch999.bidlib.base.bean.BuyerDefaultBean;
import com.ch999.bidlib.base.bean.JavaPagingData;
import com.ch999.bidlib.base.bean.NewBalanceInfo;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.BuyerDefaultPresenter;
import com.ch999.bidlib.base.view.dialog.PayDialog;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class BuyerDefaultFragment extends BidBaseFragment implements BidMainContract.IBuyerDefaultView {
    /**
     * Argument key under which newInstance stores the type; onCreate reads it into mType, which is
     * sent with every list request.
     */
    private static final String TYPE = "type";
    private String mType;
    /**
     * Backing list shared with the adapter: refreshData replaces its contents and loadMoreData
     * appends to it, so its size decides the next load-more page.
     */
    private List<BuyerDefaultBean> mList = new ArrayList<>();
    private LoadingLayout loadingLayout;
    private SmartRefreshLayout smartRefresh;
    private RecyclerView recyclerView;
    private BidMainContract.IBuyerDefaultPresenter presenter;
    private BuyerDefaultAdapter mAdapter;
    /**
     * 1-based page index, reset to 1 on refresh and on tap-to-retry.
     */
    private int page = 1;
    private int pageSize = 20;
    public BuyerDefaultFragment() {

    }

    public static BuyerDefaultFragment newInstance(String type) {
        BuyerDefaultFragment fragment = new BuyerDefaultFragment();
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mType = getArguments().getString(TYPE);
        }
        // Paired with unregister in onDestroy, so bus events reach this fragment only between
        // those two calls.
        BusProvider.getInstance().register(this);
    }
    private void findViewById(){
        loadingLayout=rootView.findViewById(R.id.loading_layout);
        smartRefresh=rootView.findViewById(R.id.smart_refresh);
        recyclerView=rootView.findViewById(R.id.recycler_view);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buyer_default;
    }
    @Subscribe
    public void onPostEvent(BusEvent busEvent) {
        // Only action 11010 is handled; any other bus event is ignored.
        if (busEvent.getAction() == 11010) {
            // autoRefresh starts the refresh after a 300 ms delay, which runs the onRefresh
            // listener below.
            smartRefresh.autoRefresh(300);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }
    private void initView(){
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                // Load-more is turned back on because an earlier short page may have turned it
                // off.
                smartRefresh.setEnableLoadMore(true);
                presenter.getBuyerDefaultList(getActivity(),page,pageSize,mType);
            }
        });
        smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is worked out from the rows already shown, so after a failed request
                // the next load-more asks for the same page again.
                page = mList.size() / pageSize + 1;
                // With 40 rows shown and pageSize 20 this asks for page 3; with 45 rows it also
                // asks for page 3, since the division truncates.
                presenter.getBuyerDefaultList(getActivity(),page,pageSize,mType);
            }
        });
        // The listeners above read presenter only when they fire, so assigning it after they are
        // set is enough, as long as this happens before loadData.
        presenter = new BuyerDefaultPresenter(this);

        mAdapter = new BuyerDefaultAdapter(mList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            if(view.getId()==R.id.handle_defaults){
                // The record is taken from the adapter's data at the clicked position.
                BuyerDefaultBean buyerDefaultBean = (BuyerDefaultBean) adapter.getData().get(i);
                PayDialog payDialog = new PayDialog(requireActivity(), new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        smartRefresh.autoRefresh(300);
                        // The Kotlin Function0 callback returns null in place of Unit.
                        return null;
                    }
                });

                // The dialog expects a NewBalanceInfo, so the record's id, phone and times are
                // copied over and its violation amount becomes the balance.
                NewBalanceInfo newBalanceInfo = new NewBalanceInfo();
                newBalanceInfo.setId(buyerDefaultBean.getId());
                newBalanceInfo.setPhone(buyerDefaultBean.getPhone());
                newBalanceInfo.setBalance(buyerDefaultBean.getViolationAmount());
                newBalanceInfo.setCreateTime(buyerDefaultBean.getCreateTime());
                newBalanceInfo.setUpdateTime(buyerDefaultBean.getUpdateTime());
                newBalanceInfo.setPayVerifyType(2);
                payDialog.setDataAndShow(buyerDefaultBean.getId(),newBalanceInfo);

            }

        });
    }
    @Override
    protected void initDataAndView() {
        // The order matters: views must exist before initView wires them, and initView must create
        // the presenter before loadData uses it.
        findViewById();
        initView();
        loadData();
    }

    private void loadData() {
        loadingLayout.prepare();
        // Layer 0 is shown during the first load and again on retry; stateEmptyView switches to
        // layer 1 and stateContentView to layer 4.
        loadingLayout.setDisplayViewLayer(0);
        // Tapping the loading layout retries from page 1 with load-more enabled again.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingLayout.setDisplayViewLayer(0);
                page = 1;
                smartRefresh.setEnableLoadMore(true);
                presenter.getBuyerDefaultList(getActivity(),page,pageSize,mType);
            }
        });
        presenter.getBuyerDefaultList(getActivity(),page,pageSize,mType);
    }

    @Override
    public void showToastMessage(String message) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void stateErrorView() {

    }

    @Override
    public void stateEmptyView() {
        loadingLayout.setDisplayViewLayer(1);
    }

    @Override
    public void stateContentView() {
        loadingLayout.setDisplayViewLayer(4);
    }

    @Override
    public void refreshData(JavaPagingData<BuyerDefaultBean> javaPagingData) {
        // Null records leave the list as it is. A page shorter than pageSize, such as 7 of 20, is
        // treated as the last page, so load-more is turned off and the footer shows that there is
        // no more data.
        if (javaPagingData.getRecords() != null) {
            mList.clear();
            mList.addAll(javaPagingData.getRecords());
            mAdapter.notifyDataSetChanged();
            if (javaPagingData.getRecords().size() < pageSize) {
                smartRefresh.setEnableLoadMore(false);
                smartRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void loadMoreData(JavaPagingData<BuyerDefaultBean> javaPagingData) {
        if (javaPagingData.getRecords() != null) {
            mList.addAll(javaPagingData.getRecords());
            mAdapter.notifyDataSetChanged();
            if (javaPagingData.getRecords().size() < pageSize) {
                smartRefresh.setEnableLoadMore(false);
                smartRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public boolean loadMoreEnable() {
        // Stops both the refresh and the load-more animation, whichever request just finished; the
        // return value is always false.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        return false;
    }
}
