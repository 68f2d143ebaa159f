/*
 * Loads one breach order by the id extra and shows it, with pay and customer-service actions.
 * setUp creates the presenter, and refreshView asks it for the detail. onGetInfo keeps the bean in
 * detail, fills the fields and refills the log list in place. Paying builds a NewBalanceInfo from
 * that bean and opens PayDialog, whose success callback reloads this screen and posts bus action
 * 11010 for the list. The presenter is detached in onDestroy.
 */
package com.ch999.bidlib.base.view.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidbase.utils.JGApplication;
import com.ch999.bidlib.base.adapter.DefaultProcessAdapter;
import com.ch999.bidlib.base.bean.DefaultDetailBean;
import com.ch999.bidlib.base.bean.NewBalanceInfo;
import com.ch999.bidlib.base.contract.DefaultDetailContract;
import com.ch999.bidlib.base.presenter.DefaultDetailPresenter;
import com.ch999.bidlib.base.view.dialog.PayDialog;
import com.ch999.bidlib.databinding.ActivityDefaultDetailBinding;
import com.ch999.util.FullScreenUtils;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 违约单详情：违约信息、处理进度，待处理（status 1）时可支付违约金（路由 bid_default_detail，参数 id）
 */
public class DefaultDetailActivity extends BaseActivity implements DefaultDetailContract.IDefaultDetailView {
    private ActivityDefaultDetailBinding binding;
    private DefaultDetailContract.IDefaultDetailPresenter presenter;
    /**
     * Passed to the adapter once in findViewById and refilled in place by onGetInfo, with
     * notifyDataSetChanged after every refill.
     */
    private final List<DefaultDetailBean.LogListBean> logs = new ArrayList<>();
    private DefaultProcessAdapter adapter;
    /**
     * The last successful detail. It is null until the first answer, and while null pay() returns
     * at once.
     */
    private DefaultDetailBean detail;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDefaultDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        FullScreenUtils.setFullScreenDefault(this, binding.fakeStatusBar, true);
        // This may be null when the extra is absent; it is passed to the presenter as it is.
        id = getIntent().getStringExtra("id");
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        binding.customTool.setCenterTitle("违约详情");
        // The adapter is created before setUp starts the first load, so onGetInfo can always
        // notify it.
        adapter = new DefaultProcessAdapter(logs);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        binding.rbBreach.setOnClickListener(v -> pay());
        binding.rbCustom.setOnClickListener(v -> {
            // The chat opens only when the login check passes.
            if (BidTools.isLogin(context, true)) {
                JGApplication.gotoChatView(context, "", null, 0);
            }
        });
    }

    @Override
    public void setUp() {
        presenter = new DefaultDetailPresenter(this);
        refreshView();
    }

    @Override
    public void refreshView() {
        // Also called after a successful payment, so the status text and the pay button come fresh
        // from the server.
        presenter.getDetail(context, id);
    }

    private void pay() {
        if (detail == null) return;
        PayDialog payDialog = new PayDialog(this, () -> {
            refreshView();
            // 违约列表（BuyerDefaultFragment）收到 11010 后刷新
            BusEvent event = new BusEvent();
            event.setAction(11010);
            BusProvider.getInstance().post(event);
            return null;
        });
        NewBalanceInfo info = new NewBalanceInfo();
        info.setId(detail.getId());
        info.setPhone(detail.getPhone());
        // The breach amount goes in as the balance to pay, with BREACH_CONTRACT as the verify
        // type. The id, phone and creation time come from the same detail.
        info.setBalance(detail.getViolationAmount());
        info.setCreateTime(detail.getCreateTime());
        info.setPayVerifyType(PayDialog.BREACH_CONTRACT);
        payDialog.setDataAndShow(detail.getId(), info);
    }

    @Override
    public void onGetInfo(boolean isSuccess, DefaultDetailBean data, String msg) {
        // A failed call or a null bean leaves the last shown detail in place and only shows msg.
        if (!isSuccess || data == null) {
            BidToastUtils.shortToast(context, msg);
            return;
        }
        detail = data;
        binding.tvDefaultStatus.setText(data.getStatusDes());
        binding.tvPenalty.setText("¥" + data.getViolationAmount());
        binding.tvDefaultId.setText(data.getViolationNo());
        binding.tvOrderId.setText(data.getOrderNo());
        binding.tvDefaultType.setText(data.getTypeDes());
        binding.tvProductNum.setText(data.getProductNum());
        binding.tvMoney.setText(data.getViolationAmount() + "元");
        binding.tvTimes.setText(data.getTimes());
        binding.tvDefaultTime.setText(data.getCreateTime());
        // The pay button shows only for status 1, the pending state; any other status hides it.
        binding.rbBreach.setVisibility(data.getStatus() == 1 ? View.VISIBLE : View.GONE);
        logs.clear();
        if (data.getLogList() != null) {
            logs.addAll(data.getLogList());
            // 最新的处理记录在最上面
            Collections.reverse(logs);
        }
        // The process section is hidden when the server sends no log entries.
        binding.llProcess.setVisibility(logs.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) presenter.detachView(context);
        super.onDestroy();
    }
}
