/*
 * Pays for one bid order, named by the "subid" and "needpay" extras, after a verification code
 * step. onCreate reads the extras, binds views, attaches the payment adapter and subscribes to
 * RxBus. It then calls setUp, which registers with BusProvider and loads the payment info through
 * the presenter. Tapping pay asks the presenter to send a code; on success a
 * VerificationCodeDialog, tagged by its class name, is shown while the content shrinks. The dialog
 * answers through bus events: action 4 on BusProvider submits the code, while 6 on RxBus resends
 * it and 7 closes the dialog. Either payment outcome opens BidPayResultActivity and posts action 1
 * on RxBus.
 */
package com.ch999.bidlib.base.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidbase.utils.RxBus;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.adapter.BidPayMentAdapter;
import com.ch999.bidlib.base.bean.PayOrderResultBean;
import com.ch999.bidlib.base.bean.PaymentInfoBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.BidPaymentPresenter;
import com.ch999.bidlib.base.view.dialog.VerificationCodeDialog;
import com.ch999.commonUI.UITools;
import com.ch999.lib.common.extension.StringNumberConversionsKt;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.monkeylu.fastandroid.safe.SafeDialogHandler;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.squareup.otto.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class BidPayMentActivity extends BaseActivity implements View.OnClickListener, BidMainContract.IBidPaymentView {
    private TextView moneyTxt;
    /**
     * Amount from the "needpay" extra; getPriceSpannable shows it and payOrderSuccess parses it
     * with Double.parseDouble.
     */
    private String needPay = "0";
    /**
     * Order id from the "subid" extra, passed to every presenter call.
     */
    private String subid = "";

    private FrameLayout mainLayout;
    private RelativeLayout mContentLayout;
    private RecyclerView payRecyclerView;
    private TextView mAskCode;
    private TextView mPayBtn;
    private BidMainContract.IBidPaymentPresenter presenter;
    private LoadingLayout loadingLayout;
    private BidPayMentAdapter bidPayMentAdapter;
    private Subscription busSubscription;

    /**
     * Set in getPaymentSuccess. payOrder reads its first pay type and sendPayCodeSuccess reads its
     * account mobile, so both depend on this info having arrived.
     */
    private PaymentInfoBean paymentInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_payment);
        // initData runs first because setUp formats needPay and refresh sends subid; findViewById
        // must come before initRecyclerView, which uses payRecyclerView.
        initData();
        findViewById();
        initRecyclerView();
        initRxBus();
        setUp();
    }

    private void initData() {
        needPay = getIntent().getStringExtra("needpay");
        subid = getIntent().getStringExtra("subid");
    }

    @Override
    public void findViewById() {
        mainLayout = findViewById(R.id.layout_main);
        mContentLayout = findViewById(R.id.rl_content);
        moneyTxt = (TextView) findViewById(R.id.tv_money);
        mPayBtn = (TextView) findViewById(R.id.tv_pay);
        mPayBtn.setOnClickListener(this);
        payRecyclerView = (RecyclerView) findViewById(R.id.rv_pay_item);
        loadingLayout = (LoadingLayout) findViewById(R.id.bid_loading_layout);
    }

    private void initRecyclerView() {
        bidPayMentAdapter = new BidPayMentAdapter(context);
        payRecyclerView.setAdapter(bidPayMentAdapter);
    }

    private void initRxBus() {
        busSubscription = RxBus.getInstance()
                .toObserverable(BusEvent.class)
                .filter(new Func1<BusEvent, Boolean>() {
                    @Override
                    public Boolean call(BusEvent busEvent) {
                        // 6: 发送验证码, 7: 关闭验证码弹窗
                        return busEvent.getAction() == 6 || busEvent.getAction() == 7;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BusEvent>() {
                    @Override
                    public void call(BusEvent busEvent) {
                        if (busEvent.getAction() == 6) {
                            sendPayCode();
                        } else if (busEvent.getAction() == 7) {
                            // Looks up the dialog by the class-name tag it was shown with in
                            // sendPayCodeSuccess, then restores the content size that scaleContent
                            // shrank.
                            if (getSupportFragmentManager().findFragmentByTag(VerificationCodeDialog.class.getName()) != null) {
                                getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentByTag(VerificationCodeDialog.class.getName()));
                            }
                            expandContent();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Receives BusProvider events; registered in setUp and unregistered in onDestroy.
     */
    @Subscribe
    public void onPostEvent(BusEvent busEvent) {
        // 4: 输入验证码后提交支付
        if (busEvent.getAction() == 4) {
            // The code dialog is removed before paying, and commitAllowingStateLoss lets the
            // removal go through even after state has been saved. The event object must be the
            // entered code as a String.
            if (getSupportFragmentManager().findFragmentByTag(VerificationCodeDialog.class.getName()) != null) {
                getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentByTag(VerificationCodeDialog.class.getName()))
                        .commitAllowingStateLoss();
            }
            payOrder((String) busEvent.getObject());
        }
    }

    @Override
    public void setUp() {
        moneyTxt.setText(getPriceSpannable(needPay));
        BusProvider.getInstance().register(this);
        presenter = new BidPaymentPresenter(this);
        // Clicking the loading layout repeats the payment info request.
        loadingLayout.prepare();
        loadingLayout.setDisplayViewLayer(0);
        loadingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        refresh();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before super.onDestroy; both bus registrations and any loading
        // dialog are released afterwards.
        presenter.detachView(context);
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
        if (busSubscription != null && !busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }
        if(dialog != null){
            SafeDialogHandler.INSTANCE.safeDismissDialog(dialog);
        }
    }

    private void refresh() {
        presenter.getPayInfo(context, subid);
    }

    /**
     * 发送验证码
     */
    private void sendPayCode() {
        presenter.sendPayCode(context, subid);
    }

    /**
     * 支付订单
     *
     * @param code
     */
    private void payOrder(String code) {
        Log.e("QHC","payOrder");
        // Pays with the first entry of the pay type list that getPaymentSuccess stored.
        presenter.payOrder(context,subid,code,paymentInfoBean.getPaytypelist().get(0).getPaytype());
    }

    /**
     * 价格的显示 ￥后到小数点前的整数部分放大
     */
    private Spannable getPriceSpannable(String price) {
        // Formats the amount to two decimals behind the ￥ sign and enlarges only the integer part.
        // "12.5" becomes "¥12.50", length 6, so the 26 dip span covers indexes 1 to 3, the digits
        // "12", and ".50" keeps its normal size.
        price = "\u00A5" + String.format("%.2f", StringNumberConversionsKt.toDoubleOrZero(price));
        Spannable spannable = new SpannableString(price);
        spannable.setSpan(new AbsoluteSizeSpan(26, true), 1, price.length()-3,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannable;
    }

    /**
     * 缩小内容
     */
    public void scaleContent() {
        // Shows the es_b background while the content shrinks to 95% around its centre over 200
        // ms; setFillAfter keeps the shrunken size after the animation ends.
        mainLayout.setBackgroundResource(R.color.es_b);
        Animation animation = new ScaleAnimation(1f, 0.95f, 1f, 0.95f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        mContentLayout.startAnimation(animation);
    }

    /**
     * 扩大
     */
    public void expandContent() {
        // Reverses scaleContent: grows the content from 95% back to full size and sets the
        // background to transparent.
        Animation animation = new ScaleAnimation(0.95f, 1f, 0.95f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        mContentLayout.startAnimation(animation);
        mainLayout.setBackgroundResource(R.color.transparent);
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_pay) {
            // Pay first requests a verification code; the payment itself starts only when action 4
            // brings the entered code back.
            sendPayCode();
        }
    }

    @Override
    public void showLoading() {
        // While the code dialog is present, the loading dialog is neither shown nor dismissed, so
        // presenter calls made from inside the dialog do not stack a loading dialog over it.
        if (getSupportFragmentManager().findFragmentByTag(VerificationCodeDialog.class.getName()) != null) {
            return;
        }
        SafeDialogHandler.INSTANCE.safeShowDailog(dialog);
    }

    @Override
    public void hideLoading() {
        if (getSupportFragmentManager().findFragmentByTag(VerificationCodeDialog.class.getName()) != null) {
            return;
        }
        SafeDialogHandler.INSTANCE.safeDismissDialog(dialog);
    }

    @Override
    public void stateEmptyView() {
        loadingLayout.setImgSize(1, UITools.dip2px(context, 88), UITools.dip2px(context, 88), "#000000", 12, UITools.dip2px(context, 16));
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
    public void getPaymentSuccess(PaymentInfoBean paymentInfoBean) {
        this.paymentInfoBean = paymentInfoBean;
        bidPayMentAdapter.setPaymentInfoBean(paymentInfoBean);
    }

    @Override
    public void sendPayCodeSuccess() {
        // When a code is sent again while the dialog is open, RxBus action 5 signals the dialog
        // instead of opening a second one. The first success shrinks the content and shows the
        // dialog with the account mobile.
        if (getSupportFragmentManager().findFragmentByTag(VerificationCodeDialog.class.getName()) != null) {
            BusEvent event = new BusEvent();
            event.setAction(5);
            RxBus.getInstance().send(event);
        } else {
            final VerificationCodeDialog verificationCodeDialog = VerificationCodeDialog.newInstance(paymentInfoBean.getAccountinfo().getMobile());
            scaleContent();
            verificationCodeDialog.show(getSupportFragmentManager(), VerificationCodeDialog.class.getName());
        }
    }

    @Override
    public void payOrderSuccess(PayOrderResultBean bean) {
        // Copies the amount from needpay into the result bean, which goes to the result screen.
        bean.setPayMoney(Double.parseDouble(needPay));
        Intent intent = new Intent(context, BidPayResultActivity.class);
        intent.putExtra("success", true);
        intent.putExtra("resultbean", (Parcelable) bean);
        startActivity(intent);
        // The payment screen is finished only on success; on failure it stays open under the
        // result screen. Action 1 is posted on RxBus in both cases.
        finish();
        sendPayAction();
    }

    @Override
    public void payOrderFailed(String msg) {
        Intent intent = new Intent(context, BidPayResultActivity.class);
        intent.putExtra("success", false);
        // This key must match the one BidPayResultActivity reads for the failure reason.
        intent.putExtra("failedreuslt", msg);
        startActivity(intent);
        sendPayAction();
    }

    /**
     * 支付行为回调
     */
    private void sendPayAction() {
        BusEvent busEvent = new BusEvent();
        busEvent.setAction(1);
        RxBus.getInstance().send(busEvent);
    }
}
