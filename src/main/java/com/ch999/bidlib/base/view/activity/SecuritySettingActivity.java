/*
 * Runs the security settings screen: an auto-pay switch, a masked phone entry that routes to phone
 * change, and a pay-password entry gated by a swipe captcha. It is the view of AutoPayPresenter.
 * Turning the switch off sends a close request directly. Turning it on requests an SMS code, then
 * a VerificationCodeDialog supplies the code that opens auto-pay. isAutoPay holds the last
 * confirmed state, and mUserData is the cached NewUserInfo, written back to MDCache under
 * "newUserData" after each successful change.
 */
package com.ch999.bidlib.base.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidbase.utils.RxBus;
import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.AutoPayPresenter;
import com.ch999.bidlib.base.view.dialog.VerificationCodeDialog;
import com.ch999.bidlib.base.view.fragment.SwipeCaptchaDialog;
import com.kyleduo.switchbutton.SwitchButton;
import com.monkeylu.fastandroid.safe.SafeDialogHandler;
import com.gardevex.baselib.http.OkHttpUtils;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.ottoBusProvider.BusEvent;

import config.PreferencesProcess;

public class SecuritySettingActivity extends BaseActivity implements BidMainContract.IAutoPayView {

    private SwitchButton mBtnSwitch;
    private AutoPayPresenter mPresenter;
    private VerificationCodeDialog mVerifacationDialog;
    private TextImageView mEditPhoneText;
    private FrameLayout mResetPhoneLayout;

    private NewUserInfo mUserData;
    /**
     * Last confirmed auto-pay state. The switch is compared against it to tell real user changes
     * from resets.
     */
    private boolean isAutoPay;
    private TextView mPayPasswordText;
    // 跳重置手机号
    private String resetPhoneLink = "https://m.mall.example/app/member/check/oldPhone";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_security);
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        mBtnSwitch = findViewById(R.id.btn_switch);
        mEditPhoneText = findViewById(R.id.text_editPhone);
        mResetPhoneLayout = findViewById(R.id.layout_resetPhone);
        mPayPasswordText = findViewById(R.id.pay_password);
    }

    @Override
    public void setUp() {
        mUserData = (NewUserInfo) new MDCache(context).getObject("newUserData");
        // Without a cached user the screen closes and returns early, and all later code assumes
        // mUserData is non-null.
        if (mUserData == null) {
            finish();
            return;
        }
        isAutoPay = mUserData.isAutoPay();
        mPresenter = new AutoPayPresenter(this);
        mBtnSwitch.setChecked(isAutoPay);
        mBtnSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Calls to setChecked(isAutoPay) elsewhere reach this listener with an equal value and
            // stop here, so resetting the switch sends no request.
            if (isAutoPay == isChecked) {
                return;
            }
            if (isAutoPay) {
                SafeDialogHandler.INSTANCE.safeShowDailog(dialog);
                mPresenter.closeAutoPay(context, mUserData.getUserId());
            } else {
                // The switch stays locked while the code request is pending. getVerifyCode on
                // failure, or the dialog's dismiss callback, unlocks it.
                mBtnSwitch.setEnabled(false);
                mPresenter.sendAutoPayCode(context, mUserData.getUserId());
            }
        });
        showResetBt();
        mPayPasswordText.setOnClickListener(v -> {
            verifyAndCheckPayPassword();
        });
    }

    //显示重置手机号按钮
    private void showResetBt() {
        // An 11-character user name is treated as a phone number, and the regex keeps the first 3
        // and last 4 digits, e.g. "12345678901" becomes "123****8901". A name that is not all
        // digits does not match and is shown unchanged. Any other length hides the row.
        if (mUserData.getUserName().length() == 11) {
            String markerPhone = mUserData.getUserName().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            mEditPhoneText.setText(markerPhone);
            mEditPhoneText.setOnClickListener(view -> {
                Bundle extras = new Bundle();
                extras.putString(CheckOldPhoneActivity.Companion.getASTERISK_PHONE(), markerPhone);
                new MDRouters.Builder()
                        .build(resetPhoneLink)
                        .bind(extras)
                        .create(context)
                        .go();
            });
        } else {
            mResetPhoneLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getVerifyCode(boolean suc, String msg) {
        // The result can arrive after the activity is no longer alive, so it is dropped then.
        if(!isAlive()){
            return;
        }
        if (!suc) {
            mBtnSwitch.setEnabled(true);
            BidToastUtils.longToast(context, msg);
        } else {
            // The dialog is found by the same class-name tag used when showing it. If it is
            // already open, a BusEvent with action 5 goes out over RxBus instead of opening a
            // second dialog.
            if (getSupportFragmentManager().findFragmentByTag(VerificationCodeDialog.class.getName()) != null){
                BusEvent busEvent = new BusEvent();
                busEvent.setAction(5);
                RxBus.getInstance().send(busEvent);
            } else {
                mVerifacationDialog = VerificationCodeDialog.newInstance(mUserData.getUserName());
                mVerifacationDialog.show(getSupportFragmentManager(), VerificationCodeDialog.class.getName());
                mVerifacationDialog.setCallBack(new VerificationCodeDialog.VerificationCallBack() {
                    @Override
                    public void onVerifySuc(String code) {
                        SafeDialogHandler.INSTANCE.safeShowDailog(dialog);
                        mPresenter.openAutoPay(context, mUserData.getUserId(), code);
                    }

                    @Override
                    public void onCodeResend() {
                        mPresenter.sendAutoPayCode(context, mUserData.getUserId());
                    }

                    @Override
                    public void onDialogDismiss() {
                        // Closing the dialog puts the switch back to the confirmed state and
                        // unlocks it.
                        mBtnSwitch.setChecked(isAutoPay);
                        mBtnSwitch.setEnabled(true);
                    }
                });
            }
        }
    }

    @Override
    public void onSetResult(boolean suc, String msg) {
        SafeDialogHandler.INSTANCE.safeDismissDialog(dialog);
        if (!suc) {
            BidToastUtils.longToast(context, msg);
            // On failure, isAutoPay true means the failed request was a close, so the switch is
            // turned back on. A failed open leaves the verification dialog showing.
            if (isAutoPay) {
                mBtnSwitch.setChecked(isAutoPay);
            }
        } else {
            // On success the switch position becomes the new confirmed state, is stored on the
            // user and is saved back to the cache.
            isAutoPay = mBtnSwitch.isChecked();
            mUserData.setAutoPay(isAutoPay);
            new MDCache(context).put("newUserData", mUserData);
            if (mVerifacationDialog != null){
                mVerifacationDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkHttp requests tagged with this activity and drops the phone click listener.
        new OkHttpUtils().cancelTag(this);
        mEditPhoneText.setOnClickListener(null);
    }

    private void verifyAndCheckPayPassword() {

        Object obj = new MDCache(this).getObject("newUserData");
        // The instanceof check also covers a missing cache entry, which sends the user to login.
        if (obj instanceof NewUserInfo && Tools.isMobile(((NewUserInfo) obj).getUserName())) {
            SwipeCaptchaDialog dialog = new SwipeCaptchaDialog();
            dialog.setResultListener(() -> {
                String routerPath = "app/pay_password_setup";
                // The stored flag picks the reset route when it is true and the setup route
                // otherwise.
                routerPath = PreferencesProcess
                        .getBoolean("bid_base_second_password_set_flag", false) ? "app/pay_password_reset" : routerPath;
                new MDRouters.Builder()
                        .build(routerPath)
                        .create(this)
                        .go();
            });
            dialog.show(getSupportFragmentManager(), SwipeCaptchaDialog.class.getName());
        } else {
            new MDRouters.Builder()
                    .build("bid_login")
                    .create(this)
                    .go();
        }
    }

    @Override
    public void refreshView() {

    }
}
