/*
 * Shows a paged list of repair and return orders filtered by the status passed to newInstance,
 * with pull-to-refresh, load-more and a bottom bar for shipping chosen orders back.
 * RefundPresenter fetches pages and calls back refreshData or loadMoreData; both store the
 * response, clear select-all and run uppadeData, which marks shippable orders and hands the list
 * to RefundAdapter. Ticking items (adapter callback) or the select-all row keeps selectCount and
 * the select-all checkbox in step, and the ship button sends the chosen ids to the
 * "refund_delivery" route. The fragment registers on the Otto bus in onCreate and unregisters in
 * onDestroy, so posted events with action 20 reload page 1 while it is alive.
 */
package com.ch999.bidlib.base.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidbase.utils.RxTimer;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.RefundAdapter;
import com.ch999.bidlib.base.base.LazyFragmentBid;
import com.ch999.bidlib.base.bean.MyRefundOrderBeanNew;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.RefundPresenter;
import com.ch999.commonUI.UITools;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class RefundFragmentBid extends LazyFragmentBid implements BidMainContract.IRefundView {

    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    private RefundAdapter refundAdapter;
    private LoadingLayout loadingLayout;
    public static final int STATUS_ALL = 0;
    /**
     * 处理中
     */
    public static final int STATUS_ING = 1;
    /**
     * 待寄货
     */
    public static final int STATUS_CHECK = 2;
    /**
     * 已完成
     */
    public static final int STATUS_OVER = 3;

    /**
     * Tab status from the arguments; getType maps it to the query type sent to the presenter.
     */
    private int status;
    private BidMainContract.IRefundPresenter presenter;
    /**
     * Latest server response; null until the first load, and its current and total page decide
     * whether load-more continues.
     */
    private MyRefundOrderBeanNew myOrderBean;
    private static final String PARAM_STATUS = "workStatus";
    private int fahuoCount;//需要发货的订单数量
    private int selectCount;//选择发货的订单数
    private LinearLayout llFahuo;
    private LinearLayout llCheckAll;
    private CheckBox cbCheckAll;
    private boolean isCheckAll;//是否全选
    /**
     * Set by refreshData and appended to by loadMoreData, so it is null before the first response
     * arrives.
     */
    private List<MyRefundOrderBeanNew.RefundsBean> refundsBeans;//返修退货订单列表
    private TextView tvFahuo;
    private TextView tvViewAddress;
    /**
     * @param workStatus 0全部，1处理中，2待寄货，3已完成
     */
    public static RefundFragmentBid newInstance(int workStatus) {
        Bundle args = new Bundle();
        args.putInt(PARAM_STATUS, workStatus);
        RefundFragmentBid fragment = new RefundFragmentBid();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bid_fragment_refund;
    }

    @Override
    protected void initDataAndView() {
        // Order matters: status must be read before setUp calls refresh, views must exist before
        // setUp touches loadingLayout, and the adapter is built after setUp so it receives a
        // non-null presenter.
        initData();
        findViewById();
        initRefreshRule();
        setUp();
        initRecycleView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getInstance().register(this);
    }

    @Override
    public void onDestroyView() {
        // Detach the presenter with the view so later responses are not delivered to a destroyed
        // layout.
        if (presenter != null) presenter.detachView(context);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        RxTimer.INSTANCE.cancel();
    }

    private void initData() {
        // Relies on arguments set by newInstance; a missing key reads as 0, which is STATUS_ALL.
        status = getArguments().getInt(PARAM_STATUS);
    }

    private void findViewById() {
        loadingLayout = (LoadingLayout) rootView.findViewById(R.id.bid_loading_layout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.bid_recycler_view);
        smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.bid_refresh_layout);
        llFahuo = (LinearLayout) rootView.findViewById(R.id.bid_ll_refund_fahuo);
        llCheckAll = (LinearLayout) rootView.findViewById(R.id.ll_refund_checkall);
        cbCheckAll = (CheckBox) rootView.findViewById(R.id.cb_refund_checkall);
        tvFahuo = (TextView) rootView.findViewById(R.id.tv_refund_fahuo);
        tvViewAddress = (TextView) rootView.findViewById(R.id.tv_refund_view_address);
        // Flips the flag, then uppadeData sets every shippable order's selection to the new value
        // and recounts selectCount.
        llCheckAll.setOnClickListener(v -> {
            if (isCheckAll) {
                isCheckAll = false;
                cbCheckAll.setChecked(false);
                uppadeData();
            } else {
                isCheckAll = true;
                cbCheckAll.setChecked(true);
                uppadeData();
            }
        });
        tvFahuo.setOnClickListener(v -> {
            // selectCount is kept current by uppadeData and the adapter's itemChecked callback;
            // with nothing chosen only a toast is shown.
            if (this.selectCount == 0) {
                BidToastUtils.shortToast(context, "请选择需要发货的订单");
            } else {
                intentBackGoods();
            }

        });

        tvViewAddress.setOnClickListener(v -> {
            // Shows the return address from the last response; the first button copies it to the
            // clipboard, the second just closes the dialog.
            BidCustomMsgDialog.showMsgDialogClickTwo(context, "邮寄地址信息", myOrderBean.getRefundAddressInfo(), "复制", "好的", false, (dialog, which) -> {
                try {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Simple text", myOrderBean.getRefundAddressInfo());
                    cm.setPrimaryClip(clipData);
                } catch (NullPointerException e) {
                    Logs.Debug("Clipboard bug");
                } catch (IllegalStateException ex) {
                    Logs.Debug("Clipboard bug");
                }
                BidToastUtils.shortToast(context, "已复制");
            }, (dialog, which) -> dialog.dismiss());
        });
    }

    private void intentBackGoods() {
        // Collect orders the user ticked across all loaded pages.
        List<MyRefundOrderBeanNew.RefundsBean> mlist = new ArrayList<>();
        for (MyRefundOrderBeanNew.RefundsBean refundsBean : refundsBeans) {
            if (refundsBean.isSelected()) {
                mlist.add(refundsBean);
            }
        }
        Bundle bundle = new Bundle();
        StringBuilder builder=new StringBuilder();
        // Joins ids with commas and no trailing comma, for example ids 12, 15 and 20 give
        // "12,15,20".
        for (int i=0;i<mlist.size();i++){
            MyRefundOrderBeanNew.RefundsBean bean=mlist.get(i);
            if (i==mlist.size()-1){
                builder.append(bean.getId());
            }else {
                builder.append(bean.getId());
                builder.append(",");
            }
        }
        bundle.putString("refundIds", builder.toString());
        new MDRouters.Builder().build("refund_delivery").bind(bundle).create(context).go();
    }


    private void initRefreshRule() {
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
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
        // loadMoreEnable also ends the load-more animation and marks no more data when the last
        // page is reached.
        if (loadMoreEnable()) {
            // Requests the page after the one last received.
            presenter.getMyRefundOrderList(context, myOrderBean.getCurrentPage() + 1, getType());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void refresh() {
        // Always reloads from page 1; does nothing before setUp has created the presenter.
        if (presenter != null)
            presenter.getMyRefundOrderList(context, 1, getType());
    }

    private void initRecycleView() {
        refundAdapter = new RefundAdapter(context,presenter);
        recyclerView.setAdapter(refundAdapter);
        refundAdapter.setCallBack(new RefundAdapter.RefundListCallBack() {
            @Override
            public void itemChecked() {

                // Recounts from scratch over the whole list rather than adjusting by one, so the
                // count cannot drift; with 3 shippable orders and 2 ticked the select-all box is
                // unchecked, with all 3 ticked it is checked.
                selectCount = 0;
                for (MyRefundOrderBeanNew.RefundsBean refundsBean : refundsBeans) {
                    if (refundsBean.isSelected()) {
                        selectCount++;
                    }
                }
                if (selectCount == fahuoCount) {
                    cbCheckAll.setChecked(true);
                    isCheckAll = true;
                } else {
                    cbCheckAll.setChecked(false);
                    isCheckAll = false;
                }
            }

            @Override
            public void moveTo(int type) {

            }

            @Override
            public void callBack(MyRefundOrderBeanNew.RefundsBean bean) {

            }

        });
    }

    private void setUp() {
        presenter = new RefundPresenter(this);
        loadingLayout.prepare();
        loadingLayout.setDisplayViewLayer(0);
        // Tapping the loading layout resets it to the same layer as on start and retries the load.
        loadingLayout.setOnClickListener(
                v -> {
                    loadingLayout.setDisplayViewLayer(0);
                    refresh();
                }
        );
        // Initial load of page 1.
        refresh();
    }

    /**
     * 页面状态转换为接口查询类型
     */
    private int getType() {
        // Tab to query type: 0 gives 1, 1 gives 2, 2 gives 3, and any other value, including
        // STATUS_OVER, gives 0.
        switch (status) {
            case STATUS_ALL:
                return 1;
            case STATUS_ING:
                return 2;
            case STATUS_CHECK:
                return 3;
            default:
                return 0;
        }
    }

    @Override
    public void stateEmptyView() {
        // Only resizes the loading layout's image and text; it does not switch the displayed
        // layer.
        loadingLayout.setImgSize(1,
                UITools.dip2px(context, 88),
                UITools.dip2px(context, 88),
                "#000000",
                12,
                UITools.dip2px(context, 16));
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
    public void refreshData(MyRefundOrderBeanNew data) {
        // Replaces the list with the first page and clears any previous selection.
        this.myOrderBean = data;
        refundsBeans = myOrderBean.getRefunds();
        isCheckAll = false;
        cbCheckAll.setChecked(false);
        uppadeData();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void loadMoreData(MyRefundOrderBeanNew data) {
        this.myOrderBean = data;
        // Appends the new page to the existing list; because select-all is cleared, uppadeData
        // also unticks shippable orders on earlier pages.
        refundsBeans.addAll(myOrderBean.getRefunds());
        isCheckAll = false;
        cbCheckAll.setChecked(false);
        uppadeData();
        smartRefreshLayout.finishLoadMore();
    }

    private void uppadeData() {
        // Each order gets a fahuoType: type 2 with no express number and status 2 gives 1
        // (shippable, counted, selection forced to isCheckAll); type 2 with an express number
        // gives 2; everything else gives 0. For example a list of one type-2, status-2 order
        // without a number and one type-2 order with a number yields fahuoCount 1.
        fahuoCount = 0;
        selectCount = 0;
        for (MyRefundOrderBeanNew.RefundsBean refundsBean : refundsBeans) {
            if (refundsBean.getType() == 2) {
                if (Tools.isEmpty(refundsBean.getExpressNo())) {
                    if (refundsBean.getStatus() == 2) {
                        refundsBean.setFahuoType(1);
                        fahuoCount++;
                        refundsBean.setSelected(isCheckAll);
                        if (isCheckAll) {
                            selectCount++;
                        }
                    } else {
                        refundsBean.setFahuoType(0);
                    }
                } else {
                    refundsBean.setFahuoType(2);
                }

            } else {
                refundsBean.setFahuoType(0);
            }
        }

        // The ship bar appears only when at least one order can be shipped, and the adapter is
        // told the same.
        llFahuo.setVisibility(fahuoCount > 0 ? View.VISIBLE : View.GONE);
        refundAdapter.setSublist(refundsBeans, fahuoCount > 0);
    }

    @Override
    public boolean loadMoreEnable() {
        // False before the first response or on the last page, for example currentPage 2 with
        // totalPage 2.
        boolean b = myOrderBean != null && myOrderBean.getCurrentPage() < myOrderBean.getTotalPage();
        if (!b) {
            smartRefreshLayout.finishLoadMore();
        }
        setLoadMoreEnable(b);
        return b;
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

    @Override
    public void agreeRefundSucc(boolean b) {
        // Reload only when the presenter reports success.
        if (b) {
            refresh();
        }
    }

    @Override
    public void refuseRefundSucc(String routerName) {
        // Reloads the list, then opens the route the presenter supplies with isReapply set to
        // "true".
        refresh();
        Bundle bundle = new Bundle();
        bundle.putString("isReapply", "true");
        new MDRouters.Builder().build(routerName).bind(bundle).create(context).go();
    }

    /**
     * 设置加载更多是否可用
     */
    private void setLoadMoreEnable(boolean b) {
        // No-more-data is the inverse of whether loading more is possible.
        if (b) {
            smartRefreshLayout.setNoMoreData(false);
        } else {
            smartRefreshLayout.setNoMoreData(true);
        }
    }

    @Subscribe
    public void onPostEvent(BusEvent event) {
        // Action 20 on the bus triggers a reload of page 1; other actions are ignored.
        if (event.getAction() == 20) {
            refresh();
        }
    }
}
