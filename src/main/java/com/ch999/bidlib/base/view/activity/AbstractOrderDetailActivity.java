/*
 * onCreate inflates the binding, then calls iniData, findViewById, initRefreshLayout and setUp in
 * that order, so subclass data must be ready before the views ask for the title and adapter. A
 * subclass fetches the order and passes it to refreshView(bean), which stores it as detailBean.
 * The address, express and filter handlers read that field, so they do nothing before the first
 * load. Choosing an address in the bottom dialog calls changeAddressInfo, and picking a filter
 * sends the chosen value to the adapter.
 */
package com.ch999.bidlib.base.view.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidlib.base.adapter.OrderAddressAdapter;
import com.ch999.bidlib.base.adapter.OrderDetailAdapter;
import com.ch999.bidlib.base.bean.AddressBean;
import com.ch999.bidlib.base.bean.NewOrderDetailBean;
import com.ch999.bidlib.databinding.BidActivityOrderDetailBinding;
import com.ch999.bidlib.databinding.BidDialogOrderSelectAddressBinding;
import com.ch999.commonUI.MDCoustomDialog;
import com.ch999.util.FullScreenUtils;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.gardevex.mylib.Routers.MDRouters;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * 订单详情页的公共部分：布局、订单状态、收货地址（可修改）、物流、商品列表、金额与订单信息。
 * 子类提供数据来源（getXxx）、请求（refresh、getAddressInfo、changeAddressInfo）和底部按钮。
 */
public abstract class AbstractOrderDetailActivity extends BaseActivity {
    protected BidActivityOrderDetailBinding binding;
    protected SmartRefreshLayout refreshLayout;
    protected LoadingLayout loadingLayout;
    protected LinearLayout bottomOperateArea;
    /**
     * Built on the first setAddressData call and reused afterwards; addressAdapter is created at
     * the same time.
     */
    private MDCoustomDialog addressDialog;
    private OrderAddressAdapter addressAdapter;
    /**
     * Last order passed to refreshView. It is null until then, and the listeners and refreshView()
     * check for that.
     */
    private NewOrderDetailBean detailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BidActivityOrderDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        FullScreenUtils.setFullScreenDefault(this, binding.fakeStatusBar, true);
        // iniData must run before findViewById, because findViewById asks the subclass for the
        // title, the adapter and the tag-layout listener.
        iniData();
        findViewById();
        // initRefreshLayout comes after findViewById, so refreshLayout is already assigned when
        // the subclass configures it.
        initRefreshLayout();
        setUp();
    }

    protected abstract void iniData();

    protected abstract String getCenterTitle();

    protected abstract boolean isTypeSeller();

    protected abstract String getOrderId();

    protected abstract View.OnClickListener getOrderDetailTagLayout();

    protected abstract String getOrderStartTime();

    protected abstract String getOrderTotalPrice();

    protected abstract String getOrderBeenPay();

    protected abstract String getTotalBuyFee();

    protected abstract String getPayFee();

    protected abstract OrderDetailAdapter getAdapter();

    protected abstract void initRefreshLayout();

    public abstract void refresh();

    protected abstract void changeAddressInfo(String addressId);

    protected abstract void getAddressInfo();

    @Override
    public void findViewById() {
        refreshLayout = binding.bidRefreshLayout;
        loadingLayout = binding.bidLoadingLayout;
        bottomOperateArea = binding.bidBottomOperateArea;
        binding.customTool.setCenterTitle(getCenterTitle());
        binding.bidProductList.setAdapter(getAdapter());
        binding.bidOrderDetailTagLayout.setOnClickListener(getOrderDetailTagLayout());
        // Only pull-to-refresh is used; each pull calls the subclass refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> refresh());
        binding.llOrderReceiverArea.setOnClickListener(v -> {
            // An address change is offered only when an order is loaded, its address allows
            // changes, and the page is not the seller view; getAddressInfo is the subclass hook
            // that then fetches the addresses.
            if (detailBean != null && detailBean.getAddressInfo() != null && detailBean.getAddressInfo().isCanChange() && !isTypeSeller()) {
                getAddressInfo();
            }
        });
        binding.bidOrderExpressArea.setOnClickListener(v -> {
            NewOrderDetailBean.DeliveryInfoBean delivery = detailBean == null ? null : detailBean.getDeliveryInfo();
            // Nothing opens when there is no delivery info or its link is empty; otherwise the
            // link goes to the router as is.
            if (delivery != null && !TextUtils.isEmpty(delivery.getLink())) {
                new MDRouters.Builder().build(delivery.getLink()).create(context).go();
            }
        });
        binding.bidFilterType.setOnClickListener(v -> showFilter(true));
        binding.bidFilterStatus.setOnClickListener(v -> showFilter(false));
    }

    @Override
    public void refreshView() {
        // Redraws from the stored order; before the first load it does nothing.
        if (detailBean != null) refreshView(detailBean);
    }

    /**
     * 用订单详情填充页面（商品列表与底部按钮由子类设置）
     */
    protected void refreshView(NewOrderDetailBean bean) {
        // The bean is stored before the null checks, so even a partial bean replaces the previous
        // one and the listeners see it.
        this.detailBean = bean;
        // Without base info or price info nothing is drawn, and the previous contents stay on
        // screen.
        if (bean == null || bean.getOrderBaseInfo() == null || bean.getPriceInfo() == null) return;
        NewOrderDetailBean.OrderBaseInfoBean base = bean.getOrderBaseInfo();
        boolean seller = isTypeSeller();
        binding.sellerBg.setVisibility(seller ? View.VISIBLE : View.GONE);
        binding.bidOrderStatusTitle.setText(base.getStatusStr());
        setTextOrGone(binding.bidOrderStatusSubtitle, base.getStatusTips());

        NewOrderDetailBean.AddressInfoBean address = bean.getAddressInfo();
        binding.bidOrderReceiverArea.setVisibility(address == null ? View.GONE : View.VISIBLE);
        if (address != null) {
            binding.bidReceiver.setText(join(address.getReceiver(), address.getPhone()));
            binding.bidReceiveAddress.setText(address.getAddress());
            // The arrow follows the same rule as the click handler, except that the loaded-order
            // test is not needed here.
            binding.ivOrderReceiverArrow.setVisibility(address.isCanChange() && !seller ? View.VISIBLE : View.GONE);
        }
        NewOrderDetailBean.DeliveryInfoBean delivery = bean.getDeliveryInfo();
        // The express block is hidden when there is no tracking number, but its texts are still
        // filled whenever delivery info exists.
        binding.bidOrderExpressArea.setVisibility(delivery == null || TextUtils.isEmpty(delivery.getExpressNo()) ? View.GONE : View.VISIBLE);
        if (delivery != null) {
            binding.bidOrderExpressNum.setText(join(delivery.getExpressName(), delivery.getExpressNo()));
            // The express row repeats the receiver address, or shows empty text when there is no
            // address.
            binding.bidOrderExpressAddress.setText(address == null ? "" : address.getAddress());
        }

        binding.bidOrderFilter.setVisibility(seller ? View.VISIBLE : View.GONE);
        binding.bidOrderPrice.setText(money(getOrderTotalPrice()));
        // Passing null hides the already-paid row every time; the delivery-fee row below is hidden
        // the same way.
        setRow(binding.bidAlreadyPayText, binding.bidOrderAlreadyPay, null);
        setRow(binding.bidBeenPayText, binding.bidOrderBeenPay, getOrderBeenPay());
        // Each row hides when its amount is empty or all zeros: for example, "0.00" hides and
        // "0.50" shows.
        setRow(binding.bidNeedPayText, binding.bidOrderNeedPay, bean.getPriceInfo().getOrderNeedPayPrice());
        setRow(binding.totalBuyFeeParent, binding.totalBuyFee, getTotalBuyFee());
        setRow(binding.totalPayFeeParent, binding.totalPayFee, getPayFee());
        setRow(binding.orderDeliverFee, binding.tvOrderDeliverFee, null);

        binding.bidOrderId.setText("订单编号：" + getOrderId());
        // The label is added only when a type description exists; otherwise setTextOrGone gets
        // null and hides the row.
        setTextOrGone(binding.bidOrderType, TextUtils.isEmpty(base.getOrderTypeDes()) ? null : "订单类型：" + base.getOrderTypeDes());
        binding.bidOrderStartTime.setText("下单时间：" + getOrderStartTime());
        binding.bidOrderState.setText("订单状态：" + base.getStatusStr());
    }

    /**
     * 选择收货地址的弹窗，点选地址后修改订单的收货地址
     */
    protected void setAddressData(List<AddressBean> addressBeans) {
        // The dialog and its adapter are built once; later calls only replace the list and show
        // the dialog again.
        if (addressDialog == null) {
            BidDialogOrderSelectAddressBinding dialogBinding = BidDialogOrderSelectAddressBinding.inflate(LayoutInflater.from(context));
            addressAdapter = new OrderAddressAdapter();
            dialogBinding.rvOrderSelectAddress.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(context));
            dialogBinding.rvOrderSelectAddress.setAdapter(addressAdapter);
            addressAdapter.setOnItemClickListener((adapter, view, position) -> {
                AddressBean address = addressAdapter.getData().get(position);
                // Marks only the tapped address as selected, compared by identity. The dialog then
                // closes, and the subclass is asked to change the order's address, with the id
                // passed as a string.
                for (AddressBean item : addressAdapter.getData()) {
                    item.setSelected(item == address);
                }
                addressAdapter.notifyDataSetChanged();
                addressDialog.dismiss();
                changeAddressInfo(String.valueOf(address.getId()));
            });
            dialogBinding.ivOrderSelectAddressClose.setOnClickListener(v -> addressDialog.dismiss());
            dialogBinding.tvOrderSelectAddressAdd.setOnClickListener(v -> {
                addressDialog.dismiss();
                // Adding a new address closes the dialog and routes to the address page; this code
                // does not reload the list.
                new MDRouters.Builder().build("bid_receiveAddress").create(context).go();
            });
            addressDialog = new MDCoustomDialog(context);
            addressDialog.setCustomView(dialogBinding.getRoot());
            // Dialog height is two thirds of the screen height in pixels: a 2400 px screen gives
            // 1600.
            addressDialog.setDialog_height(getResources().getDisplayMetrics().heightPixels * 2 / 3);
            addressDialog.setGravity(Gravity.BOTTOM);
            addressDialog.create();
        }
        // A null list is shown as empty instead of being passed to the adapter.
        addressAdapter.setList(addressBeans == null ? new ArrayList<>() : addressBeans);
        addressDialog.show();
    }

    /**
     * 卖家按商品或商品状态筛选商品列表
     */
    private void showFilter(boolean byProduct) {
        // No dialog opens unless an order with a product list is loaded.
        if (detailBean == null || detailBean.getProductInfoList() == null) return;
        List<String> names = new ArrayList<>();
        List<Integer> values = new ArrayList<>();
        names.add(byProduct ? "全部商品" : "全部状态");
        // The first choice means all: -1 for products and 0 for statuses, and the adapter receives
        // it like any other value.
        values.add(byProduct ? -1 : 0);
        // seen.add returns false for a repeated id or status, so each appears once in first-seen
        // order, and names and values stay aligned by index.
        LinkedHashSet<Integer> seen = new LinkedHashSet<>();
        for (NewOrderDetailBean.ProductInfoListBean product : detailBean.getProductInfoList()) {
            int value = byProduct ? product.getProductId() : product.getProductStatus();
            if (seen.add(value)) {
                // Statuses have no names here, so each is shown as a label plus its number.
                names.add(byProduct ? product.getProductName() : "状态 " + value);
                values.add(value);
            }
        }
        new AlertDialog.Builder(context).setItems(names.toArray(new String[0]), (dialog, which) -> {
            TextView target = byProduct ? binding.bidFilterType : binding.bidFilterStatus;
            // which indexes both lists, so the label shown and the value sent to the adapter
            // always match.
            target.setText(names.get(which));
            if (byProduct) {
                getAdapter().setFilterType(values.get(which));
            } else {
                getAdapter().setFilterStatus(values.get(which));
            }
        }).show();
    }

    private static String join(String a, String b) {
        // A null first part becomes empty; the second part is added after two spaces only when it
        // is non-empty, so ("A", "123") gives "A  123".
        return (a == null ? "" : a) + (TextUtils.isEmpty(b) ? "" : "  " + b);
    }

    private static String money(String value) {
        // Empty or null shows as ¥0.
        return "¥" + (TextUtils.isEmpty(value) ? "0" : value);
    }

    private static void setTextOrGone(TextView textView, String text) {
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        textView.setText(text);
    }

    /**
     * 金额为空或为 0 时隐藏该行
     */
    private static void setRow(View row, TextView value, String amount) {
        // The pattern matches only zeros with an optional all-zero fraction, so "0", "00" and
        // "0.00" hide, while "0.5" and "10" show.
        boolean show = !TextUtils.isEmpty(amount) && !amount.matches("0+(\\.0+)?");
        // When the row is the label TextView, its parent is hidden so that label and value go
        // together; any other view is hidden itself.
        View parent = row instanceof TextView ? (View) row.getParent() : row;
        parent.setVisibility(show ? View.VISIBLE : View.GONE);
        // The value is set even when the row is hidden, and empty input shows ¥0.
        value.setText(money(amount));
    }
}
