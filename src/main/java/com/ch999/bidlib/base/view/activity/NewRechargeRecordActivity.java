/*
 * Shows a paged list of money records for one month, with a list of months above it to switch
 * between. The kind of record comes from the type extra (withdraw, recharge or balance); it picks
 * the toolbar title and is handed to the row adapter. month starts at the current year and month
 * as yyyyMM. refreshData asks the presenter for page 1, and refreshRecordData replaces the list
 * with the result. loadMoreData asks for the page after the last one received, and
 * loadMoreRecordDate appends it. moneyRecordBean holds the latest page info, which decides whether
 * more pages exist.
 */
package com.ch999.bidlib.base.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.utils.RecyclerViewCallBack;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.MoneyCalenderAdapter;
import com.ch999.bidlib.base.adapter.MoneyRecordAdapter;
import com.ch999.bidlib.base.bean.AuctionBean;
import com.ch999.bidlib.base.bean.CalenderBean;
import com.ch999.bidlib.base.bean.MoneyRecordBean;
import com.ch999.bidlib.base.contract.MoneyOperateRecordContract;
import com.ch999.bidlib.base.presenter.MoneyOperateRecordPresenter;
import com.ch999.commonUI.UITools;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.gardevex.baselib.http.OkHttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NewRechargeRecordActivity extends BaseActivity implements MoneyOperateRecordContract.IBidListView{
    private CustomToolBar customTool;
    private RecyclerView calenderRecyclerView;
    private LoadingLayout loadingLayout;
    private SmartRefreshLayout smartRefresh;
    private RecyclerView recordRecyclerView;
    private MoneyRecordAdapter moneyRecordAdapter;
    private MoneyCalenderAdapter calenderAdapter;
    private MoneyOperateRecordContract.IBidListPresenter presenter;
    private String type;
    private String month;
    private List<CalenderBean> calenderBeanList;

    /**
     * Latest page returned by the presenter. It stays null until the first result, and while null,
     * load more stays disabled.
     */
    private MoneyRecordBean moneyRecordBean;

    /**
     * Accepted values of the type extra. setUp maps each one to a toolbar title, and the same
     * string goes to every presenter request.
     */
    public static final String WITHDRAW = "withdraw";
    public static final String RECHARGE = "recharge";
    public static final String BALANCE = "balance";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_money_operate_record);
        // initData must run first because initRecordRecycler passes type to the adapter and setUp
        // switches on it. setUp runs last because it creates the presenter and sends the first
        // request.
        initData();
        findViewById();
        initCalenderRecycler();
        initRecordRecycler();
        initClickMethod();
        initRefreshRule();
        setUp();
    }

    @Override
    protected void onDestroy() {
        // Guards the detach in case the presenter was never created.
        if (presenter != null) {
            presenter.detachView(context);
        }
        super.onDestroy();
    }

    private void initData() {
        type = getIntent().getStringExtra("type");
        // Gives a four-digit year followed by a two-digit month, the same form the calendar
        // callback builds.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMM");//设置日期格式
        month = df.format(new Date());// new Date()为获取当前系统时间
    }

    @Override
    public void findViewById() {
        customTool = (CustomToolBar) findViewById(R.id.custom_tool);
        calenderRecyclerView = (RecyclerView) findViewById(R.id.bid_calender_recycler_view);
        loadingLayout = (LoadingLayout) findViewById(R.id.bid_loading_layout);
        smartRefresh = (SmartRefreshLayout) findViewById(R.id.bid_smart_refresh);
        recordRecyclerView = (RecyclerView) findViewById(R.id.bid_record_recycler_view);
    }

    private void initClickMethod() {
        customTool.getLeftImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initCalenderRecycler() {
        calenderAdapter = new MoneyCalenderAdapter(context);
        calenderRecyclerView.setAdapter(calenderAdapter);
        calenderAdapter.setCallBack(new RecyclerViewCallBack<CalenderBean>() {
            @Override
            public void callBack(CalenderBean entity) {
                // Before switching month, calls cancelTag with this context and stops both the
                // refresh and the load-more indicator, so neither stays open from the previous
                // month.
                new OkHttpUtils().cancelTag(context);
                smartRefresh.finishLoadMore();
                smartRefresh.finishRefresh();
                // %02d zero-pads the month, so month 3 becomes 03 after the four-digit year and
                // month 11 stays 11, matching the yyyyMM form from initData.
                month = entity.getYear() + String.format("%02d", entity.getMonth());
                // Resets the loading layer to 0 before reloading, as the retry click handler also
                // does.
                loadingLayout.setDisplayViewLayer(0);
                refreshData();
            }
        });
    }

    private void initRecordRecycler() {
        moneyRecordAdapter = new MoneyRecordAdapter(context,type);
        recordRecyclerView.setAdapter(moneyRecordAdapter);
    }

    @Override
    public void setUp() {
        // Any other type value leaves the title unchanged.
        switch (type){
            case WITHDRAW:
                customTool.setCenterTitle("提现申请记录");
                break;
            case RECHARGE:
                customTool.setCenterTitle("充值申请记录");
                break;
            case BALANCE:
                customTool.setCenterTitle("收支记录");
                break;
        }
        createCalenderData();
        loadingLayout.prepare();
        loadingLayout.setDisplayViewLayer(0);
        // Tapping the loading layout retries: it goes back to layer 0 and sends a fresh page-1
        // request.
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.setDisplayViewLayer(0);
                refreshData();
            }
        });
        // The presenter must exist before refreshData, which calls it directly.
        presenter = new MoneyOperateRecordPresenter(this);
        refreshData();
    }

    private void createCalenderData() {
        calenderBeanList = new ArrayList<>();
        // Months are generated on an io thread and collected on the main thread. The adapter gets
        // the list only on completion, so the month strip stays empty until every entry is added;
        // errors are ignored.
        Observable.create(new Observable.OnSubscribe<CalenderBean>() {
            @Override
            public void call(Subscriber<? super CalenderBean> subscriber) {
                Calendar calendar = Calendar.getInstance();
                int val = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH) + 1;
                // Emits months newest first, from the current month back to January 2018. The
                // current year starts at the current month and every earlier year starts at 12.
                // For example, in March two years after 2018 this gives 3 + 12 + 12 = 27 entries.
                for (int i = val; i >= 2018; i--) {
                    int temMonth = 12;
                    if (val == i) {
                        temMonth = month;
                    }
                    for (int j = temMonth; j >= 1; j--) {
                        CalenderBean calenderBean = new CalenderBean();
                        calenderBean.setMonth(j);
                        calenderBean.setMonthStr(j + "月");
                        calenderBean.setYear(i);
                        subscriber.onNext(calenderBean);
                    }
                }
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CalenderBean>() {
                    @Override
                    public void call(CalenderBean calenderBean) {
                        calenderBeanList.add(calenderBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        // The adapter receives the list once, after the last month has been added.
                        calenderAdapter.setCalenderBeanList(calenderBeanList);
                    }
                });
    }

    private void initRefreshRule() {
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
    }

    private void refreshData() {
        // Always requests page 1 of the selected month and type.
        presenter.requestRecordData(context, month, 1, type);
    }

    private void loadMoreData() {
        if (loadMoreEnable()) {
            // Requests the page after the last one received; for example, after page 2 of 5 it
            // asks for page 3.
            presenter.requestRecordData(context, month, moneyRecordBean.getPage() + 1, type);
        }
    }

    @Override
    public boolean loadMoreEnable() {
        boolean isEnable;
        // True only after a page has arrived and its number is below totalPage; page 5 of 5 stops.
        // When false, the load-more spinner is closed and the footer is marked as having no more
        // data.
        isEnable = moneyRecordBean != null && moneyRecordBean.getPage() < moneyRecordBean.getTotalPage();
        if (!isEnable) {
            smartRefresh.finishLoadMore();
        }
        setLoadMoreEnable(isEnable);
        return isEnable;
    }

    @Override
    public void stateEmptyView() {
        // Sets the image and text sizes of layer 1. Unlike the error and content states, it does
        // not switch the displayed layer.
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
    public void refreshRecordData(MoneyRecordBean bean) {
        // A fresh page replaces both the stored page info and the whole list, then re-allows load
        // more. loadMoreEnable checks the page limit again on the next pull.
        moneyRecordBean = bean;
        refreshView();
        moneyRecordAdapter.setRechargeInfos(bean.getData());
        smartRefresh.finishRefresh();
        setLoadMoreEnable(true);
    }

    @Override
    public void loadMoreRecordDate(MoneyRecordBean bean) {
        // Appends rows instead of replacing them. The no-more-data flag is not updated here; it
        // changes on the next loadMoreEnable call.
        moneyRecordBean = bean;
        refreshView();
        moneyRecordAdapter.addRechargeInfos(bean.getData());
        smartRefresh.finishLoadMore();
    }

    /**
     * Passes the inverse of value to setNoMoreData.
     */
    private void setLoadMoreEnable(boolean value) {
        if (value) {
            smartRefresh.setNoMoreData(false);
        } else {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToastMessage(String msg) {

    }

    @Override
    public void updateAuctionInfo(AuctionBean auctionBean) {

    }

    @Override
    public void loadRechargeInfoList(List<MoneyRecordBean.RechargeInfo> list) {

    }
}
