/*
 * Lets the user enter a recharge amount, pick a channel and start an Alipay recharge, while
 * showing the amount that will arrive after the channel's fee. setUp creates the presenter and
 * asks it for the available recharge types. onGetRechargeTypesResult then fills the Alipay and
 * bank rows, stores the Alipay fee rate and may preselect Alipay. Every text change and every
 * channel switch reruns setActualMoney with the selected channel's rate. The next button reads the
 * cached user, requests a permission and passes the user id and amount to the presenter, whose
 * answer arrives in onAliPayResult.
 */
package com.ch999.bidlib.base.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ch999.baseres.BaseActivity;
import com.ch999.baseres.permission.JiujiRxPermissions;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.utils.RxBus;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.bean.RechargeTypesBean;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.NewRechargePresenter;
import com.ch999.bidlib.base.util.CasherInputFilter;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.ch999.util.FullScreenUtils;
import com.ch999.util.SoftKeyboardHelper;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.utils.AsynImageUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 充值列表页
 */
public class NewRechargeActivity extends BaseActivity implements View.OnClickListener, BidMainContract.INewRechargeView {

    /**
     * Channel codes kept in rechargeChannel; the bank row has no code because it opens its own
     * screen instead of being selected here.
     */
    private static final int CHANNEL_ALI = 0;
    private static final int CHANNEL_WECHAT = 1;

    private CustomToolBar toolBar;
    private EditText etRecharge;
    private RelativeLayout rlAliPay;
    private ImageView ivAliCheck;
    private RelativeLayout rlWechat;
    private ImageView ivWechatCheck;
    private RelativeLayout rlBank;
    private TextView tvNext;
    private TextView tvBankRemark;
    private TextView tvAlipay;
    private TextView tvWechat;
    private TextView tvBank;
    private ImageView ivAlipay;
    private ImageView ivWechat;
    private ImageView ivBank;
    private TextView tvAlipayRemark;
    private TextView tvWechatRemark;
    private TextView tvActualMoney;

    private BidMainContract.INewRechargePresenter mPresenter;
    /**
     * Fee rates are fractions of the amount, since setActualMoney credits (1 - rate) times the
     * entered sum. aliFeeRate is replaced by the rate from the Alipay entry sent by the server.
     */
    private double aliFeeRate = 0.00d;
    private double bankFeeRate = 0.00d;//暂时没用
    private double weChatFeeRate = 0.00d;
    /**
     * -1 matches neither channel constant, so until a row is chosen the fee counts as zero and the
     * next button shows the toast asking the user to choose a method.
     */
    private int rechargeChannel = -1;//默认一个错误的值,方便后续处理

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_new_recharge);
        FullScreenUtils.setFullScreenDefault(this, findViewById(R.id.fake_status_bar), false);
        // Views must be bound before setUp, which attaches listeners to them and starts loading.
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        toolBar = (CustomToolBar) findViewById(R.id.custom_tool);
        etRecharge = (EditText) findViewById(R.id.et_recharge_money);
        rlAliPay = (RelativeLayout) findViewById(R.id.rl_alipay);
        ivAliCheck = (ImageView) findViewById(R.id.iv_alipay_check);
        rlWechat = (RelativeLayout) findViewById(R.id.rl_wechat);
        ivWechatCheck = (ImageView) findViewById(R.id.iv_wechat_check);
        rlBank = (RelativeLayout) findViewById(R.id.rl_bank);
        tvNext = (TextView) findViewById(R.id.tv_next);
        tvBankRemark = (TextView) findViewById(R.id.tv_bank_remark);
        tvAlipay = (TextView) findViewById(R.id.tv_alipay);
        tvWechat = (TextView) findViewById(R.id.tv_wechat);
        tvBank = (TextView) findViewById(R.id.tv_bank);
        ivAlipay = (ImageView) findViewById(R.id.iv_alipay);
        ivWechat = (ImageView) findViewById(R.id.iv_wechat);
        ivBank = (ImageView) findViewById(R.id.iv_bank);
        tvAlipayRemark = (TextView) findViewById(R.id.tv_alipay_remark);
        tvWechatRemark = (TextView) findViewById(R.id.tv_wechat_remark);
        tvActualMoney = (TextView) findViewById(R.id.tv_actual_money);
    }


    @Override
    public void setUp() {
        // The presenter is created before refreshView at the end of this method, which calls it at
        // once.
        mPresenter = new NewRechargePresenter(this);
        toolBar.getLeftImageButton().setOnClickListener(v -> finish());
        rlAliPay.setOnClickListener(this);
        rlWechat.setOnClickListener(this);
        rlBank.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        InputFilter[] filters = new InputFilter[]{new CasherInputFilter()};
        etRecharge.setFilters(filters);//现金的输入框过滤器
        // Every edit, deletions included, recomputes the credited amount, so the label follows the
        // current text and the selected rate.
        RxTextView.textChanges(etRecharge)
                .subscribe(charSequence -> {
                    //计算实际到账金额
                    setActualMoney();
                });
        // Focus and the soft keyboard are requested 200 ms after setup rather than immediately.
        etRecharge.postDelayed(() -> {
            etRecharge.requestFocus();
            SoftKeyboardHelper softKeyboardHelper = new SoftKeyboardHelper();
            softKeyboardHelper.showKeyboard(this, etRecharge);
        }, 200);

        refreshView();
    }

    /**
     * Text that is empty or not a number, such as a lone decimal point, is treated as 0 and shows
     * 0.0. Example: 100 entered with a rate of 0.006 gives 100 × 0.994 = 99.4, rounded half-up to
     * two places and shown as 实际到账99.4元. Because the rounded value is turned back into a double,
     * trailing zeros are not printed.
     */
    private void setActualMoney() {
        double recharge = 0.00d;
        try {
            recharge = Double.parseDouble(etRecharge.getText().toString().trim());
        } catch (NumberFormatException e) {

        }
        double rate = 0.00d;
        if (rechargeChannel == CHANNEL_ALI) {//支付宝支付
            rate = aliFeeRate;
        } else if (rechargeChannel == CHANNEL_WECHAT) {//微信支付
            rate = weChatFeeRate;
        }
        BigDecimal b0=new BigDecimal(1);
        //实际的到账金额计算公式 ：（1 - 费率） * 充值金额
        BigDecimal b1 = new BigDecimal(recharge * (b0.subtract(new BigDecimal(rate)).doubleValue()));
        double money = b1.setScale( 2,RoundingMode.HALF_UP).doubleValue();
        tvActualMoney.setText("实际到账" + money + "元");
    }


    @Override
    public void refreshView() {
        // Shows the loading dialog inherited from the base activity; onGetRechargeTypesResult
        // dismisses it on success and on failure.
        dialog.show();
        mPresenter.getRechargeTypes(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_alipay) {
            selectAlipay();
        } else if (id == R.id.rl_wechat) {
            // Repeats selectAlipay with the roles swapped: only the WeChat check icon is marked,
            // the channel is recorded, the next button is enabled and the credited amount is
            // recomputed with the WeChat rate.
            ivWechatCheck.setImageResource(R.mipmap.ic_circle_checked);
            ivAliCheck.setImageResource(R.mipmap.ic_circle_unchecked);
            rechargeChannel = CHANNEL_WECHAT;
            tvNext.setEnabled(true);
            setActualMoney();
        } else if (id == R.id.rl_bank) {
            // Bank transfer runs on a separate screen, so this branch never changes
            // rechargeChannel.
            startActivity(new Intent(this, NewBankRechargeActivity.class));
        } else if (id == R.id.tv_next) {
            switch (rechargeChannel) {
                case CHANNEL_ALI:

                    // Payment needs a user read from the cache under newUserData. Without one, the
                    // value 1000 is posted on the RxBus and no payment starts.
                    NewUserInfo userInfo = (NewUserInfo) new MDCache(context).getObject("newUserData");
                    if (userInfo != null) {
                        JiujiRxPermissions jiujiRxPermissions = new JiujiRxPermissions(NewRechargeActivity.this);
                        // The amount is checked only after the permission is granted; a denial
                        // does nothing further.
                        jiujiRxPermissions.request(4101, (isGranted, permission) -> {
                            if (isGranted) {
                                String rechargeMoney = etRecharge.getText().toString();
                                // Empty text or a value equal to zero is rejected with a toast.
                                // Any other text goes to the presenter exactly as typed, not as
                                // the rounded credited amount.
                                if (TextUtils.isEmpty(rechargeMoney) || 0.00d == Double.parseDouble(rechargeMoney)) {
                                    BidCustomMsgDialog.showToastDilaog(this, "请输入正确的充值金额");
                                    return;
                                }
                                // onAliPayResult dismisses this dialog.
                                dialog.show();
                                mPresenter.aliPay(this, String.valueOf(userInfo.getUserId()), rechargeMoney);
                            }
                        });
                    } else {
                        RxBus.getInstance().send(1000);
                    }
                    break;
                case CHANNEL_WECHAT:

                    break;
                default:
                    BidCustomMsgDialog.showToastDilaog(this, "请选择一种充值方式");
                    break;
            }
        }
    }

    /**
     * Marks Alipay as the only checked row and recomputes the credited amount with aliFeeRate.
     */
    private void selectAlipay() {
        ivAliCheck.setImageResource(R.mipmap.ic_circle_checked);
        ivWechatCheck.setImageResource(R.mipmap.ic_circle_unchecked);
        rechargeChannel = CHANNEL_ALI;
        tvNext.setEnabled(true);
        setActualMoney();
    }

    @Override
    public void onAliPayResult(boolean status, int code, String message) {
        dialog.dismiss();
        if (status) {
            finish();
        } else {
            BidCustomMsgDialog.showToastDilaog(this, message);
        }
    }

    @Override
    public void onGetRechargeTypesResult(boolean status, List<RechargeTypesBean> beans, String message) {
        dialog.dismiss();
        if (status) {
            // Only entries of type 2 (Alipay) and type 1 (bank transfer) are used, and any other
            // type is skipped. A row becomes visible only when a matching entry arrives.
            for (RechargeTypesBean b :
                    beans) {
                if (b.getType() == 2) {// 支付宝
                    AsynImageUtil.display(b.getImg(), ivAlipay);
                    tvAlipay.setText(b.getName());
                    // The rate is stored before the default check, so selectAlipay computes the
                    // credited amount with the new rate.
                    aliFeeRate = b.getFeeRate();
                    // A blank remark keeps whatever text the layout already holds.
                    if (!TextUtils.isEmpty(b.getRemark())) {
                        tvAlipayRemark.setText(b.getRemark());
                    }
                    if (b.isIsDefault()) {
                        selectAlipay();
                    }
                    rlAliPay.setVisibility(View.VISIBLE);
                } else if (b.getType() == 1) {//银行转账
                    AsynImageUtil.display(b.getImg(), ivBank);
                    tvBank.setText(b.getName());
                    if (!TextUtils.isEmpty(b.getRemark())) {
                        tvBankRemark.setText(b.getRemark());
                    }
                    rlBank.setVisibility(View.VISIBLE);
                }
            }
        } else {
            BidCustomMsgDialog.showToastDilaog(this, message);
        }
    }
}
