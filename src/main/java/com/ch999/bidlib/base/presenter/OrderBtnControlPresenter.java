/*
 * Builds a row of order action buttons from server-supplied button data and carries out each
 * action: cancel, delete, confirm receipt, confirm delivery, printing, and paying from the account
 * balance with an SMS code. setBtnView makes one TextView per ButtonsBean, and handleBtnClick
 * picks a confirm dialog, a printer chooser, the payment chain or plain URL routing from the
 * bean's action string. Payment runs getBalance, judgeIdUnbindPhone, querPayOrderPrompt, then
 * showPayDialog. Inside the dialog, sendPaySmsCode must succeed before payOrder can run, because
 * it stores the collect order number that the pay button sends. Results reach the screen through
 * IOrderButtonView.
 */
package com.ch999.bidlib.base.presenter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidbase.utils.ResultCallback;
import com.ch999.bidbase.utils.ResultFloodTypeCallback;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.bidbase.view.RoundButtonDrawable;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.BindPhoneBean;
import com.ch999.bidlib.base.bean.ButtonsBean;
import com.ch999.bidlib.base.bean.CollectPayEntity;
import com.ch999.bidlib.base.bean.ConnectionsAccountEntity;
import com.ch999.bidlib.base.bean.PayPromptOrderEntity;
import com.ch999.bidlib.base.bean.PrinterInfo;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.request.DataControl;
import com.ch999.bidlib.base.view.dialog.UnbindPhoneTipsDialog;
import com.ch999.bidlib.databinding.BidOrderPayDialogBinding;
import com.ch999.commonUI.MDCoustomDialog;
import com.ch999.commonUI.UITools;
import com.ch999.lib.jiujihttp.callback.SimpleRequestCallback;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter for order buttons; it keeps the pay dialog, its send-code button, the SMS countdown
 * and the collect order pair as shared state across the payment steps.
 */
public class OrderBtnControlPresenter implements BidMainContract.IOrderButtonPresenter {
    private Context mContext;
    private BidMainContract.IOrderButtonView mBtnView;
    /**
     * Created once in the constructor and used for every request this presenter makes.
     */
    private DataControl mDataControl;

    /**
     * Action keys compared with ButtonsBean.getAction() in handleBtnClick; an action matching none
     * of them falls back to routing by the bean's URL.
     */
    private final String ACTION_CANCEL = "orderCancel";
    private final String ACTION_PAY = "orderPay";
    private final String ACTION_DELETE = "orderDelete";

    private final String ACTION_PRINT_EXPRESS = "printLogistics";// 打印物流单
    private final String ACTION_PRINT_DETAIL = "printDetailList";// 打印产品清单
    private final String ACTION_CONFIRM_RECEIVE = "confirmReceive"; // 确认收货
    private final String ACTION_DELIVER_GOODS = "deliverGoods";   // 确认发货

    /**
     * The current pay dialog; showPayDialog dismisses the previous one before making a new one, so
     * at most one is held here, and payOrder dismisses it after a successful payment.
     */
    private MDCoustomDialog mPayDialog;
    /**
     * Send-code button of the newest pay dialog; null until the first pay dialog is shown, which
     * is why the countdown and the error path check it before touching it.
     */
    private @Nullable
    TextView mBtnSendCode;
    /**
     * The single running SMS countdown; it is cancelled and replaced on each successful send and
     * cleared when the pay dialog closes or the view detaches.
     */
    private CountDownTimer mCountDown;
    /**
     * Set together by a successful sendPaySmsCode: the collect order number to pay and the order
     * it was requested for, so showPayDialog can drop a number that belongs to a different order.
     */
    private @Nullable String payCollectOrderNo;
    private @Nullable String payCollectOrderId;

    public OrderBtnControlPresenter(Context context, BidMainContract.IOrderButtonView btnView) {
        this.mContext = context;
        this.mBtnView = btnView;
        mDataControl = new DataControl();
    }

    /**
     * Rebuilds containerView from scratch with one button per bean, in list order, each with a
     * 10dp left margin. Each bean is stamped with orderId and orderAmount so the click handlers
     * can read them later. In order detail, buttons are 32dp high, at least 82dp wide and 14sp; in
     * lists they are 24dp, 62dp and 10sp.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public void setBtnView(LinearLayout containerView, String orderId, List<ButtonsBean> btnsData, String orderAmount, boolean isOrderDetail) {
        containerView.removeAllViews();

        int margin = UITools.dip2px(mContext, 10);
        int height = isOrderDetail ? UITools.dip2px(mContext, 32) : UITools.dip2px(mContext, 24);
        int minWidth = isOrderDetail ? UITools.dip2px(mContext, 82) : UITools.dip2px(mContext, 62);

        for (ButtonsBean bean : btnsData) {
            bean.setOrderId(orderId);
            bean.setMoney(orderAmount);
            TextView btn = new TextView(mContext);
            btn.setGravity(Gravity.CENTER);
            btn.setTextSize(isOrderDetail ? 14 : 10);
            String fontColor = bean.getFontColor();

            // Styling is applied only when the bean carries a font colour; without one the button
            // keeps the plain TextView look.
            if (!Tools.isEmpty(fontColor)) {
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(UITools.dip2px(mContext, isOrderDetail ? 20 : 14));
                // The last button in the list gets the gradient fill with bold gold text as the
                // main action; every other button is a white pill outlined and lettered in its own
                // font colour, which must be a string Color.parseColor accepts.
                if (btnsData.indexOf(bean) == (btnsData.size() - 1)) {
                    drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    drawable.setColors(new int[]{ColorUtils.getColor(R.color.bid_es_gr5), ColorUtils.getColor(R.color.bid_es_242424)});
                    btn.setTextColor(ColorUtils.getColor(R.color.bid_gold));
                    btn.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    drawable.setStroke(UITools.dip2px(mContext, 1), Color.parseColor(bean.getFontColor()));
                    drawable.setColor(mContext.getResources().getColor(R.color.es_w));
                    btn.setTextColor(Color.parseColor(bean.getFontColor()));
                }
                btn.setBackground(drawable);
            }

            btn.setText(bean.getText());
            btn.setOnClickListener(v -> {
                new MDRouters.Builder().build(bean.getUrl()).create(mContext).go();
            });

            LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            btnLayoutParams.setMargins(margin, 0, 0, 0);
            btn.setMinWidth(minWidth);
            // This listener replaces the one set just above it, since a view holds a single click
            // listener, so clicks go to handleBtnClick.
            btn.setOnClickListener(v -> {
                handleBtnClick(bean);
            });
            containerView.addView(btn, btnLayoutParams);
        }
    }

    /**
     * Dispatches on the action string; both print actions share getPrinterList and differ only in
     * the URLs carried in the bean's action params.
     */
    private void handleBtnClick(ButtonsBean bean) {
        String action = bean.getAction();
        if (ACTION_CANCEL.equals(action)) {
            conformCancel(bean.getOrderId(), bean.getTip());
        } else if (ACTION_DELETE.equals(action)) {
            conformDelete(bean.getOrderId());
        } else if (ACTION_PAY.equals(action)) {
            getBalance(bean.getMoney(), bean.getOrderId());
        } else if (ACTION_PRINT_EXPRESS.equals(action)) {
            getPrinterList(bean);
        } else if (ACTION_PRINT_DETAIL.equals(action)) {
            getPrinterList(bean);
        } else if (ACTION_CONFIRM_RECEIVE.equals(action)) {
            confirmReceiveDialog(bean.getOrderId());

        } else if (ACTION_DELIVER_GOODS.equals(action)) {
            confirmDeliverDialog(bean.getOrderId());
        } else {
            // Unknown actions without a URL do nothing.
            if (!Tools.isEmpty(bean.getUrl()))
                new MDRouters.Builder().build(bean.getUrl()).create(mContext).go();
        }
    }

    // *************** 取消 ***************
    private void conformCancel(String orderId, String tipText) {
        // An empty tip from the server falls back to the default confirm text.
        if (Tools.isEmpty(tipText)){
            tipText = "确认取消订单？";
        }
        // Only the confirm button sends the cancel request; the cancel button's handler is empty.
        BidCustomMsgDialog.showMsgDialogClickTwo(mContext, "温馨提示",
                tipText, "确定", "取消",
                true, (dialog, which) -> {
                    cancelOrder(orderId);
                }, (dialog, which) -> {
                });
    }

    // *************** 删除 ***************
    private void conformDelete(String orderId) {
        BidCustomMsgDialog.showMsgDialogClickTwo(mContext, "温馨提示",
                "是否确认删除订单？", "确定", "取消",
                true, (dialog, which) -> {
                    deleteOrder(orderId);
                }, (dialog, which) -> {
                });
    }

    // *************** 确认收货 ***************
    private void confirmReceiveDialog(String orderId) {
        BidCustomMsgDialog.showMsgDialogClickTwo(mContext, "温馨提示",
                "是否确认收货？", "确定", "取消",
                true, (dialog, which) -> {
                    confirmReceive(orderId);
                }, null);
    }

    // *************** 确定发货 ***************
    private void confirmDeliverDialog(String orderId) {
        BidCustomMsgDialog.showMsgDialogClickTwo(mContext, "温馨提示",
                "是否确认发货？", "确定", "取消",
                true, (dialog, which) -> {
                    deliverGoods(orderId);
                }, null);
    }

    // *************** 账户支付 ***************
    // 密码键盘|验证码键盘切换
    private static void togglePayDialogEditText(EditText editText, boolean pinVisible) {
        editText.setInputType(pinVisible ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD : InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pinVisible ? 20 : 6)});
        editText.setHint(String.format(Locale.getDefault(), "请输入%1$s", pinVisible ? "支付密码" : ""));
        editText.setText("");
        editText.requestFocus();
    }

    /**
     * Builds and shows the payment dialog from the balance data and the pickup/logistics prompt.
     * The pay button works only after a code has been sent for this same order.
     */
    private void showPayDialog(String money, String orderId, ConnectionsAccountEntity data, PayPromptOrderEntity orderEntity) {
        // Closing an older dialog first keeps mPayDialog and mBtnSendCode pointing at the one on
        // screen.
        if (mPayDialog != null) {
            mPayDialog.dismiss();
        }
        mPayDialog = new MDCoustomDialog(mContext);
        BidOrderPayDialogBinding binding = BidOrderPayDialogBinding.inflate(LayoutInflater.from(mContext));
        RoundButtonDrawable buttonDrawable = new RoundButtonDrawable();
        buttonDrawable.setColor(ColorUtils.getColor(R.color.bid_c_f2f3f7));
        buttonDrawable.setCornerRadius(SizeUtils.dp2px(20));
        binding.verificationLayout.setBackground(buttonDrawable);
        mBtnSendCode = binding.btnSendPaySmscode;
        // A collect order number from a code sent for another order is not paid with this one.
        if (!TextUtils.equals(orderId, payCollectOrderId)) {
            payCollectOrderNo = null;
        }

        // 提货提示与物流费用
        showOrderPrompt(binding.orderPayInfoTv, binding.logisticsTv, binding.orderPromptSv, orderEntity);
        // 账户余额
        binding.accountMoneyTv.setText("账户余额：¥" + data.getCanUseAmount());

        // 付款金额
        binding.payMoneyTv.setText("¥" + money);
        // 接收短信号码
        String phone = data.getPhone() != null ? (data.getPhone().length() >= 8 ? (data.getPhone().substring(0, 3) + "****" + data.getPhone().substring(7)) : data.getPhone()) : "";
        binding.bidPayPhone.setText(String.format(Locale.getDefault(), "接收短信号码：%1$s", phone));

        // The dialog starts in SMS code mode; the PIN mode of togglePayDialogEditText is not used
        // here.
        togglePayDialogEditText(binding.bidInputPaySmscode, false); // 默认数字键盘
        // Input changes are debounced by 200 ms before updating the pay button. It is enabled only
        // for more than 3 characters, so "1234" enables it and "123" does not, and its colours
        // switch to the faded variants while disabled.
        RxTextView.textChanges(binding.bidInputPaySmscode)
                .debounce(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sequence -> {
                    binding.btnPay.setEnabled(!TextUtils.isEmpty(sequence) && sequence.length() > 3);
                    String bgColor = binding.btnPay.isEnabled() ? "#FFAD3E" : "#33FFAD3E";
                    String txtColor = binding.btnPay.isEnabled() ? "#171A1D" : "#33171A1D";
                    binding.btnPay.setBackgroundColor(ColorUtils.string2Int(bgColor));
                    binding.btnPay.setTextColor(ColorUtils.string2Int(txtColor));
                });

        binding.ivDctClose.setOnClickListener((View v) -> {
            mPayDialog.dismiss();
        });

        // The button is disabled at once to stop repeat sends; it is re-enabled by the countdown's
        // onFinish or by a failed send.
        mBtnSendCode.setOnClickListener((View v) -> {
            mBtnSendCode.setEnabled(false);
            sendPaySmsCode(orderId);
        });

        // Pays only when something is typed and a collect order number exists; otherwise the tap
        // does nothing.
        binding.btnPay.setOnClickListener((View v) -> {
            if (binding.bidInputPaySmscode.getText().length() > 0) {
                if (!TextUtils.isEmpty(payCollectOrderNo)) {
                    payOrder(payCollectOrderNo, binding.bidInputPaySmscode.getText().toString());
                }
            }
        });
        mPayDialog.setCustomView(binding.getRoot());
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        // Dialog width is 85% of the screen, for example 918 px on a 1080 px wide display.
        int dialogWidth = (int) (displayMetrics.widthPixels * 0.85f);
        mPayDialog.setDialog_width(dialogWidth);
        mPayDialog.setDialog_height(WindowManager.LayoutParams.WRAP_CONTENT);
        mPayDialog.setGravity(Gravity.CENTER);
        mPayDialog.setBackgroundColor(Color.TRANSPARENT);
        mPayDialog.create();
        mPayDialog.show();
        // Stopping the timer on dismiss matters because mBtnSendCode is replaced by the next
        // dialog; a leftover timer would otherwise rewrite and re-enable that new button.
        mPayDialog.getDialog().setOnDismissListener((dialog) -> {
            if (mCountDown != null) {
                mCountDown.cancel();
                mCountDown = null;
            }
        });

    }

    // 显示提货说明, 提货物流
    private void showOrderPrompt(AppCompatTextView orderTextView, AppCompatTextView logisticsTextView, NestedScrollView scrollView, PayPromptOrderEntity orderEntity) {
        // When the prompt list is null, both text views keep their inflated content and the scroll
        // height is untouched.
        if (orderEntity.getOrderTextList() != null) {
            // 提货提示
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
            // More than 4 prompt lines caps the scroll area at 70dp so the dialog does not grow; 4
            // or fewer wrap their content.
            if (orderEntity.getOrderTextList().size() > 4) {
                layoutParams.height = SizeUtils.dp2px(70);
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            scrollView.setLayoutParams(layoutParams);

            // Each prompt line is appended as bold 12dp dark text, with a newline before it when
            // the loop condition holds.
            SpanUtils spanUtils = SpanUtils.with(orderTextView);
            for (int i = 0; i < orderEntity.getOrderTextList().size(); i++) {
                String orderText = orderEntity.getOrderTextList().get(i);
                if (i > 0 || i < orderEntity.getOrderTextList().size() - 1) {
                    spanUtils.append("\n");
                }
                spanUtils.append(orderText)
                        .setForegroundColor(ColorUtils.getColor(R.color.bid_c_171a1d))
                        .setBold()
                        .setFontSize(12, true);
            }
            spanUtils.create();

            // 预计物流费用
            SpanUtils.with(logisticsTextView)
                    .append(orderEntity.getSumDeliveryPriceText())
                    .setForegroundColor(ColorUtils.getColor(R.color.bid_c_171a1d))
                    .setBold()
                    .setFontSize(12, true)
                    .append("\n" + "12313")
                    .setFontSize(6, true)
                    .setForegroundColor(Color.TRANSPARENT)
                    .append("\n" + orderEntity.getTips())
                    .setForegroundColor(ColorUtils.getColor(R.color.bid_c_ff571a))
                    .setFontSize(12, true)
                    .create();
        }
    }

    /**
     * Starts a 60 second countdown with one tick per second, cancelling any earlier timer first so
     * only one updates the button.
     */
    private void countDownForSmsCode() {
        if (mCountDown != null) {
            mCountDown.cancel();
        }
        mCountDown = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (mBtnSendCode != null) {
                    // Adding 500 ms rounds to the nearest second: 59980 ms left shows 60s and 1400
                    // ms left shows 1s.
                    mBtnSendCode.setText("重新获取(" + (millisUntilFinished + 500) / 1000 + "s)");
                }
            }

            @Override
            public void onFinish() {
                if (mBtnSendCode != null) {
                    mBtnSendCode.setEnabled(true);
                    mBtnSendCode.setText("重新获取");
                }
            }
        };
        mCountDown.start();
    }

    /**
     * Lists printers as area-clientId strings; the chosen index picks the client id sent to
     * printAction. Without a print action URL in the bean, picking a printer does nothing.
     */
    private void showPrinterDialog(ButtonsBean bean, List<PrinterInfo> printerInfos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        final String[] items = new String[printerInfos.size()];
        for (int i = 0; i < printerInfos.size(); i++) {
            items[i] = printerInfos.get(i).getArea() + "-" + printerInfos.get(i).getClientId();
        }

        builder.setTitle("请选择打印机")
                .setItems(items, (dialog, which) -> {
                    if (bean.getActionParams() != null && !Tools.isEmpty(bean.getActionParams().getPrintActionUrl())) {
                        printAction(bean.getActionParams().getPrintActionUrl(), printerInfos.get(which).getClientId());
                    }
                }).create().show();
    }

    @Override
    public void cancelOrder(String orderId) {
        // The result is a Boolean: true refreshes the view and shows a success toast, false shows
        // the server message.
        mDataControl.cancelOrder(mContext, orderId, new ResultCallback<Boolean>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mBtnView.showToastMessage(e.getMessage());
            }

            @Override
            public void onSucc(Object object, String status, String message, int id) {
                if ((Boolean) object) {
                    mBtnView.refresh();
                    BidToastUtils.shortToast(mContext, "取消成功");
                } else {
                    mBtnView.showToastMessage(message);
                }
            }
        });
    }

    @Override
    public void deleteOrder(String orderId) {
        mDataControl.deleteOrder(mContext, orderId, new ResultCallback<Boolean>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mBtnView.showToastMessage(e.getMessage());
            }

            @Override
            public void onSucc(Object object, String status, String message, int id) {
                // A successful delete is announced on the event bus with action code 14 instead of
                // calling refresh on the view.
                if ((Boolean) object) {
                    BusEvent event = new BusEvent();
                    event.setAction(14);
                    BusProvider.getInstance().post(event);
                } else {
                    mBtnView.showToastMessage(message);
                }
            }
        });
    }

    /**
     * First step of payment. It quietly stops when no cached user object is stored under
     * newUserData, so no loading indicator appears.
     */
    @Override
    public void getBalance(String payAmount, String orderId) {
        NewUserInfo userData = (NewUserInfo) new MDCache(mContext).getObject("newUserData");
        if (userData == null) return;
        mBtnView.showLoading();
        mDataControl.getConnectionsBalance(new SimpleRequestCallback<ConnectionsAccountEntity>() {
            @Override
            public void onSuccess(ConnectionsAccountEntity data) {
                mBtnView.hideLoading();
                // 余额不足时提示充值
                BigDecimal amountBigDecimal = new BigDecimal(payAmount);
                BigDecimal useBigDecimal = new BigDecimal(data.getCanUseAmount());
                if (amountBigDecimal.compareTo(useBigDecimal) > 0) {
                    BidCustomMsgDialog.showMsgDialogClickOne(mContext, "您的账户当前余额小于即将付款金额，请先进行充值后再进行支付操作", true);
                } else {
                    // 判断是否需要绑定手机号
                    judgeIdUnbindPhone(payAmount, orderId, data);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mBtnView.hideLoading();
                mBtnView.showToastMessage(throwable.getMessage());
            }
        });
    }

    // 判断是否需要绑定手机号
    private void judgeIdUnbindPhone(String payAmount, String orderId, ConnectionsAccountEntity data) {
        // Server decides whether the user must bind a phone first; if so the tips dialog ends the
        // flow, otherwise the pickup prompt is fetched.
        mDataControl.judgeIsUnbindPhone(new SimpleRequestCallback<BindPhoneBean>() {
            @Override
            public void onSuccess(BindPhoneBean bean) {
                super.onSuccess(bean);
                if (bean.getShowDialog()) {
                    mBtnView.hideLoading();
                    final UnbindPhoneTipsDialog tipsDialog = new UnbindPhoneTipsDialog(mContext, bean.getTips());
                    tipsDialog.showDialog();
                } else {
                    // 查询提货提示后显示支付弹窗
                    querPayOrderPrompt(payAmount, orderId, data);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                mBtnView.hideLoading();
                mBtnView.showToastMessage(throwable.getMessage());
            }
        });
    }

    // 提货提示
    private void querPayOrderPrompt(String payAmount, String orderId, ConnectionsAccountEntity data) {
        // Shows loading again, since getBalance already hid it before this request started.
        mBtnView.showLoading();
        mDataControl.queryPayOrderPrompt(mContext, orderId, new ResultFloodTypeCallback<PayPromptOrderEntity>(mContext) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mBtnView.hideLoading();
                mBtnView.showToastMessage(e.getMessage());
            }

            @Override
            public void onSucc(PayPromptOrderEntity object, String status, String message, int id) {
                mBtnView.hideLoading();
                // 显示提货|余额|物流等信息
                showPayDialog(payAmount, orderId, data, object);
            }
        });
    }

    @Override
    public void sendPaySmsCode(String orderId) {
        mBtnView.showLoading();
        mDataControl.sendPaySmsCode(orderId, new SimpleRequestCallback<CollectPayEntity>() {
            @Override
            public void onSuccess(CollectPayEntity data) {
                mBtnView.hideLoading();
                countDownForSmsCode();
                payCollectOrderNo = data.getCollectOrderNo();
                payCollectOrderId = orderId;
            }

            @Override
            public void onError(Throwable throwable) {
                mBtnView.hideLoading();
                mBtnView.showToastMessage(throwable.getMessage());
                // A failed send re-enables the button, because no countdown will do it.
                if (mBtnSendCode != null) {
                    mBtnSendCode.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void payOrder(String collectOrderNo, String smsCode) {
        mBtnView.showLoading();
        mDataControl.payOrder(mContext, collectOrderNo, smsCode, new ResultCallback<Object>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mBtnView.hideLoading();
                mBtnView.showToastMessage(e.getMessage());
            }

            @Override
            public void onSucc(Object object, String status, String message, int id) {
                if (!TextUtils.isEmpty(message)) {
                    mBtnView.showToastMessage(message);
                }
                mBtnView.hideLoading();
                if (mPayDialog != null) {
                    mPayDialog.dismiss();
                }
                mBtnView.refresh();
            }
        });

    }

    @Override
    public void confirmReceive(String orderId) {
        mBtnView.showLoading();
        mDataControl.confirmReceive(mContext, orderId, new ResultCallback<Boolean>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mBtnView.hideLoading();
                mBtnView.showToastMessage(e.getMessage());
            }

            @Override
            public void onSucc(Object object, String status, String message, int id) {
                mBtnView.hideLoading();
                // True means receipt was confirmed and the view refreshes with a toast; false
                // shows the server message.
                if ((Boolean) object) {
                    mBtnView.refresh();
                    BidToastUtils.shortToast(mContext, "收货成功");
                } else {
                    mBtnView.showToastMessage(message);
                }
            }
        });
    }

    @Override
    public void deliverGoods(String orderId) {
        mBtnView.showLoading();
        mDataControl.deliverGoods(mContext, orderId, new ResultCallback<Boolean>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mBtnView.hideLoading();
                mBtnView.showToastMessage(e.getMessage());
            }

            @Override
            public void onSucc(Object object, String status, String message, int id) {
                mBtnView.hideLoading();
                // Same Boolean result as confirmReceive, but success only refreshes without a
                // toast.
                if ((Boolean) object) {
                    mBtnView.refresh();
                } else {
                    mBtnView.showToastMessage(message);
                }
            }
        });
    }

    @Override
    public void getPrinterList(ButtonsBean bean) {
        if (bean.getActionParams() != null && !Tools.isEmpty(bean.getActionParams().getPrinterListUrl())) {
            mBtnView.showLoading();
            mDataControl.postRequest(mContext, bean.getActionParams().getPrinterListUrl(), new ResultCallback<String>(mContext, new JsonGenericsSerializator()) {
                @Override
                public void onError(Call call, Exception e, int id) {
                    mBtnView.hideLoading();
                    mBtnView.showToastMessage(e.getMessage());
                }

                @Override
                public void onSucc(Object object, String status, String message, int id) {
                    mBtnView.hideLoading();
                    try {
                        // The response string is parsed as a JSON array of PrinterInfo; any parse
                        // failure is reported as having no printer.
                        List<PrinterInfo> data = JSON.parseArray((String) object, PrinterInfo.class);
                        showPrinterDialog(bean, data);
                    } catch (Exception e) {
                        mBtnView.showToastMessage("没有打印机");
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    @Override
    public void printAction(String url, String clientId) {
        mBtnView.showLoading();
        // Appends the chosen printer as clientNo, using & when the URL already has a query:
        // print?id=1 becomes print?id=1&clientNo=X, while print becomes print?clientNo=X.
        if (url.contains("?")) {
            url += "&clientNo=" + clientId;
        } else {
            url += "?clientNo=" + clientId;
        }
        mDataControl.postRequest(mContext, url, new ResultCallback<String>(mContext, new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                mBtnView.hideLoading();
                mBtnView.showToastMessage(e.getMessage());
            }

            @Override
            public void onSucc(Object object, String status, String message, int id) {
                mBtnView.hideLoading();
                // The server message is shown for both success and failure results.
                mBtnView.showToastMessage(message);
            }
        });
    }


    @Override
    public void detachView(Context context) {
        new OkHttpUtils().cancelTag(context);
        if (mCountDown != null) {
            mCountDown.cancel();
            mCountDown = null;
        }
    }
}
