/*
 * Shows the user's bid orders as a row of tabs over a ViewPager, with one MyOrderChildFragmentBid
 * per tab. onCreate binds the views, subscribes to RxBus and then calls setUp, which creates the
 * presenter and asks it for buyer info and the first order page. The presenter answers through
 * loadBuyerInfo and refreshData. refreshData builds the titles and fragments from the returned
 * tabs and picks the starting tab from the launching intent's "type" extra. Later RxBus events
 * with action 0 switch the pager page, and the subscription is dropped in onDestroy.
 */
package com.ch999.bidlib.base.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.utils.JGApplication;
import com.ch999.bidbase.utils.RxBus;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.MyOrderBean;
import com.ch999.bidlib.base.bean.UserBuyerInfoData;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.MyOrderChildPresenter;
import com.ch999.bidlib.base.view.fragment.MyOrderChildFragmentBid;
import com.ch999.bidlib.base.widget.OrderDownloadDialog;
import com.ch999.commonUI.UITools;
import com.ch999.lib.statistics.JiujiStatistics;
import com.ch999.util.FullScreenUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.monkeylu.fastandroid.safe.SafeDialogHandler;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.ottoBusProvider.BusEvent;

import java.util.ArrayList;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 我的订单-根据类型获取我的订单列表
 */
public class BidMyOrderActivity extends BaseActivity implements View.OnClickListener, BidMainContract.IMyOrderChildView {
    /**
     * Bound in findViewById, which also sets its tab width; refreshData attaches its pages and
     * titles.
     */
    private SlidingTabLayout mTabLayout;
    private LinearLayout ll_chat_kefu;
    private ImageView ivOrderDownload;
    private ImageView ivBack;
    /**
     * Created in findViewById, so it already exists when loadBuyerInfo hands it the user key; the
     * download icon shows it.
     */
    private OrderDownloadDialog orderDownloadDialog;
    private ViewPager viewPager;
    private BidMainContract.IMyOrderChildPresenter mPresenter;
    /**
     * Rebuilt on each refreshData call, with one entry per tab the presenter returns.
     */
    private String[] fragmentTitles;
    /**
     * Kept so that onDestroy can unsubscribe from the RxBus stream opened in initRxBus.
     */
    private Subscription busEventSubscriber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_fragment_my_order);
        // Uses the fake_status_bar view from the layout, so this call has to follow
        // setContentView.
        FullScreenUtils.setFullScreenDefault(this,findViewById(R.id.fake_status_bar),true);
        // Has to run before setUp, because the presenter callbacks write to the tab layout, icon
        // and dialog bound here.
        findViewById();
        initRxBus();
        setUp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips the call when initRxBus never subscribed or the stream has already ended.
        if(busEventSubscriber != null && !busEventSubscriber.isUnsubscribed()){
            busEventSubscriber.unsubscribe();
        }
    }

    @Override
    public void findViewById() {
        orderDownloadDialog = new OrderDownloadDialog(context);
        mTabLayout = (SlidingTabLayout) findViewById(R.id.bid_order_tab);
        viewPager = findViewById(R.id.bid_order_view_pager);
        ll_chat_kefu = findViewById(R.id.ll_chat_kefu);
        ll_chat_kefu.setOnClickListener(this);
        ivOrderDownload = findViewById(R.id.iv_order_download);
        ivOrderDownload.setOnClickListener(this);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        // Each tab gets a fixed share of the screen width. On a 1080 px wide screen, 1080 ×
        // 0.17778 ≈ 192 px, and px2dip converts that before it goes to setTabWidth.
        float tabWidth = getResources().getDisplayMetrics().widthPixels*0.17778f;
        mTabLayout.setTabWidth(UITools.px2dip(this,tabWidth));
    }

    @Override
    public void setUp() {
        mPresenter = new MyOrderChildPresenter(this);
        // The loading dialog shown here is dismissed in loadMoreEnable, which calls hideLoading.
        showLoading();
        mPresenter.getBuyerInfo(context);
        // Requests page 1 with 20 rows for type "0"; the reply comes back through refreshData,
        // which builds all the tabs.
        mPresenter.getMyOrderList(context, 1, 20, "0");
    }

    @Override
    public void loadMoreData(MyOrderBean bean) {
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void stateEmptyView() {

    }

    @Override
    public void stateErrorView() {

    }

    @Override
    public void stateContentView() {
    }

    @Override
    public boolean loadMoreEnable() {
        // Hides the loading dialog opened in setUp as a side effect; returning false turns
        // load-more off for this screen.
        hideLoading();
        return false;
    }

    @Override
    public void showLoading() {
        SafeDialogHandler.INSTANCE.safeShowDailog(dialog);
    }

    @Override
    public void hideLoading() {
        SafeDialogHandler.INSTANCE.safeDismissDialog(dialog);
    }

    @Override
    public void loadBuyerInfo(UserBuyerInfoData data) {
        // The download icon and the dialog's user key are set only for a non-null buyer; otherwise
        // the icon keeps the visibility it has in the layout.
        if (data != null && data.isBuyer()) {
            ivOrderDownload.setVisibility(View.VISIBLE);
            orderDownloadDialog.setUserKey(data.getUserkey());
        }
    }

    @Override
    public void showToastMessage(String msg) {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.ll_chat_kefu) {
            // The click is recorded even when the user is not logged in; the chat view opens only
            // after BidTools.isLogin passes with its second argument true.
            JiujiStatistics.INSTANCE.onClick("order_customer", "", "订单列表-右上角联系客服");
            if (BidTools.isLogin(context, true)) {
                JGApplication.gotoChatView(context, "", null, 0);
            }
        }else if (view.getId() == R.id.iv_order_download) {
            orderDownloadDialog.show();
        }
    }

    private void initRxBus() {
        // Maps every BusEvent to a page number: action 0 carries the target page as its Integer
        // object, and any other action becomes -1, which setViewPagerCurrentPage ignores. Results
        // move to the main thread before the pager is touched, and the empty error handler drops
        // failures.
        busEventSubscriber = RxBus.getInstance()
                .toObserverable(BusEvent.class)
                .map(new Func1<BusEvent, Integer>() {
                    @Override
                    public Integer call(BusEvent busEvent) {
                        // action 0 携带要切换到的页码
                        if (busEvent.getAction() == 0) {
                            return (Integer) busEvent.getObject();
                        }
                        return -1;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer page) {
                        setViewPagerCurrentPage(page);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * 设置viewpager的当前页
     *
     * @param page
     */
    private void setViewPagerCurrentPage(int page) {
        // A negative page, such as the -1 produced for non-zero actions, leaves the pager where it
        // is; false switches pages without a scroll animation.
        if (page < 0) return;
        viewPager.setCurrentItem(page, false);
    }

    @Override
    public void refreshData(MyOrderBean bean) {
        Intent intent = getIntent();
        // The "type" extra, default 0, is a tab value and not a position; it is matched against
        // each tab's getTabVal below.
        int switchPage = intent.getIntExtra("type",0);
        //处理TabTitle
        fragmentTitles = new String[bean.getTabs().size()];

        ArrayList<Fragment> fragments = new ArrayList<>();
        int index = 0;

        // Builds one title and one fragment per tab, in the order the server sends them. If no tab
        // value equals switchPage, index stays 0; if several match, the last one wins. Example:
        // type 3 with tab values 0,1,2,3 gives index 3.
        for (int i = 0; i < fragmentTitles.length; i++) {
            MyOrderBean.TabsBean tabsBean = bean.getTabs().get(i);
            fragmentTitles[i] = tabsBean.getTabText();
            fragments.add(MyOrderChildFragmentBid.newInstance(tabsBean.getTabVal()));
            if(switchPage == tabsBean.getTabVal()){
                index = i;
            }
        }
        // Pages and titles are attached before setCurrentTab, so the chosen index exists when it
        // is selected.
        mTabLayout.setViewPager(viewPager, fragmentTitles, this, fragments);
        mTabLayout.setCurrentTab(index);
        // The listener is attached after setCurrentTab, so it is not yet in place for that initial
        // selection.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                String page = "";
                String name = "";
                // Positions 0 to 6 map to a statistics id and label; any other position leaves
                // page empty, and the check below then sends nothing.
                switch (position) {
                    case 0:
                        page = "order_all";
                        name = "订单列表-全部列表";
                        break;
                    case 1:
                        page = "order_notpay";
                        name = "订单列表-代付款列表";
                        break;
                    case 2:
                        page = "order_notsend";
                        name = "订单列表-待发货列表";
                        break;
                    case 3:
                        page = "order_send";
                        name = "订单列表-已发货列表";
                        break;
                    case 4:
                        page = "order_goods";
                        name = "订单列表-已收货列表";
                        break;
                    case 5:
                        page = "order_finish";
                        name = "订单列表-已完成列表";
                        break;
                    case 6:
                        page = "order_cancel";
                        name = "订单列表-已取消列表";
                        break;
                }
                if (!Tools.isEmpty(page)) {
                    JiujiStatistics.INSTANCE.onClick(page, "", name);
                }
            }

            @Override
            public void onTabReselect(int i) {

            }
        });
    }
}
