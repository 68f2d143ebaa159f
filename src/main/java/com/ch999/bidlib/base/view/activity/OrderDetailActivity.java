/*
 * Shows one auction order's details. The order number comes from the launching intent,
 * OrderDetailPresenter fetches the order, and refreshData stores the result and fills the
 * inherited header, the product adapter and a bottom button area built by
 * OrderBtnControlPresenter. Most getters read the stored NewOrderDetailBean, so they depend on
 * refreshData having run first. Reloads come from pull-to-refresh, a tap on the loading layout,
 * and RxBus BusEvents with action 1, while an Otto BusEvent with action 14 closes the screen. The
 * Otto registration, the RxBus subscription and the presenter are all released in onDestroy.
 */
package com.ch999.bidlib.base.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.ch999.View.MDProgressDialog;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidbase.utils.RxBus;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.OrderDetailAdapter;
import com.ch999.bidlib.base.bean.AddressBean;
import com.ch999.bidlib.base.bean.NewOrderDetailBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.OrderBtnControlPresenter;
import com.ch999.bidlib.base.presenter.OrderDetailPresenter;
import com.ch999.commonUI.UITools;
import com.monkeylu.fastandroid.safe.SafeDialogHandler;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.squareup.otto.Subscribe;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class OrderDetailActivity extends AbstractOrderDetailActivity implements BidMainContract.IOrderDetailView, BidMainContract.IOrderButtonView {

    private BidMainContract.IOrderDetailPresenter presenter;
    private OrderDetailAdapter orderDetailAdapter;
    private String mOrderNo;
    private MDProgressDialog mProgressDialog;
    private Subscription busEventSubscriber;
    private OrderBtnControlPresenter mBtnPresenter;
    private NewOrderDetailBean myOrderDetailBean;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers with Otto so onPostEvent receives events. The unregister in onDestroy undoes
        // it.
        BusProvider.getInstance().register(this);
    }



    /**
     * If the extras are missing or lack the "orderNo" key, mOrderNo becomes an empty string rather
     * than null. Requests therefore always pass a non-null order number.
     */
    protected void iniData() {
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("orderNo"))
            mOrderNo = getIntent().getStringExtra("orderNo");
        else
            mOrderNo = "";
    }

    @Override
    protected String getCenterTitle() {
        return "订单详情";
    }

    @Override
    protected boolean isTypeSeller() {
        // Reads the last fetched bean, so it needs refreshData to have stored one. A user type of
        // 1 counts as the seller.
        return 1 == myOrderDetailBean.getUserType();
    }

    @Override
    protected String getOrderId() {
        return myOrderDetailBean.getOrderBaseInfo().getOrderNo();
    }

    @Override
    protected View.OnClickListener getOrderDetailTagLayout() {
        // The order-state route gets the intent's order number under the key "subid", not the
        // number from the fetched bean.
        return v -> {
            Bundle bundle = new Bundle();
            bundle.putString("subid", mOrderNo);
            new MDRouters.Builder().build("bid_order_state").bind(bundle).create(context).go();
        };
    }

    @Override
    protected String getOrderStartTime() {
        return myOrderDetailBean.getOrderBaseInfo().getOrderTime();
    }

    @Override
    protected String getOrderTotalPrice() {
        return myOrderDetailBean.getPriceInfo().getTotalPrice();
    }

    @Override
    protected String getOrderBeenPay() {
        return myOrderDetailBean.getPriceInfo().getRefundPrice();
    }

    @Override
    protected String getTotalBuyFee() {
        return myOrderDetailBean.getPriceInfo().getTotalBuyFee();
    }

    @Override
    protected String getPayFee() {
        return myOrderDetailBean.getPriceInfo().getPayFee();
    }

    @Override
    protected OrderDetailAdapter getAdapter() {
        // The adapter is created lazily and cached, so refreshData updates the same instance the
        // base class received.
        if (orderDetailAdapter == null)
            orderDetailAdapter = new OrderDetailAdapter(context);
        return orderDetailAdapter;
    }


    @Override
    protected void initRefreshLayout() {
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
    }

    @Override
    public void setUp() {
        presenter = new OrderDetailPresenter(this);
        mBtnPresenter = new OrderBtnControlPresenter(this, this);
        mProgressDialog = new MDProgressDialog(context);
        // Layer 0 is set before the first request and again on each retry. stateErrorView switches
        // to layer 2 and stateContentView to layer 4.
        loadingLayout.prepare();
        loadingLayout.setDisplayViewLayer(0);
        // Tapping the loading layout resets it to layer 0 and repeats the request.
        loadingLayout.setOnClickListener(view -> {
            loadingLayout.setDisplayViewLayer(0);
            refresh();
        });
        findViewById(R.id.button_copy).setOnClickListener(view -> {
            // Copies the number from the fetched bean. An empty number shows a message and leaves
            // the clipboard unchanged.
            String  orderId = getOrderId();
            if (TextUtils.isEmpty(orderId)){
                BidCustomMsgDialog.showCustomToastDilaog(OrderDetailActivity.this, "订单号为空");
            }else{
                ClipboardUtils.copyText(orderId);
                BidCustomMsgDialog.showCustomToastDilaog(OrderDetailActivity.this, "已复制到剪切板");
            }
        });
        // Both presenters are created above before this call, because refresh and the result
        // callbacks use them.
        refresh();
        initRxBus();
    }

    @Override
    public void refresh() {
        // Results come back through refreshData, refreshAddress and the state callbacks below.
        presenter.getMyOrderDetail(context, mOrderNo);
    }

    @Override
    protected void changeAddressInfo(String orderNo) {
        // Passes both the intent's order number and the argument orderNo, along with the dialog to
        // show during the request.
        presenter.changeAddressInfo(context, mOrderNo, orderNo, mProgressDialog);
    }

    @Override
    protected void getAddressInfo() {
        presenter.getAddressInfo(context, mProgressDialog);
    }

    private void initRxBus() {
        // Maps each RxBus BusEvent to whether its action is 1 and refreshes on the main thread
        // only when it is. The empty error handler swallows failures, and an error still ends this
        // subscription.
        busEventSubscriber = RxBus.getInstance().toObserverable(BusEvent.class)
                .map(new Func1<BusEvent, Boolean>() {
                    @Override
                    public Boolean call(BusEvent bidLibBusEvent) {
                        return bidLibBusEvent.getAction() == 1;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            refresh();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Otto is unregistered and the presenter detached before super.onDestroy. The RxBus
        // subscription is cancelled afterwards so no refresh reaches this screen once it is gone.
        BusProvider.getInstance().unregister(this);
        presenter.detachView(context);
        super.onDestroy();
        if (busEventSubscriber != null && !busEventSubscriber.isUnsubscribed())
            busEventSubscriber.unsubscribe();
        // Dismisses the loading dialog if one exists.
        if (dialog != null) {
            hideLoading();
        }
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
    public void stateEmptyView() {
        // The empty state only resizes the loading layout's image and does not change its display
        // layer.
        loadingLayout.setImgSize(1, UITools.dip2px(context, 88), UITools.dip2px(context, 88), "#000000", 12,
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
    public void showToastMessage(String msg) {
        BidToastUtils.shortToast(context, msg);
    }

    @Override
    public void refreshData(NewOrderDetailBean orderDetailBean) {
        // The bean is stored first so the getters above, which read this field, have data.
        this.myOrderDetailBean = orderDetailBean;
        refreshView(orderDetailBean);
        orderDetailAdapter.setUserType(myOrderDetailBean.getUserType());
        orderDetailAdapter.setProductDetailBeanList(myOrderDetailBean.getProductInfoList());
        // Rebuilds the order's buttons into bottomOperateArea. The area is hidden when no child
        // views were added, for example when the order has no buttons.
        mBtnPresenter.setBtnView(bottomOperateArea, orderDetailBean.getOrderBaseInfo().getOrderNo(),
                orderDetailBean.getButtons(), orderDetailBean.getPriceInfo().getOrderNeedPayPrice(), true);
        bottomOperateArea.setVisibility(bottomOperateArea.getChildCount() > 0 ? View.VISIBLE :View.GONE);
        // Ends the pull-to-refresh animation once the new data is shown.
        refreshLayout.finishRefresh();

    }

    @Override
    public void refreshAddress(List<AddressBean> addressBeans) {
        setAddressData(addressBeans);
    }


    @Subscribe
    public void onPostEvent(BusEvent busEvent) {
        // An action of 14 closes this screen, and other actions are ignored.
        if(busEvent.getAction()==14) {
            finish();
        }
    }
}
