/*
 * Hosts the four main tabs as fragments in one container. Each fragment is created the first time
 * its tab is selected, and the others are hidden. selectTab is the single path for switching:
 * taps, saved state, Otto events and RxBus events all end there, and currentTab records the
 * result. Badge counts are fetched through the presenter on every resume, on login changes and on
 * RxBus event 11, and they come back in refreshMessageCount. A "jumpInfo" link in the launching or
 * a new intent is opened on top of this screen.
 */
package com.ch999.bidlib.base.view.activity;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ch999.baseres.BaseActivity;
import com.ch999.bid.easybuy.fragment.EasyBuyMainFragmentBid;
import com.ch999.bidbase.databinding.BidActivityBidMainBinding;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.utils.RxBus;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.MainMessageData;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.BidMainPresenter;
import com.ch999.bidlib.base.view.fragment.NewMessageFragmentBid;
import com.ch999.bidlib.base.view.fragment.HomeFragmentBid;
import com.ch999.bidlib.base.view.fragment.PersonFragmentBid;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.squareup.otto.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 主页：首页、易购、消息、我的四个标签，底部消息角标来自 getFloorCount
 */
public class BidMainActivity extends BaseActivity implements BidMainContract.IBidMainView, View.OnClickListener {

    /**
     * Tab indexes. They also index tabs, tabIcons and tabTexts, and they make up the fragment
     * tags.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_EASY_BUY = 1;
    public static final int TAB_MESSAGE = 2;
    public static final int TAB_MINE = 3;
    private static final String KEY_CURRENT_TAB = "currentTab";

    private BidActivityBidMainBinding mBinding;
    private BidMainPresenter mPresenter;
    private View[] tabs;
    private ImageView[] tabIcons;
    private TextView[] tabTexts;
    /**
     * Starts at -1 so the first selectTab call, restored or not, is never skipped as a repeat.
     */
    private int currentTab = -1;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = BidActivityBidMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);//不可侧滑返回
        findViewById();
        setUp();
        // After a restore, the fragment manager already holds the tab fragments, and selectTab
        // finds them by tag instead of adding duplicates.
        selectTab(savedInstanceState == null ? TAB_HOME : savedInstanceState.getInt(KEY_CURRENT_TAB, TAB_HOME));
        // Runs after the first tab is selected, so the linked page opens over the main screen.
        openJumpInfo(getIntent());
    }

    @Override
    public void findViewById() {
        // Array order matches the TAB_ constants.
        tabs = new View[]{mBinding.tab1, mBinding.tab2, mBinding.tab3, mBinding.tab4};
        tabIcons = new ImageView[]{mBinding.ivTab1, mBinding.ivTab2, mBinding.ivTab3, mBinding.ivTab4};
        tabTexts = new TextView[]{mBinding.tvTab1, mBinding.tvTab2, mBinding.tvTab3, mBinding.tvTab4};
        for (View tab : tabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void setUp() {
        mPresenter = new BidMainPresenter(this, this);
        // This registration delivers onPostEvent and is undone in onDestroy.
        BusProvider.getInstance().register(this);
        // 收到推送（事件11）时刷新角标
        subscription = RxBus.getInstance().toObserverable(BusEvent.class)
                .filter(event -> event.getAction() == 11)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> refreshView(), e -> {
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest launch.
        setIntent(intent);
        openJumpInfo(intent);
    }

    /**
     * 启动页广告的链接：主页打开后再跳转
     */
    private void openJumpInfo(Intent intent) {
        String jumpInfo = intent == null ? null : intent.getStringExtra("jumpInfo");
        if (!TextUtils.isEmpty(jumpInfo)) {
            // The extra is removed before routing, so the same intent does not open the link a
            // second time.
            intent.removeExtra("jumpInfo");
            new MDRouters.Builder().build(jumpInfo).create(this).go();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Badges are queried again every time the screen returns to the foreground.
        refreshView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the visible tab so that onCreate can restore it.
        outState.putInt(KEY_CURRENT_TAB, currentTab);
    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(this);
        // Ending the RxBus subscription stops event 11 from reaching a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        mPresenter.detachView(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5：“我的”打开的登录页返回
        if (requestCode == 5) {
            refreshView();
        }
    }

    @Override
    public void onClick(View v) {
        // Finds the clicked tab by identity; clicks on any other view are ignored.
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                // 再次点击首页：回到顶部并刷新（事件9）
                if (i == TAB_HOME && currentTab == TAB_HOME) {
                    RxBus.getInstance().send(new BusEvent(9));
                }
                selectTab(i);
                return;
            }
        }
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * 显示第 index 个标签的页面，其余隐藏；页面第一次显示时创建
     */
    public void selectTab(int index) {
        // Indexes outside 0 to 3, for example 4 sent with event 13, are ignored, and so is the tab
        // already shown. Reselecting therefore rebuilds nothing.
        if (index < TAB_HOME || index > TAB_MINE || index == currentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i = 0; i < tabs.length; i++) {
            // Fragments are looked up by tag on every switch rather than kept in fields, so
            // fragments restored by the system are reused.
            Fragment fragment = fm.findFragmentByTag(tag(i));
            if (i == index) {
                if (fragment == null) {
                    fragment = createFragment(i);
                    if (fragment != null) {
                        // A fragment is added only the first time its tab is shown. After that it
                        // is only shown or hidden, so its state is kept.
                        transaction.add(R.id.bid_fragment_container, fragment, tag(i));
                    }
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            // The selected tab is tinted bid_c_ffa10e and the rest bid_c_747577, applied to both
            // the icon and the text.
            int color = ContextCompat.getColor(this, i == index ? R.color.bid_c_ffa10e : R.color.bid_c_747577);
            tabIcons[i].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            tabTexts[i].setTextColor(color);
            tabs[i].setSelected(i == index);
        }
        // commitAllowingStateLoss lets a switch triggered by a bus event go through even after
        // state has been saved.
        transaction.commitAllowingStateLoss();
        // Set only after the transaction is committed; an invalid or repeated index returns before
        // reaching this line.
        currentTab = index;
    }

    private static String tag(int index) {
        // Example: the message tab is tagged bid_main_tab_2.
        return "bid_main_tab_" + index;
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case TAB_HOME:
                return new HomeFragmentBid();
            case TAB_EASY_BUY:
                return new EasyBuyMainFragmentBid();
            case TAB_MESSAGE:
                return NewMessageFragmentBid.newInstance();
            case TAB_MINE:
                return PersonFragmentBid.newInstance();
            default:
                // Not reached for indexes that passed selectTab's range check, and a null fragment
                // is never added.
                return null;
        }
    }

    @Subscribe
    public void onPostEvent(BusEvent event) {
        switch (event.getAction()) {
            case 10://回到首页
                selectTab(TAB_HOME);
                break;
            case 12://登录后回到“我的”
                selectTab(TAB_MINE);
                refreshView();
                break;
            case 13://切换到指定标签
                if (event.getObject() instanceof Integer) {
                    // Only an Integer payload switches tabs, and selectTab still drops values
                    // outside 0 to 3.
                    selectTab((Integer) event.getObject());
                }
                break;
            case 110050://退出登录
            case 110063://登录
                refreshView();
                break;
        }
    }

    /**
     * 登录时查询角标计数，未登录时不显示角标
     */
    @Override
    public void refreshView() {
        if (BidTools.isLogin(this, false)) {
            mPresenter.getFloorCount();
        } else {
            // When logged out, no request is made, and the badges are set from a fresh
            // MainMessageData.
            refreshMessageCount(new MainMessageData());
        }
    }

    @Override
    public void refreshMessageCount(MainMessageData messageData) {
        // The badges sit on the second and third tab views, the easy-buy and message tabs. Each
        // shows only when its count is above zero.
        mBinding.tab2Num.setVisibility(messageData.getEasyBuyCount() > 0 ? View.VISIBLE : View.GONE);
        mBinding.tab3Num.setVisibility(messageData.getMessageCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    public void showToastMessage(String msg) {
    }

    @Override
    public void stateErrorView() {
    }

    @Override
    public void stateEmptyView() {
    }

    @Override
    public void stateContentView() {
    }
}
