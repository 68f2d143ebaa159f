/*
 * Shows one kind of money record (withdraw, recharge or balance, taken from the type extra) for
 * one selected month, with a month picker and paging. The month list is built off the main thread,
 * going back to January 2018, and is handed to the calendar adapter. Tapping a month cancels
 * pending requests and reloads page 1 for that month. The presenter answers through
 * refreshRecordData or loadMoreRecordDate. moneyRecordBean, the last page received, decides
 * whether more pages may be fetched.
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

public class MoneyOperateRecordActivity extends BaseActivity implements MoneyOperateRecordContract.IBidListView {
    /**
     * The accepted values of the type extra. Each one picks a toolbar title in setUp, and the
     * value is passed to the record adapter and to every request.
     */
    public static final String WITHDRAW = "withdraw";
    public static final String RECHARGE = "recharge";
    public static final String BALANCE = "balance";

    /**
     * Never null after initData, because a missing extra becomes an empty string, which matches no
     * case in setUp.
     */
    private String type;
    /**
     * Month sent with each request, written as a four-digit year followed by a two-digit month. It
     * starts at the current month.
     */
    private String month;
    private MoneyOperateRecordContract.IBidListPresenter presenter;
    private MoneyCalenderAdapter calenderAdapter;
    private List<CalenderBean> calenderBeanList;
    private MoneyRecordAdapter moneyRecordAdapter;
    private MoneyRecordBean moneyRecordBean;
    private CustomToolBar customTool;
    private RecyclerView calenderRecyclerView, recordRecyclerView;
    private LoadingLayout loadingLayout;
    private SmartRefreshLayout smartRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_money_operate_record);
        // initData must run before initRecordRecycler, whose adapter takes type. setUp runs last
        // because it creates the presenter that refreshData needs.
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
        if (presenter != null) {
            // Lets the presenter release its link to this view before the activity goes away.
            presenter.detachView(context);
        }
        super.onDestroy();
    }

    private void initData() {
        type = getIntent().getStringExtra("type");
        type = type == null ? "" : type;
        // The yyyyMM pattern yields the same zero-padded form that the calendar callback builds.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
        month = format.format(new Date());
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
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initCalenderRecycler() {
        calenderAdapter = new MoneyCalenderAdapter(context);
        calenderRecyclerView.setAdapter(calenderAdapter);
        calenderAdapter.setCallBack(new RecyclerViewCallBack<CalenderBean>() {
            @Override
            public void callBack(CalenderBean o) {
                // Requests tagged with this context are cancelled first. Both pull animations are
                // then closed, since they belonged to the previous month's requests.
                new OkHttpUtils().cancelTag(context);
                smartRefresh.finishLoadMore();
                smartRefresh.finishRefresh();
                // %02d pads the month to two digits, so month 7 ends in "07", matching the form
                // built in initData.
                month = o.getYear() + String.format("%02d", o.getMonth());
                loadingLayout.setDisplayViewLayer(0);
                refreshData();
            }
        });
    }

    private void initRecordRecycler() {
        moneyRecordAdapter = new MoneyRecordAdapter(context, type);
        recordRecyclerView.setAdapter(moneyRecordAdapter);
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void setUp() {
        // A switch on a String needs type to be non-null, which initData ensures. An unknown value
        // keeps the toolbar's existing title.
        switch (type) {
            case WITHDRAW:
                customTool.setCenterTitle("提现申请记录");
                break;
            case RECHARGE:
                customTool.setCenterTitle("充值申请记录");
                break;
            case BALANCE:
                customTool.setCenterTitle("收支记录");
                break;
            default:
                break;
        }

        // The month list fills in the background; the calendar adapter gets it only when
        // generation completes.
        createCalenderData();

        loadingLayout.prepare();
        loadingLayout.setDisplayViewLayer(0);
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tap on the loading layout resets it to layer 0 and reloads page 1 of the
                // current month.
                loadingLayout.setDisplayViewLayer(0);
                refreshData();
            }
        });

        // The presenter is created only here, so nothing may call refreshData before setUp.
        presenter = new MoneyOperateRecordPresenter(this);
        refreshData();
    }

    private void createCalenderData() {
        calenderBeanList = new ArrayList<>();
        Observable.create(new Observable.OnSubscribe<CalenderBean>() {
            @Override
            public void call(Subscriber<? super CalenderBean> subscriber) {
                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                int currentMonth = calendar.get(Calendar.MONTH) + 1;
                // Walks backward from the current month: the current year gives currentMonth down
                // to 1, and every earlier year down to 2018 gives 12 down to 1. With current month
                // 3 and two earlier years, that makes 3 + 24 = 27 entries, newest first.
                for (int i = currentYear; i >= 2018; i--) {
                    int month = 12;
                    if (i == currentYear)
                        month = currentMonth;
                    for (int j = month; j >= 1; j--) {
                        CalenderBean bean = new CalenderBean();
                        bean.setMonth(j);
                        bean.setMonthStr(j + "月");
                        bean.setYear(i);
                        subscriber.onNext(bean);
                    }
                }
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CalenderBean>() {
                    @Override
                    public void call(CalenderBean calenderBean) {
                        // Beans arrive on the main thread, so calenderBeanList is only touched
                        // there.
                        calenderBeanList.add(calenderBean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        // The adapter receives the list only on completion. An error leaves it
                        // without data, because the error handler does nothing.
                        calenderAdapter.setCalenderBeanList(calenderBeanList);
                    }
                });
    }

    private void initRefreshRule() {
        smartRefresh.setEnableLoadMore(true);
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    private void refreshData() {
        // Always page 1, so a refresh or a month change replaces the shown records.
        presenter.requestRecordData(context, month, 1, type);
    }

    private void loadMoreData() {
        if (loadMoreEnable()) {
            // Asks for the page after the last one received, for the same month and type.
            presenter.requestRecordData(context, month, moneyRecordBean.getPage() + 1, type);
        }
    }

    @Override
    public void loadRechargeInfoList(List<MoneyRecordBean.RechargeInfo> recordBeans) {

    }

    @Override
    public void refreshRecordData(MoneyRecordBean moneyRecordBean) {
        this.moneyRecordBean = moneyRecordBean;
        // refreshView has an empty body in this class, so the list changes only through the
        // adapter call below.
        refreshView();
        moneyRecordAdapter.setRechargeInfos(moneyRecordBean.getData());
        smartRefresh.finishRefresh();
        // A fresh first page clears any no-more-data mark left by an earlier month, so the next
        // pull asks loadMoreEnable again.
        setLoadMoreEnable(true);
    }

    @Override
    public void loadMoreRecordDate(MoneyRecordBean moneyRecordBean) {
        this.moneyRecordBean = moneyRecordBean;
        refreshView();
        // Appends the new page; moneyRecordBean now holds its page number for the next request.
        moneyRecordAdapter.addRechargeInfos(moneyRecordBean.getData());
        smartRefresh.finishLoadMore();
    }

    @Override
    public void updateAuctionInfo(AuctionBean bean) {

    }

    @Override
    public boolean loadMoreEnable() {
        // For example, page 1 of 2 gives true and allows page 2; page 2 of 2, or no page yet,
        // gives false and marks that no more data exists.
        boolean enable = moneyRecordBean != null && moneyRecordBean.getPage() < moneyRecordBean.getTotalPage();
        if (!enable)
            smartRefresh.finishLoadMore();
        setLoadMoreEnable(enable);
        return enable;
    }

    private void setLoadMoreEnable(boolean enable) {
        if (enable) {
            smartRefresh.setNoMoreData(false);
        } else {
            smartRefresh.setNoMoreData(true);
        }
    }

    @Override
    public void stateEmptyView() {
        // This state only calls setImgSize; unlike the error and content states, it chooses no
        // display layer.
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
    public void showToastMessage(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
