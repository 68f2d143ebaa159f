/*
 * Shows an order's total and its staged log list. The order number comes from subid, or from
 * orderNo when subid is empty, and it is read before setUp because loadPage calls refreshView
 * immediately. Pull and retry go through OrderTrackActivity, and the answers arrive in
 * refreshData.
 */
package com.ch999.bidlib.base.view.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.ch999.bidlib.base.adapter.OderStateAdapter;
import com.ch999.bidlib.base.bean.OrderDetailLogBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.OrderStatePresenter;
import com.ch999.bidlib.databinding.BidActivityOrderStateBinding;

/**
 * 订单进度：按阶段列出订单的处理记录（路由 bid_order_state，参数 subid 为订单号）
 */
public class OderStateActivity extends OrderTrackActivity implements BidMainContract.IOrderStateView {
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
        // Must run before setUp, since loadPage uses the layouts that bindPage stores.
        bindPage(binding.bidActivityOrderStateLoadingLayout, binding.bidActivityOrderStateTobeRefresh);
        // A null number shows the prefix alone.
        binding.oderId.setText("订单号：" + (orderNo == null ? "" : orderNo));
    }

    @Override
    public void setUp() {
        presenter = new OrderStatePresenter(this);
        loadPage(presenter);
    }

    @Override
    public void refreshView() {
        presenter.getOrderProcess(context, orderNo);
    }

    @Override
    public void refreshData(OrderDetailLogBean orderStateBean) {
        // The pull is ended even for a null answer, before the early return.
        binding.bidActivityOrderStateTobeRefresh.finishRefresh();
        if (orderStateBean == null) return;
        // An empty total leaves the amount line as it was.
        if (!TextUtils.isEmpty(orderStateBean.getTotalPrice())) {
            binding.orderAmount.setText("订单金额：¥" + orderStateBean.getTotalPrice());
        }
        adapter.setDetailLogBeanList(orderStateBean.getLogs());
    }
}
