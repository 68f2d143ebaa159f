package com.ch999.bidlib.base.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidlib.base.adapter.OderStateAdapter;
import com.ch999.bidlib.base.bean.OrderDetailLogBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.OrderStatePresenter;
import com.ch999.bidlib.databinding.BidActivityOrderStateBinding;
import com.ch999.commonUI.UITools;

/**
 * 订单进度：按阶段列出订单的处理记录（路由 bid_order_state，参数 subid 为订单号）
 */
public class OderStateActivity extends BaseActivity implements BidMainContract.IOrderStateView {
    private BidActivityOrderStateBinding binding;
    private BidMainContract.IOrderStatePresenter presenter;
    private OderStateAdapter adapter;
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BidActivityOrderStateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        orderNo = getIntent().getStringExtra("subid");
        if (TextUtils.isEmpty(orderNo)) orderNo = getIntent().getStringExtra("orderNo");
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        binding.bidActivityOrderStateCustomTool.setCenterTitle("订单进度");
        adapter = new OderStateAdapter(this);
        binding.orderRecyclerView.setAdapter(adapter);
        binding.bidActivityOrderStateTobeRefresh.setEnableLoadMore(false);
        binding.bidActivityOrderStateTobeRefresh.setOnRefreshListener(layout -> refreshView());
        binding.oderId.setText("订单号：" + (orderNo == null ? "" : orderNo));
    }

    @Override
    public void setUp() {
        presenter = new OrderStatePresenter(this);
        binding.bidActivityOrderStateLoadingLayout.prepare();
        binding.bidActivityOrderStateLoadingLayout.setDisplayViewLayer(0);
        binding.bidActivityOrderStateLoadingLayout.setOnClickListener(v -> {
            binding.bidActivityOrderStateLoadingLayout.setDisplayViewLayer(0);
            refreshView();
        });
        refreshView();
    }

    @Override
    public void refreshView() {
        presenter.getOrderProcess(context, orderNo);
    }

    @Override
    public void refreshData(OrderDetailLogBean orderStateBean) {
        binding.bidActivityOrderStateTobeRefresh.finishRefresh();
        if (orderStateBean == null) return;
        if (!TextUtils.isEmpty(orderStateBean.getTotalPrice())) {
            binding.orderAmount.setText("订单金额：¥" + orderStateBean.getTotalPrice());
        }
        adapter.setDetailLogBeanList(orderStateBean.getLogs());
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.detachView(context);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showToastMessage(String msg) {
        BidToastUtils.shortToast(context, msg);
    }

    @Override
    public void stateEmptyView() {
        binding.bidActivityOrderStateLoadingLayout.setImgSize(1, UITools.dip2px(context, 88), UITools.dip2px(context, 88), "#000000", 12, UITools.dip2px(context, 16));
    }

    @Override
    public void stateErrorView() {
        binding.bidActivityOrderStateTobeRefresh.finishRefresh();
        binding.bidActivityOrderStateLoadingLayout.setDisplayViewLayer(2);
    }

    @Override
    public void stateContentView() {
        binding.bidActivityOrderStateLoadingLayout.setDisplayViewLayer(4);
    }
}
