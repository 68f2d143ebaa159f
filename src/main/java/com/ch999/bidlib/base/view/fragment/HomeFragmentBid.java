/*
 * Runs the bid home screen: a vertical RecyclerView of floors from the presenter, followed by a
 * paged list of one-price products, inside a SmartRefreshLayout where pull-to-refresh reloads
 * everything and load-more asks for the next page. The presenter answers through the IHomeView
 * callbacks, which feed the adapter, the cart badge, the brand list for filtering and the
 * push-message dialog. Filter state (category, brand, id list, sort code, store ids, level ids) is
 * kept in fields, and each change re-requests page 1 through refreshOnePriceProducts. A scroll
 * listener sums scroll distance and, measured against the one-price floor's index and pinned
 * offset, swaps the logo header for a filter bar and search box. initDataAndView binds the views
 * and creates the presenter; the Otto bus is registered in setUp and unregistered in onDestroy,
 * and the RxBus subscription is ended in onDestroyView.
 */
package com.ch999.bidlib.base.view.fragment;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.Fade;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.ch999.View.BadgeView;
import com.ch999.baseres.permission.JiujiRxPermissions;
import com.ch999.bidbase.BidBaseFragment;
import com.ch999.bidbase.adapter.BidTopFilterAdapter;
import com.ch999.bidbase.data.BidSortByBean;
import com.ch999.bidbase.data.NewBrandBean;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.fragment.BidFilterFragmentBid;
import com.ch999.bidbase.helper.ProductLevelDialogHelper;
import com.ch999.bidbase.helper.QualityInspectionWarehouseHelper;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.utils.RecyclerViewCallBack;
import com.ch999.bidbase.utils.RxBus;
import com.ch999.bidbase.utils.SharePreferenceManager;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.HomeAdapter;
import com.ch999.bidlib.base.bean.HomeFilterData;
import com.ch999.bidlib.base.bean.HomeFloorBean;
import com.ch999.bidlib.base.bean.HomeOnePriceBean;
import com.ch999.bidlib.base.bean.HomePushMsgBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.HomePresenter;
import com.ch999.bidlib.base.util.AgreementHelper;
import com.ch999.bidlib.base.view.activity.BidListSearchAuctionActivity;
import com.ch999.bidlib.base.widget.PwdWeakDialog;
import com.ch999.commonUI.MDCoustomDialog;
import com.ch999.commonUI.UITools;
import com.ch999.lib.statistics.JiujiStatistics;
import com.ch999.lib.statistics.core.IPageAutoTracker;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description 主页
 */
public class HomeFragmentBid extends BidBaseFragment implements BidMainContract.IHomeView, View.OnClickListener, BidFilterFragmentBid.OnBidFilterChangeListener, HomeAdapter.CallbackEvent, IPageAutoTracker {
    /**
     * Background view; getHomeFloorSuccess makes it VISIBLE if it is INVISIBLE when floor data
     * arrives.
     */
    private View homeBG;
    private LoadingLayout homeLoading;
    private ImageView ivScan;
    private ImageView ivCart;
    private LinearLayout ll_bid_home_cart_num;
    private AppCompatImageView ivQuery;
    private RelativeLayout rlSearch;
    private SmartRefreshLayout homeSmartRefresh;
    private ClassicsHeader refreshHeader;
    private RecyclerView homeRecyclerView;
    private LinearLayoutManager linearLayoutManager;//线性布局 ,
    private ImageView ivTitle;//bid logo
    private TextView tvSlogan;
    private LinearLayout llFilter;
    private LinearLayout mLLFilterType;
    private LinearLayout mLLFilterRank;//排序
    private TextView mTvFilterRank;
    private ConstraintLayout mLLFilterLevel;
    private TextView mTvFilterLevel;
    private TextView mTvFilterLevelCount;
    private ConstraintLayout mLLQualityInspection;
    private TextView mTvQualityInspection;
    private TextView mTvQualityInspectionCount;
    private HomeAdapter homeAdapter;
    /**
     * Records accumulated across pages; replaced when page 1 arrives and appended to on load-more,
     * then handed to the adapter on every update.
     */
    private List<HomeOnePriceBean.RecordsBean> homeOnePriceBeans = new ArrayList<>();
    private BadgeView bvCartCOunt;
    private BidMainContract.IHomePresenter presenter;
    /**
     * Filled by getBrandSuccess; while null or empty, openFilter shows a toast and opens nothing.
     */
    private List<NewBrandBean> brandBeans;
    /**
     * Set with brandId and idList by changeFilter from the filter fragment; sent with every
     * one-price request and passed back when the filter fragment is reopened.
     */
    private int categoryId;
    private int brandId;
    private String idList;
    /**
     * Set by getOnePriceFloorPosition to the first floor of type 5; reset to 0 before each scan,
     * so it stays 0 when no such floor exists.
     */
    private int onePriceFloorIndex;//一口价楼层位置
    /**
     * Set through setOnePriceOffsetHeight; it is the scroll range for the title and search fades
     * and is added to the scroll amount in moveToPosition.
     */
    private int onePriceFloorOffset;//置顶楼层，一口价标题栏（默认）位置
    /**
     * One of the sort codes built in setUp (0 to 4), replaced when an entry of the sort popup is
     * picked.
     */
    private int sortby = 0;//排序
    /**
     * Ids handed back by the quality-inspection helper's select listener; sent with every
     * one-price request.
     */
    private String storeStr = "";//门店
    /**
     * Ids handed back by the level helper's select listener; sent with every one-price request.
     */
    private String levelStr = "";//等级
    /**
     * Holds the labels shown on the filter bar (sort name, store count, level count) and is passed
     * to the adapter with each data update.
     */
    private HomeFilterData mHomeFilterData = new HomeFilterData();//筛选项
    /**
     * The last fraction applied by changeTitleBarStats, read by its early-return check;
     * searchLastF and sloganLastF play the same role for their own methods.
     */
    private float titleLastF;
    private float searchLastF;
    private float sloganLastF;

    private PwdWeakDialog mPwdWeakDialog;
    private BidTopFilterAdapter mTopFilterAdapter;
    private PopupWindow mPpopupWindowSort;
    private List<BidSortByBean> sortByBeans;//排序

    /**
     * Mode of the latest one-price request; getHomeOnePriceSuccess reads it to decide between
     * appending and replacing.
     */
    private boolean isLoadMore = false;
    /**
     * Page to request; moved forward for load-more, reset to 1 otherwise, and overwritten with the
     * server's current page on success.
     */
    private int mCurrentPage = 1;
    /**
     * Becomes true in initDataAndView and follows onHiddenChanged; gates push-message requests and
     * the push dialog.
     */
    private boolean isVisibleToUser = false;
    /**
     * Sum of every dy seen by the scroll listener, so it tracks the list's distance from its top.
     */
    private int mDistance = 0;
    /**
     * Value of mDistance when the one-price floor became the first visible item; 0 while it is
     * not, so the next entry records a new start.
     */
    private int mOnePriceDistance = 0;
    /**
     * RxBus subscription from iniRxBus, ended in onDestroyView.
     */
    private Subscription subscription;

    private QualityInspectionWarehouseHelper mQualityInspectionWarehouseHelper;
    private ProductLevelDialogHelper mProductLevelDialogHelper;
    private MDCoustomDialog mPushMsgDialog;

    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static HomeFragmentBid newInstance() {
        Bundle bundle = new Bundle();
        HomeFragmentBid homeFragmentBid = new HomeFragmentBid();
        homeFragmentBid.setArguments(bundle);
        return homeFragmentBid;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bid_fragment_home;
    }

    /**
     * Order matters: views must be bound before the refresh, list and click setup touch them, and
     * isVisibleToUser is set before setUp so the push message requested there can show its dialog.
     */
    @Override
    protected void initDataAndView() {
        findViewById();
        initRefreshRule();
        initRecyclerView();
        initClickMethod();
        isVisibleToUser = true;
        setUp();
        iniRxBus();
    }

    private void findViewById() {
        homeBG = rootView.findViewById(R.id.bid_home_bg);
        homeLoading = rootView.findViewById(R.id.bid_home_loading_layout);
        ivScan = rootView.findViewById(R.id.iv_bid_home_scan);
        ivCart = rootView.findViewById(R.id.iv_bid_home_cart);
        ivQuery = rootView.findViewById(R.id.iv_bid_home_query);
        rlSearch = rootView.findViewById(R.id.bid_home_rl_search);
        homeSmartRefresh = rootView.findViewById(R.id.bid_home_smart_refresh);
        homeRecyclerView = rootView.findViewById(R.id.bid_home_recycler);
        refreshHeader = rootView.findViewById(R.id.bid_home_refresh_header);
        // Keeps the classic refresh header hidden for short pulls: it becomes opaque only once the
        // header offset passes 140, e.g. offset 100 gives alpha 0 and offset 150 gives alpha 1.
        homeSmartRefresh.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                Logs.Debug("testRefresh:" + offset);
                if (offset > 140) {
                    refreshHeader.setAlpha(1);
                } else {
                    refreshHeader.setAlpha(0);
                }
            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int offset, int extendHeight) {
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int offset, int extendHeight) {
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {
            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int offset, int extendHeight) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int offset, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });
        ivTitle = rootView.findViewById(R.id.iv_bid_home_title);
        tvSlogan = rootView.findViewById(R.id.tv_bid_slogan);
        llFilter = rootView.findViewById(R.id.ll_bid_filter);
        mLLFilterType = rootView.findViewById(R.id.bid_filter_type);
        mLLFilterRank = rootView.findViewById(R.id.bid_filter_rank);
        mTvFilterRank = rootView.findViewById(R.id.bid_tv_rank);
        mLLFilterLevel = rootView.findViewById(R.id.bid_filter_level);
        mTvFilterLevel = rootView.findViewById(R.id.bid_tv_filter_level);
        mTvFilterLevelCount = rootView.findViewById(R.id.bid_tv_filter_level_count);
        mLLQualityInspection = rootView.findViewById(R.id.bid_quality_inspection);
        mTvQualityInspection = rootView.findViewById(R.id.bid_tv_quality_inspection);
        mTvQualityInspectionCount = rootView.findViewById(R.id.bid_tv_quality_inspection_count);
        ll_bid_home_cart_num = rootView.findViewById(R.id.ll_bid_home_cart);
    }

    private void initRefreshRule() {
        // Pull-to-refresh reloads floors, page 1 of products and the cart count; load-more asks
        // for the next product page.
        homeSmartRefresh.setEnablePureScrollMode(false);
        homeSmartRefresh.setEnableRefresh(true);
        homeSmartRefresh.setEnableLoadMore(true);
        homeSmartRefresh.setOnRefreshListener(refreshLayout -> refreshData());
        homeSmartRefresh.setOnLoadMoreListener(refreshLayout -> refreshOnePriceProducts(true));
    }

    private void initRecyclerView() {
        linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        homeRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets this fragment both as its constructor argument and as its callback
        // target.
        homeAdapter = new HomeAdapter(context, this);
        homeAdapter.setCallbackEvent(this);
        homeRecyclerView.setAdapter(homeAdapter);
        homeRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Accumulated before any branch so every later threshold compares against the
                // total scroll.
                mDistance += dy;
                Logs.Debug("test:onePriceFloorIndex->" + onePriceFloorIndex + "findFirstVisibleItemPosition:->" + linearLayoutManager.findFirstVisibleItemPosition());
                int findFirstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                View firstView = linearLayoutManager.findViewByPosition(findFirstVisibleItemPosition);

                //显示暗色状态下的title，和根据位置动态改变透明度
                if ((onePriceFloorIndex == 0 && AgreementHelper.isAgree()) || onePriceFloorIndex != findFirstVisibleItemPosition) {
                    // Taken when the one-price floor is not the first visible item, or when its
                    // index is 0 and the agreement is accepted: the entry point is cleared and the
                    // logo header returns in place of the filter bar.
                    mOnePriceDistance = 0;
                    isVisibleScan(false);
                } else {
                    // The filter bar and search box show only once the floor's top has scrolled
                    // past the pinned title offset.
                    isVisibleScan(firstView != null && firstView.getTop() + onePriceFloorOffset <= 0);

                    // Records the scroll distance at which the floor first reached the top; the
                    // fade ranges below are measured from it.
                    if (mOnePriceDistance == 0) {
                        mOnePriceDistance = mDistance;
                    }

                    // Title fades over the first half of the offset, e.g. start 1000 and offset
                    // 200 give the range 1000 to 1100, so mDistance 1050 yields (1050 - 1000) /
                    // 100 = 0.5. The half uses integer division, so an odd offset such as 201
                    // gives 100.
                    float minHeight = mOnePriceDistance;
                    float maxHeight = mOnePriceDistance + onePriceFloorOffset / 2;
                    Logs.Debug("test:mDistance->" + mDistance + "minheight:->" + minHeight + "maxheight:->" + maxHeight);
                    if (mDistance <= minHeight) {
                        Logs.Debug("test:currentY <= minHeight");
                        changeTitleBarStats(0);
                    } else if (mDistance >= maxHeight) {
                        Logs.Debug("test:currentY >= maxHeight");
                        changeTitleBarStats(1);
                    } else {
                        Logs.Debug("test:currentY >= other   fraction:" + (((float) (mDistance - mOnePriceDistance)) / ((float) onePriceFloorOffset)));
                        changeTitleBarStats((mDistance - minHeight) / (onePriceFloorOffset / 2));
                    }

                    // Search box fades in over the second half: with the same numbers the range is
                    // 1100 to 1200, and mDistance 1150 gives 0.5. When the offset is 0 or 1 both
                    // ranges collapse and only the 0 and 1 branches can run.
                    minHeight += onePriceFloorOffset;
                    if (mDistance <= maxHeight) {
                        changeSearchBarStats(0);
                    } else if (mDistance >= minHeight) {
                        changeSearchBarStats(1);
                    } else {
                        changeSearchBarStats((mDistance - maxHeight) / (onePriceFloorOffset / 2));
                    }
                }

                // Slogan fades over the first 24dp of scroll; at a density of 2 that is 48px, so
                // mDistance 24 gives alpha 0.5.
                float sloganHeight = UITools.dip2px(context, 24);
                if (mDistance <= 0) {
                    changeSloganBarStats(0);
                } else if (mDistance >= sloganHeight) {
                    changeSloganBarStats(1);
                } else {
                    changeSloganBarStats(mDistance / (sloganHeight));
                }
            }
        });
    }

    /**
     * Switches between two header states: filter bar plus search box (logo, query and scan icons
     * hidden) or logo header; the scan icon is made visible again only when the agreement is
     * accepted.
     */
    private void isVisibleScan(boolean isVisible) {
        if (isVisible) {
            llFilter.setVisibility(View.VISIBLE);
            rlSearch.setAlpha(1);
            ivQuery.setAlpha(0f);
            ivScan.setAlpha(0f);
            ivScan.setVisibility(View.GONE);
            ivTitle.setAlpha(0f);
        } else {
            llFilter.setVisibility(View.INVISIBLE);
            rlSearch.setAlpha(0);
            ivQuery.setAlpha(1f);
            ivScan.setAlpha(1f);
            if (AgreementHelper.isAgree()) {
                ivScan.setVisibility(View.VISIBLE);
            }
            ivTitle.setAlpha(1f);
        }
    }

    /**
     * Skips the update only when both the last and the new fraction are 0; any other value is
     * applied, as alpha 1 - f.
     */
    public void changeSloganBarStats(float f) {
        if (sloganLastF == 0 && f == sloganLastF) {
            return;
        }
        tvSlogan.setAlpha(1 - f);
        sloganLastF = f;
    }

    /**
     * Logo, query and scan icons share one alpha, 1 - f, so they fade out together as f goes from
     * 0 to 1.
     */
    public void changeTitleBarStats(float f) {
        if (titleLastF == 0 && f == titleLastF) {
            return;
        }
        float v = 1 - f;
        ivTitle.setAlpha(v);
        ivQuery.setAlpha(v);
        ivScan.setAlpha(v);
        titleLastF = f;
    }

    /**
     * The search box alpha follows f directly, the reverse of the title icons.
     */
    public void changeSearchBarStats(float f) {
        if (searchLastF == 0 && f == searchLastF) {
            return;
        }
        rlSearch.setAlpha(f);
        searchLastF = f;
    }


    /**
     * Posts Otto action 18 carrying the hidden flag as text; on becoming visible it resumes page
     * statistics and asks for a push message.
     */
    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        BusEvent event = new BusEvent();
        event.setAction(18);
        event.setContent(isHidden + "");
        BusProvider.getInstance().post(event);
        isVisibleToUser = !isHidden;
        if (isVisibleToUser) {
            JiujiStatistics.INSTANCE.onResumed(this);
            presenter.getPushMessageInfo(context);
        }
    }

    /**
     * Detaches the presenter before the view is destroyed, then ends the RxBus subscription.
     */
    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView(context);
        }
        super.onDestroyView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * All eight views share onClick, which dispatches on view id.
     */
    private void initClickMethod() {
        View[] views = new View[]{ivScan, ivCart, ivQuery, mLLFilterType, mLLFilterRank, mLLFilterLevel, mLLQualityInspection, rlSearch};
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    /**
     * Requests the permission group coded 4103 and opens the "bid_capture" route only if it is
     * granted.
     */
    private void openCapture() {
        JiujiRxPermissions rxPermission = new JiujiRxPermissions(requireActivity());
        rxPermission.request(4103, (granted, permissions) -> {
            if (granted) {
                new MDRouters.Builder().build("bid_capture").create(context).go();
            }
        });
    }

    /**
     * Creates the presenter and requests brands; the sort list pairs each label with the sort code
     * sent to the server (0 default, 2 and 1 one-price high/low, 3 and 4 level high/low), with
     * only the first selected.
     */
    private void setUp() {
        presenter = new HomePresenter(this);
        presenter.getBrand(context);
        sortByBeans = new ArrayList<>();
        sortByBeans.add(new BidSortByBean("默认排序", 0, true));
        sortByBeans.add(new BidSortByBean("一口价从高到低", 2, false));
        sortByBeans.add(new BidSortByBean("一口价从低到高", 1, false));
        sortByBeans.add(new BidSortByBean("等级从高到低", 3, false));
        sortByBeans.add(new BidSortByBean("等级从低到高", 4, false));
        // Layer 4 is the content layer (stateContentView uses it, errors use 2); tapping the
        // loading layout retries refreshData.
        homeLoading.prepare();
        homeLoading.setDisplayViewLayer(4);
        homeLoading.setOnClickListener(v -> refreshData());
        refreshData();
        presenter.getPushMessageInfo(context);
        BusProvider.getInstance().register(this);

        // Casts the host activity, so the fragment needs an AppCompatActivity host.
        mQualityInspectionWarehouseHelper = new QualityInspectionWarehouseHelper((AppCompatActivity) getActivity());
        // An empty selection hides the count badge; otherwise the label is shown and stored, the
        // store ids are kept, and page 1 is requested again.
        mQualityInspectionWarehouseHelper.setSelectListener((selectedStr, selectedProIndex, ids) -> {
            if (TextUtils.isEmpty(selectedStr)) {
                mTvQualityInspectionCount.setVisibility(View.GONE);
            } else {
                mTvQualityInspectionCount.setText(selectedStr);
                mTvQualityInspectionCount.setVisibility(View.VISIBLE);
            }
            mHomeFilterData.setStoreCountStr(selectedStr);
            storeStr = ids;
            refreshOnePriceProducts(false);
        });
        // On dismiss the store filter label is returned to its closed look.
        mQualityInspectionWarehouseHelper.setDismissListener(() -> mQualityInspectionWarehouseHelper.updateTopFilterView(mTvQualityInspection, false, R.mipmap.sort_down_pro
                , UITools.dip2px(context, 12)));

        mProductLevelDialogHelper = new ProductLevelDialogHelper((AppCompatActivity) getActivity());
        // Same flow as the store filter: the level label and ids are kept and page 1 is requested
        // again.
        mProductLevelDialogHelper.setSelectListener((selectedStr, selectedProIndex, ids) -> {
            if (TextUtils.isEmpty(selectedStr)) {
                mTvFilterLevelCount.setVisibility(View.GONE);
            } else {
                mTvFilterLevelCount.setText(selectedStr);
                mTvFilterLevelCount.setVisibility(View.VISIBLE);
            }
            mHomeFilterData.setLevelCountStr(selectedStr);
            levelStr = ids;
            refreshOnePriceProducts(false);
        });
        mProductLevelDialogHelper.setDismissListener(() -> mProductLevelDialogHelper.updateTopFilterView(mTvFilterLevel, false, R.mipmap.sort_down_pro
                , UITools.dip2px(context, 12)));
    }

    /**
     * Each resume refreshes page 1 and the cart count, asks for a push message while visible, then
     * reconciles the header with the agreement state.
     */
    @Override
    public void onResume() {
        super.onResume();
        JiujiStatistics.INSTANCE.onResumed(this);
        updateCartCount();
        refreshOnePriceProducts(false);
        if (isVisibleToUser) {
            presenter.getPushMessageInfo(context);
        }
        showAgreemen();
    }

    /**
     * Uses the scan icon's visibility as the record of which agreement state is displayed: a newly
     * accepted agreement shows scan and cart and reloads all data, a revoked one hides them.
     */
    private void showAgreemen() {
        if (AgreementHelper.isAgree() && ivScan.getVisibility() == View.GONE) {
            ivScan.setVisibility(View.VISIBLE);
            ivCart.setVisibility(View.VISIBLE);
            refreshData();
        }
        if (!AgreementHelper.isAgree() && ivScan.getVisibility() == View.VISIBLE) {
            ivScan.setVisibility(View.GONE);
            ivCart.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Action 110063 carries a NewUserInfo; one PwdWeakDialog is created lazily and reused for
     * later events.
     */
    @Subscribe
    public void onPostEvent(BusEvent busEvent) {
        switch (busEvent.getAction()) {
            case 110063:
                if (mPwdWeakDialog == null) {
                    mPwdWeakDialog = new PwdWeakDialog();
                }
                NewUserInfo info = (NewUserInfo) busEvent.getObject();
                mPwdWeakDialog.showWeakPwdPrompt(info.getPwdFlag(), info.getPwdMsgTip());
                break;
        }
    }

    /**
     * Keeps only actions 9, 17 and 19; distinct() also drops any event equal to one already
     * received, and results are handled on the main thread.
     */
    private void iniRxBus() {
        subscription = RxBus.getInstance()
                .toObserverable(BusEvent.class)
                .filter(busEvent -> busEvent.getAction() == 9
                        || busEvent.getAction() == 17 || busEvent.getAction() == 19)
                .distinct()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(busEvent -> {
                    // 9 scrolls to the top and refreshes, 17 scrolls to the one-price floor and
                    // opens the panel whose type is parsed from the content text, 19 reloads the
                    // cart count.
                    if (busEvent.getAction() == 9) {
                        onHomeDoubleClick();
                    } else if (busEvent.getAction() == 17) {
                        moveToPosition(onePriceFloorIndex, Integer.parseInt(busEvent.getContent()));
                    } else if (busEvent.getAction() == 19) {
                        updateCartCount();
                    }
                }, throwable -> {
                });
    }

    /**
     * 1筛选2排序3等级4质检仓
     *
     * @param type 滚动后打开的筛选项
     */
    public void moveToPosition(int n, int type) {
        // When the target is among the laid-out children, scrolls by its top plus the pinned
        // offset and, after 500ms, shows the filter bar and opens panel 1 to 4; otherwise it only
        // smooth-scrolls to the position and opens nothing. Example: first child at position 3 and
        // target 5 reads child index 2.
        JiujiStatistics.INSTANCE.onClick("home_oneprice", "", "主页-品牌类型、排序、筛选");
        // 先从RecyclerView的LayoutManager中获取第一项和最后一项的Position
        int firstItem = homeRecyclerView.getChildLayoutPosition(homeRecyclerView.getChildAt(0));
        // Positions of the first and last attached children, used as the visible window.
        int lastItem = homeRecyclerView.getChildLayoutPosition(homeRecyclerView.getChildAt(homeRecyclerView.getChildCount() - 1));
// 判断需要跳转的Item：n是否在显示的第一项和最后一项的里面。
        if (n >= firstItem && n <= lastItem) {
            // 如果当前项在屏幕可显示的项中，则先获取该项距离顶部Margin的具体值，
            // 然后调用 recyclerView.smoothScrollBy(0, top)

            int top = homeRecyclerView.getChildAt(n - firstItem).getTop();
            homeRecyclerView.smoothScrollBy(0, top + onePriceFloorOffset);
            // The 500ms delay lets the smooth scroll run before the filter bar is forced visible
            // and a panel opens under it.
            llFilter.postDelayed(() -> {
                isVisibleScan(true);
                if (type == 1) {
                    openFilter();
                } else if (type == 2) {
                    openSortDialog();
                } else if (type == 3) {
                    openLevelFilterPopupWindow(mLLFilterLevel);
                } else if (type == 4) {
                    openQualityInspectionPopupWindow(mLLQualityInspection);
                }
            }, 500);

        } else {
            homeRecyclerView.smoothScrollToPosition(n);
        }
    }

    private void onHomeDoubleClick() {
        // Scrolls to the top and starts an auto-refresh after 200ms, which reloads through the
        // refresh listener.
        homeRecyclerView.smoothScrollToPosition(0);
        homeSmartRefresh.autoRefresh(200);
    }

    private void refreshData() {
        // Requests floors, page 1 of products and the cart count; the answers arrive through the
        // IHomeView callbacks.
        presenter.getHomeFloorInfo(context);
        refreshOnePriceProducts(false);
        updateCartCount();
    }

    private void refreshOnePriceProducts(boolean isMore) {
        // Example: on page 2 a load-more asks for page 3, anything else asks for page 1; all
        // current filter fields go with the request.
        isLoadMore = isMore;
        mCurrentPage = isLoadMore ? mCurrentPage + 1 : 1;
        presenter.getHomeOnePriceInfo(context, categoryId, brandId, sortby, minPrice, maxPrice, name, idList, storeStr, levelStr, mCurrentPage);
    }

    private void updateCartCount() {
        // Signed-out users get a count of 0 without a request, which hides the badge.
        if (BidTools.isLogin(context, false)) {
            presenter.getCartCount(context);
        } else {
            getCartCountSuccess(0);
        }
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
    public void stateEmptyView() {
        // Configures the loading layout's empty image at 88dp square with a 16dp measure.
        homeLoading.setImgSize(1, UITools.dip2px(context, 88), UITools.dip2px(context, 88), "#000000", 12, UITools.dip2px(context, 16));
    }

    @Override
    public void stateErrorView() {
        // Shows the error layer; tapping it runs refreshData through the listener set in setUp.
        homeLoading.setDisplayViewLayer(2);
    }

    @Override
    public void stateContentView() {
        homeLoading.setDisplayViewLayer(4);
    }

    @Override
    public void getHomeFloorSuccess(List<HomeFloorBean> homePageBeans) {
        if (homeBG.getVisibility() == View.INVISIBLE) {
            homeBG.setVisibility(View.VISIBLE);
        }
        homeAdapter.setHomePageBeanList(agreementData(homePageBeans), homeOnePriceBeans, mHomeFilterData);
        // Ends the pull-to-refresh animation; without agreement the list is not scrolled back to
        // the top.
        homeSmartRefresh.finishRefresh();
        if (AgreementHelper.isAgree()) {
            homeRecyclerView.smoothScrollToPosition(0);
        }
        getOnePriceFloorPosition(agreementData(homePageBeans));
    }

    /**
     * Without agreement, only the last floor is kept. An empty list is returned as it is.
     */
    private List<HomeFloorBean> agreementData(List<HomeFloorBean> homePageBeans) {
        // Example: four floors without agreement yield subList(3, 4), a one-element view backed by
        // the given list.
        if (AgreementHelper.isAgree() || homePageBeans.isEmpty()) {
            return homePageBeans;
        } else {
            return homePageBeans.subList(homePageBeans.size() - 1, homePageBeans.size());
        }
    }

    @Override
    public void getHomeOnePriceError(String error) {
        // Ends the load-more animation so the footer does not stay spinning, then shows the error
        // text.
        homeSmartRefresh.finishLoadMore();
        BidCustomMsgDialog.showToastDilaog(context, error);
    }

    @Override
    public void getHomeOnePriceSuccess(HomeOnePriceBean homeOnePriceBean) {
        homeSmartRefresh.finishLoadMore();
        // Trusts the server's page number; load-more is turned off once it reaches the page count,
        // e.g. current 3 of 3.
        mCurrentPage = homeOnePriceBean.getCurrent();
        if (mCurrentPage >= homeOnePriceBean.getPages()) {
            homeSmartRefresh.setEnableLoadMore(false);
        } else {
            homeSmartRefresh.setEnableLoadMore(true);
        }
        // A page-1 answer replaces the list; a load-more answer appends; null records leave
        // nothing to add.
        if (!isLoadMore) {
            homeOnePriceBeans.clear();
        }
        if (homeOnePriceBean.getRecords() != null)
            homeOnePriceBeans.addAll(homeOnePriceBean.getRecords());

        // Passes null floors with the updated product list and labels.
        homeAdapter.setHomePageBeanList(null, homeOnePriceBeans, mHomeFilterData);
    }

    @Override
    public void onClick(View v) {
        // Each filter button closes the other panels before opening its own, so at most one is
        // left showing; the search box and query icon open the same search screen.
        int id = v.getId();
        if (id == R.id.iv_bid_home_scan) {
            openCapture();
            JiujiStatistics.INSTANCE.onClick("home_scan", "", "主页-扫码");
        } else if (id == R.id.iv_bid_home_cart) {
            if (BidTools.isLogin(context, true)) {
                new MDRouters.Builder().build("app_cartInfo").create(context).go();
            }
            JiujiStatistics.INSTANCE.onClick("home_shopcart", "", "主页-购物车");
        } else if (id == R.id.bid_filter_type) {
            closeSortDialog();
            closeQualityInspectionPopupWindow();
            closeLevelFilterPopupWindow();
            openFilter();
        } else if (id == R.id.bid_filter_rank) {
            closeFilter();
            closeQualityInspectionPopupWindow();
            closeLevelFilterPopupWindow();
            openSortDialog();
        } else if (id == R.id.bid_filter_level) {
            closeFilter();
            closeSortDialog();
            closeQualityInspectionPopupWindow();
            closeLevelFilterPopupWindow();
            openLevelFilterPopupWindow(v);
        } else if (id == R.id.bid_quality_inspection) {
            closeFilter();
            closeSortDialog();
            openQualityInspectionPopupWindow(v);
        } else if (id == R.id.iv_bid_home_query) {
            BidListSearchAuctionActivity.Companion.startActivity(context);
            JiujiStatistics.INSTANCE.onClick("home_search", "", "主页-搜索");
        } else if (id == R.id.bid_home_rl_search) {
            BidListSearchAuctionActivity.Companion.startActivity(context);
            JiujiStatistics.INSTANCE.onClick("home_search", "", "主页-搜索");
        }
    }

    /**
     * 排序条件
     */
    private void openSortDialog() {
        // Picking an entry stores its sort code and label, requests page 1 and dismisses the
        // popup.
        if (sortByBeans == null || sortByBeans.size() <= 0) {
            return;
        }
        openSortPopWindow(mLLFilterRank, sortByBeans, bean -> {
            sortby = bean.getSort();
            mHomeFilterData.setSortStr(bean.getName());
            refreshOnePriceProducts(false);
            mPpopupWindowSort.dismiss();
        });
    }

    /**
     * 筛选展开
     */
    private void openSortPopWindow(LinearLayout filterLayout, List<BidSortByBean> list, RecyclerViewCallBack<BidSortByBean> callBack) {
        // Works as a toggle: if the sort popup is showing, closing it is the whole action. The
        // popup is built once and later calls only swap its list and callback.
        if (closeSortDialog()) {
            return;
        }
        updateTopFilterView(filterLayout, true, R.mipmap.sort_red_top, UITools.dip2px(context, 12));

        if (mPpopupWindowSort != null) {
            mTopFilterAdapter.setCallBack(callBack);
            mTopFilterAdapter.setDataList(list);
            mPpopupWindowSort.showAsDropDown(llFilter);
            mPpopupWindowSort.setOnDismissListener(() -> updateTopFilterView(filterLayout, false, R.mipmap.sort_down_pro
                    , UITools.dip2px(context, 12)));
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.bid_layout_bid_topsort, null);
        RecyclerView recyclerView = view.findViewById(R.id.bid_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mPpopupWindowSort = new PopupWindow(view);
        // Tapping the popup's root view dismisses it.
        view.setOnClickListener(v -> mPpopupWindowSort.dismiss());

        mTopFilterAdapter = new BidTopFilterAdapter(context);
        mTopFilterAdapter.setDataList(list);
        mTopFilterAdapter.setCallBack(callBack);
        recyclerView.setAdapter(mTopFilterAdapter);

        // The popup spans the screen width; its height starts as MATCH_PARENT and the static
        // showAsDropDown may replace it.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        mPpopupWindowSort.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        mPpopupWindowSort.setWidth(w_screen);

        mPpopupWindowSort.setBackgroundDrawable(new ColorDrawable());
        showAsDropDown(mPpopupWindowSort, llFilter, 0, 0);
        mPpopupWindowSort.showAsDropDown(llFilter);
        // On dismiss the rank label returns to its closed colour and arrow.
        mPpopupWindowSort.setOnDismissListener(() -> updateTopFilterView(filterLayout, false, R.mipmap.sort_down_pro
                , UITools.dip2px(context, 12)));
    }

    /**
     * 关闭筛选
     *
     * @return 是否关闭了正在显示的排序弹窗
     */
    private boolean closeSortDialog() {
        // Returns true only when it actually dismissed a showing popup, which lets
        // openSortPopWindow act as a toggle.
        if (mPpopupWindowSort != null && mPpopupWindowSort.isShowing()) {
            updateTopFilterView(mLLFilterRank, false, R.mipmap.sort_down_pro, UITools.dip2px(context, 12));
            mPpopupWindowSort.dismiss();
            return true;
        }
        return false;
    }

    /**
     * On API 24 and up the height is set to the space between the anchor's bottom and the window's
     * visible bottom, e.g. 2000 - 600 = 1400; the anchor's context must be an Activity for the
     * cast.
     */
    public static void showAsDropDown(PopupWindow popupWindow, View anchor, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            //warning:anchor是该窗口锚点控件
            Activity activity = (Activity) anchor.getContext();
            Rect visibleFrames = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrames);
            // The window's visible bottom minus the anchor's bottom gives the room left under the
            // anchor.
            int height = visibleFrames.bottom - visibleFrame.bottom;
            popupWindow.setHeight(height);
        }
        popupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    /**
     * 调用混合筛选
     */
    private void openFilter() {
        // Without brand data it only shows a toast; a second tap closes the open filter instead of
        // adding another.
        if (brandBeans == null || brandBeans.size() == 0) {
            BidCustomMsgDialog.showToastDilaog(context, "没有筛选数据");
            return;
        }
        if (closeFilter()) {
            return;
        }
        updateTopFilterView(mLLFilterType, true, R.mipmap.sort_red_top, UITools.dip2px(context, 12));
        // The filter fragment starts from the current category, brand and ids and reports back
        // through changeFilter and onFilterClose.
        BidFilterFragmentBid bidFilterFragment = BidFilterFragmentBid.newInstance(brandBeans, categoryId, brandId, idList, "");
        bidFilterFragment.setBidFilterChangeListener(this);
        Fade fade = new Fade();
        fade.setInterpolator(new AccelerateInterpolator());
        fade.setDuration(100);
        bidFilterFragment.setEnterTransition(fade);
        bidFilterFragment.setExitTransition(fade);
        // Added to the parent fragment manager under its class name, the tag closeFilter looks up.
        getParentFragmentManager().beginTransaction().add(R.id.bid_fragment_container_filter, bidFilterFragment,
                BidFilterFragmentBid.class.getName()).commit();
    }

    private void closeQualityInspectionPopupWindow() {
        // Resets the store label to its closed look and dismisses the helper's popup.
        mQualityInspectionWarehouseHelper.updateTopFilterView(mTvQualityInspection, false, R.mipmap.sort_down_pro
                , UITools.dip2px(context, 12));
        mQualityInspectionWarehouseHelper.dismissPopupWindow();
    }

    private void openQualityInspectionPopupWindow(View v) {
        // Shows the store label as open and the helper's popup under the clicked view with the
        // "auctioning" argument.
        mQualityInspectionWarehouseHelper.updateTopFilterView(mTvQualityInspection, true, R.mipmap.sort_red_top
                , UITools.dip2px(context, 12));
        mQualityInspectionWarehouseHelper.showPopupWindow(v, "auctioning");
    }

    private void closeLevelFilterPopupWindow() {
        // Resets the level label to its closed look and dismisses the helper's popup.
        mProductLevelDialogHelper.updateTopFilterView(mTvFilterLevel, false, R.mipmap.sort_down_pro
                , UITools.dip2px(context, 12));
        mProductLevelDialogHelper.dismissPopupWindow();
    }

    private void openLevelFilterPopupWindow(View v) {
        // Shows the level label as open and the helper's popup under the clicked view with the
        // "auctioning" argument.
        mProductLevelDialogHelper.updateTopFilterView(mTvFilterLevel, true, R.mipmap.sort_red_top
                , UITools.dip2px(context, 12));
        mProductLevelDialogHelper.showPopupWindow(v, "auctioning");
    }

    /**
     * 关闭混合筛选
     */
    private boolean closeFilter() {
        // Returns true when a filter fragment was found and removed; commitAllowingStateLoss lets
        // the removal go through even after the state has been saved.
        if (getParentFragmentManager().findFragmentByTag(BidFilterFragmentBid.class.getName()) != null) {
            getParentFragmentManager().beginTransaction().remove(getParentFragmentManager().findFragmentByTag(BidFilterFragmentBid.class.getName())).commitAllowingStateLoss();
            return true;
        }
        return false;
    }

    private void updateTopFilterView(LinearLayout filterLayout, boolean isOpen, int drawableId, int padded) {
        // The layout's first child must be a TextView; with no children the method returns without
        // changes.
        TextView view = (TextView) filterLayout.getChildAt(0);
        if (view == null) {
            return;
        }
        if (isOpen) {
            // Open filters use colour bid_c_ffa10e, closed ones bid_c_171a1d; the arrow drawable
            // is drawn padded pixels square at the text's end.
            view.setTextColor(ContextCompat.getColor(context, R.color.bid_c_ffa10e));
        } else {
            view.setTextColor(ContextCompat.getColor(context, R.color.bid_c_171a1d));
        }
        Drawable nav_up = ContextCompat.getDrawable(context, drawableId);
        nav_up.setBounds(0, 0, padded, padded);
        view.setCompoundDrawables(null, null, nav_up, null);
    }

    @Override
    public void onFilterClose() {
        updateTopFilterView(mLLFilterType, false, R.mipmap.sort_down_pro, UITools.dip2px(context, 12));
    }

    @Override
    public void changeFilter(int categoryId, int brandId, String idList) {
        // Stores the chosen filter and requests page 1 with it.
        this.categoryId = categoryId;
        this.brandId = brandId;
        this.idList = idList;
        refreshOnePriceProducts(false);
    }

    /**
     * Name and price bounds sent with each one-price request.
     */
    private String name;
    private String minPrice;
    private String maxPrice;

    /**
     * 获取一口价楼层的位置并赋值
     */
    private void getOnePriceFloorPosition(List<HomeFloorBean> homeFloorBeans) {
        // Scans for the first floor of type 5 on an io thread and sets its index on the main
        // thread. Example: types [1, 3, 5, 5] give 2; doOnSubscribe first resets the index to 0,
        // which is kept when there is no match.
        Observable.create(subscriber -> {
            if (homeFloorBeans != null) {
                for (int i = 0; i < homeFloorBeans.size(); i++) {
                    if (homeFloorBeans.get(i).getFloortype() == 5) {
                        subscriber.onNext(i);
                        break;
                    }
                }
            }
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> onePriceFloorIndex = 0)
                .subscribe(o -> {
                    onePriceFloorIndex = (int) o;
                }, throwable -> {
                    LogUtils.e(throwable.getMessage());
                });
    }

    @Override
    public void setOnePriceOffsetHeight(int offsetHeight) {
        // Height reported through the view contract; the scroll fades and moveToPosition read it.
        onePriceFloorOffset = offsetHeight;
    }

    @Override
    public void getCartCountSuccess(int count) {
        Logs.Debug("msgCount:mainactivity->" + SharePreferenceManager.getUnReadMsgNum());
        // The badge is created once, attached to the cart container, and reused for later counts.
        if (bvCartCOunt == null) {
            bvCartCOunt = new BadgeView(context);
            bvCartCOunt.setTargetView(ll_bid_home_cart_num);
            bvCartCOunt.setTextSize(10);
            bvCartCOunt.setBackground(context.getResources().getDrawable(R.drawable.bg_origin));
        }

        // Example: 150 shows "99+", 7 shows 7, and 0 or less sets "0" with hide-on-null so the
        // badge disappears.
        if (count > 0) {
            if (count > 99) {
                bvCartCOunt.setText("99+");
            } else {
                bvCartCOunt.setBadgeCount(count);
            }
        } else {
            bvCartCOunt.setText("0");
            bvCartCOunt.setHideOnNull(true);
        }
    }

    @Override
    public void getBrandSuccess(List<NewBrandBean> newBrandBeans) {
        // Kept for openFilter, which checks this list before opening the filter fragment.
        brandBeans = newBrandBeans;
    }

    @Override
    public void getPushMessage(HomePushMsgBean msgBean) {
        // A dialog appears only while the fragment is visible and the message asks for an alert.
        if (isVisibleToUser) {
            if (msgBean.getNeedShowAlert()) {
                showAlterDialog(msgBean);
            }
        }
    }

    private void showAlterDialog(HomePushMsgBean msgBean) {
        // A dialog still showing from an earlier message is dismissed before a new one is built.
        if (mPushMsgDialog != null && mPushMsgDialog.getDialog().isShowing()) {
            mPushMsgDialog.dismiss();
        }
        String content = "";
        String url = "";
        String btnText = "";
        // Missing message info or button leaves the content, url and button text as empty strings.
        if (msgBean.getMessageInfo() != null) {
            content = Tools.isEmpty(msgBean.getMessageInfo().getContent()) ? "" : msgBean.getMessageInfo().getContent();
            url = Tools.isEmpty(msgBean.getMessageInfo().getUrl()) ? "" : msgBean.getMessageInfo().getUrl();
        }

        if (msgBean.getButton() != null) {
            btnText = Tools.isEmpty(msgBean.getButton().getText()) ? "" : msgBean.getButton().getText();
        }
        // Visibility is checked again before the dialog is built.
        if (!isVisibleToUser) {
            return;
        }
        String finalUrl = url;
        // The single button opens the message's url route; the dialog is made non-cancelable so
        // only the button closes it.
        mPushMsgDialog = BidCustomMsgDialog.showMsgDialogClickOne(context,
                msgBean.getDialogTitle(),
                content,
                btnText,
                false, (dialog, whichButton) -> {
                    new MDRouters.Builder().build(finalUrl).create(context).go();
                }
        );
        if (mPushMsgDialog != null) {
            mPushMsgDialog.getDialog().setCancelable(false);
        }
    }

    @Override
    public String getScreenUrl() {
        // Page identifier returned to the statistics library through IPageAutoTracker.
        return "app/native/homeMain";
    }
}
