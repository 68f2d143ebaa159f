/*
 * Shows the carrier, the tracking number and the trace list for an order or a refund. onCreate
 * reads the extras before setUp, because loadPage from OrderTrackActivity calls refreshView at
 * once and refreshView picks its request from orderNo and refundId. The presenter answers in
 * refreshData, which ends the pull refresh, fills the header and hands the traces to the adapter.
 */
package com.ch999.bidlib.base.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.bidlib.base.adapter.OderLogisticsAdapter;
import com.ch999.bidlib.base.bean.OrderLogisticsBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.OrderLogisticsPresenter;
import com.ch999.bidlib.databinding.BidActivityOrderLogisticsBinding;

/**
 * 物流跟踪：订单物流（orderNo、type）或退货物流（只有 refundId 时）
 */
public class OderLogisticsActivity extends OrderTrackActivity implements BidMainContract.IOrderLogisticsView {
    private BidActivityOrderLogisticsBinding binding;
    private BidMainContract.IOrderLogisticsPresenter presenter;
    private OderLogisticsAdapter adapter;
    private String orderNo;
    private String refundId;
    /**
     * Boxed, so an absent or unreadable type stays null and reaches the presenter as null.
     */
    private Integer type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BidActivityOrderLogisticsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        findViewById();
        setUp();
    }

    private void initData() {
        // getExtras is null when the intent carries no extras; an empty bundle then leaves every
        // field null instead of throwing.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        orderNo = extras.getString("orderNo");
        refundId = extras.getString("refundId");
        // 路由参数是字符串，代码里传入的是整数
        Object typeExtra = extras.get("type");
        if (typeExtra instanceof Integer) {
            type = (Integer) typeExtra;
        } else if (typeExtra != null && TextUtils.isDigitsOnly(typeExtra.toString()) && !typeExtra.toString().isEmpty()) {
            type = Integer.valueOf(typeExtra.toString());
        }
    }

    @Override
    public void findViewById() {
        binding.bidActivityOrderStateCustomTool.setCenterTitle("物流跟踪");
        adapter = new OderLogisticsAdapter(this);
        binding.bidRecyclerView.setAdapter(adapter);
        // Must run before setUp, because loadPage uses the layouts that bindPage stores.
        bindPage(binding.bidActivityOrderStateLoadingLayout, binding.bidActivityOrderStateTobeRefresh);
        binding.btnCopy.setOnClickListener(v -> {
            // The tag holds the bare tracking number, while the label text carries the 物流单号
            // prefix.
            String number = (String) binding.bidLogisticsId.getTag();
            if (!TextUtils.isEmpty(number)) {
                ClipboardUtils.copyText(number);
                BidCustomMsgDialog.showCustomToastDilaog(context, "已复制到剪切板");
            }
        });
    }

    @Override
    public void setUp() {
        presenter = new OrderLogisticsPresenter(this);
        loadPage(presenter);
    }

    @Override
    public void refreshView() {
        // The refund delivery call is used only when there is a refundId and no orderNo. Every
        // other mix, including both empty, asks for order logistics.
        if (TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(refundId)) {
            presenter.getRedundDeliveryInfo(context, refundId);
        } else {
            presenter.getOrderLogistics(context, orderNo, refundId, type);
        }
    }

    @Override
    public void refreshData(OrderLogisticsBean data) {
        // The refresh is finished before the null check, so a null answer does not leave the pull
        // spinner running.
        binding.bidActivityOrderStateTobeRefresh.finishRefresh();
        if (data == null) return;
        binding.bidLogisticsCompany.setText("物流公司：" + (data.getExpressName() == null ? "" : data.getExpressName()));
        binding.bidLogisticsId.setText("物流单号：" + (data.getExpressNo() == null ? "" : data.getExpressNo()));
        binding.bidLogisticsId.setTag(data.getExpressNo());
        // The copy button is hidden when there is no tracking number.
        binding.btnCopy.setVisibility(TextUtils.isEmpty(data.getExpressNo()) ? View.GONE : View.VISIBLE);
        adapter.setLogs(data.getTraces());
    }
}
