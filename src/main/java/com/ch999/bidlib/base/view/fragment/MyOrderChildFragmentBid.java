/*
 * Lists one order category page by page, with merged payment in the wait-pay category.
 * initDataAndView reads the type argument, builds the presenter and adapter, and wires
 * pull-to-refresh, load-more and retry. It then subscribes to two buses and loads page 1, and the
 * presenter answers in refreshData or loadMoreData. page and lastPageSize carry the paging state
 * between calls. In the wait-pay category the selection flags on the order beans feed the merged
 * total and the select-all box, and onDestroyView releases everything registered here.
 */
package com.ch999.bidlib.base.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidbase.utils.RxBus;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.MyOrderAdapter;
import com.ch999.bidlib.base.base.LazyFragmentBid;
import com.ch999.bidlib.base.bean.MyOrderBean;
import com.ch999.bidlib.base.bean.UserBuyerInfoData;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.MyOrderChildPresenter;
import com.ch999.bidlib.databinding.BidFragmentMyOrderChildBinding;
import com.ch999.commonUI.UITools;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.monkeylu.fastandroid.safe.SafeDialogHandler;
import com.ch999.View.MDProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 我的订单-单个分类（tabVal）下的订单列表；待付款分类可勾选订单合并付款
 */
public class MyOrderChildFragmentBid extends LazyFragmentBid implements BidMainContract.IMyOrderChildView, BidMainContract.IOrderButtonView {
    private static final String PARAM_TYPE = "type";
    /**
     * Page size sent with every request; a reply shorter than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 20;

    private BidFragmentMyOrderChildBinding binding;
    private BidMainContract.IMyOrderChildPresenter presenter;
    private MyOrderAdapter adapter;
    private MDProgressDialog progressDialog;
    private Subscription paySubscription;
    /**
     * The orders from the last page-1 load; the merged total and the select-all state read from
     * this list.
     */
    private List<MyOrderBean.OrderDataBean> orders;
    private int type;
    /**
     * The last page the list holds. It advances only when a load-more reply arrives, so a failed
     * load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Size of the most recent reply, used to decide whether another page may exist.
     */
    private int lastPageSize;

    public static MyOrderChildFragmentBid newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(PARAM_TYPE, type);
        MyOrderChildFragmentBid fragment = new MyOrderChildFragmentBid();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bid_fragment_my_order_child;
    }

    @Override
    protected void initDataAndView() {
        // Without arguments, the type is 0.
        type = getArguments() != null ? getArguments().getInt(PARAM_TYPE) : 0;
        binding = BidFragmentMyOrderChildBinding.bind(rootView);
        progressDialog = new MDProgressDialog(context);
        presenter = new MyOrderChildPresenter(this);
        adapter = new MyOrderAdapter(context, this);
        adapter.setType(type);
        binding.bidOrderRecyclerView.setAdapter(adapter);
        // Only the wait-pay type shows the select bar; the other types never wire its listeners.
        boolean isPay = type == MyOrderAdapter.STATE_WAIT_PAY;
        binding.linearLAllSelect.setVisibility(isPay ? View.VISIBLE : View.GONE);
        if (isPay) {
            // Any change to a row's selection recomputes the total and the select-all box.
            adapter.setOnSelectListener(() -> {
                showMergeTotal();
                return null;
            });
            binding.checkAllSelect.setOnClickListener(v -> selectAll(binding.checkAllSelect.isChecked()));
            // Paying needs at least one selected order; the summed total is passed to
            // adapter.consolidatedPayment.
            binding.btPayAll.setOnClickListener(v -> {
                String total = getMergeTotal();
                if (total == null) {
                    BidToastUtils.shortToast(context, "请选择需要付款的订单");
                    return;
                }
                adapter.consolidatedPayment(total);
            });
            showMergeTotal();
        }
        binding.bidOrderSmartRefresh.setEnableRefresh(true);
        binding.bidOrderSmartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one held; page itself moves only in
                // loadMoreData.
                presenter.getMyOrderList(context, page + 1, PAGE_SIZE, String.valueOf(type));
            }
        });
        binding.bidOrderLoadingLayout.prepare();
        binding.bidOrderLoadingLayout.setDisplayViewLayer(0);
        binding.bidOrderLoadingLayout.setOnClickListener(v -> {
            binding.bidOrderLoadingLayout.setDisplayViewLayer(0);
            refresh();
        });
        // Registered after binding is set, which is why onDestroyView unregisters only when
        // binding is not null.
        BusProvider.getInstance().register(this);
        // 付款页面（BidPayMentActivity）付款后发送 action 1
        paySubscription = RxBus.getInstance().toObserverable(BusEvent.class)
                .filter(busEvent -> busEvent.getAction() == 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(busEvent -> refresh(), throwable -> { });
        // This is the first load. Later loads come from a pull, a retry tap, a payment event
        // (action 1) or a delete event (action 14).
        refresh();
    }

    @Override
    public void refresh() {
        // Always asks for page 1; refreshData then resets page and replaces the list.
        presenter.getMyOrderList(context, 1, PAGE_SIZE, String.valueOf(type));
    }

    /**
     * 订单删除后（OrderBtnControlPresenter 发送 action 14）刷新列表
     */
    @Subscribe
    public void onPostEvent(BusEvent busEvent) {
        // The binding check skips events that reach a fragment whose view was never set up.
        if (busEvent.getAction() == 14 && binding != null) {
            refresh();
        }
    }

    private void selectAll(boolean select) {
        // With no orders loaded yet there is nothing to select.
        if (orders == null) return;
        for (MyOrderBean.OrderDataBean bean : orders) {
            bean.setSelect(select);
        }
        adapter.notifyDataSetChanged();
        showMergeTotal();
    }

    /**
     * 选中订单的总金额，没有选中时为 null
     */
    private String getMergeTotal() {
        if (orders == null) return null;
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (MyOrderBean.OrderDataBean bean : orders) {
            if (bean.isSelect()) {
                count++;
                String price = TextUtils.isEmpty(bean.getOrderTotalPrice()) ? "0" : bean.getOrderTotalPrice();
                total = total.add(new BigDecimal(price));
            }
        }
        // Selected totals of 10.50 and 5.00 sum to 15.50 and show as 15.5. A sum of 100.00 strips
        // to 1E+2, and toPlainString turns it back into 100. Empty prices count as 0.
        return count == 0 ? null : total.stripTrailingZeros().toPlainString();
    }

    private void showMergeTotal() {
        String total = getMergeTotal();
        binding.textMergerValue.setText("合计：¥" + (total == null ? "0" : total));
        binding.btPayAll.setEnabled(total != null);
        // The box is ticked only when the list is non-empty and every order is selected; one
        // unselected order clears it.
        boolean all = orders != null && !orders.isEmpty();
        if (orders != null) {
            for (MyOrderBean.OrderDataBean bean : orders) {
                all &= bean.isSelect();
            }
        }
        binding.checkAllSelect.setChecked(all);
    }

    @Override
    public void refreshData(MyOrderBean data) {
        // A page-1 reply resets paging. A reply of 20 orders leaves load-more on, while 7 sets
        // no-more-data.
        page = 1;
        orders = data.getOrderData();
        lastPageSize = orders == null ? 0 : orders.size();
        adapter.setSublist(orders);
        binding.bidOrderSmartRefresh.finishRefresh();
        binding.bidOrderSmartRefresh.setNoMoreData(lastPageSize < PAGE_SIZE);
    }

    @Override
    public void loadMoreData(MyOrderBean data) {
        page++;
        lastPageSize = data.getOrderData() == null ? 0 : data.getOrderData().size();
        adapter.addSublist(data.getOrderData());
        binding.bidOrderSmartRefresh.finishLoadMore();
        binding.bidOrderSmartRefresh.setNoMoreData(lastPageSize < PAGE_SIZE);
        // Only the wait-pay tab keeps a total, and it is recomputed after the list grows.
        if (type == MyOrderAdapter.STATE_WAIT_PAY) showMergeTotal();
    }

    @Override
    public boolean loadMoreEnable() {
        // Ends both spinners and reports whether the last reply was a full page, that is, whether
        // another page may exist.
        binding.bidOrderSmartRefresh.finishRefresh();
        binding.bidOrderSmartRefresh.finishLoadMore();
        return lastPageSize >= PAGE_SIZE;
    }

    @Override
    public void loadBuyerInfo(UserBuyerInfoData data) {
    }

    @Override
    public void showLoading() {
        SafeDialogHandler.INSTANCE.safeShowDailog(progressDialog);
    }

    @Override
    public void hideLoading() {
        SafeDialogHandler.INSTANCE.safeDismissDialog(progressDialog);
    }

    @Override
    public void stateEmptyView() {
        binding.bidOrderLoadingLayout.setImgSize(1, UITools.dip2px(context, 88), UITools.dip2px(context, 88), "#000000", 12, UITools.dip2px(context, 16));
    }

    @Override
    public void stateErrorView() {
        binding.bidOrderLoadingLayout.setDisplayViewLayer(2);
    }

    @Override
    public void stateContentView() {
        binding.bidOrderLoadingLayout.setDisplayViewLayer(4);
    }

    @Override
    public void showToastMessage(String msg) {
        BidToastUtils.shortToast(context, msg);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) presenter.detachView(context);
        // Matches the registration in initDataAndView, which happens only after binding is set, so
        // a fragment whose view was never set up is not unregistered.
        if (binding != null) BusProvider.getInstance().unregister(this);
        // Stops the payment-event stream, so no refresh reaches a destroyed view.
        if (paySubscription != null && !paySubscription.isUnsubscribed()) paySubscription.unsubscribe();
        super.onDestroyView();
    }
}
