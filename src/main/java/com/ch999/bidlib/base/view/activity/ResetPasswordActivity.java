/*
 * Lets the user reset their password with an SMS code sent to the phone number stored as the
 * cached user's name. The activity is the view side of BidMainContract: button taps call
 * ForagePasswordPresenter, which reports back through getCodeSuccess, changePasswordSuccess and
 * the loading and toast methods. The NewUserInfo cached under "newUserData" is read again on every
 * tap; if it is missing, the flow goes to the bid_login route and this screen closes. After a code
 * is sent, a 60-second countdown on the code button, held in countSubscription, blocks repeat
 * requests until it completes.
 */
package com.ch999.bidlib.base.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidbase.utils.RxBus;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.ForagePasswordPresenter;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Tools;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

public class ResetPasswordActivity extends BaseActivity implements BidMainContract.IForgetPasswordView {

    private LinearLayout passwordBg;

    private CustomToolBar toolBar;
    private EditText verificationCode;
    private TextView verificationCodeBtn;
    private EditText newPassword;
    private EditText newPasswordIdentity;
    private TextView resetPasswordBtn;

    private BidMainContract.IForagePasswordPresenter presenter;
    /**
     * Start value of the countdown. The mapper reads it on every tick, so it must not change while
     * a countdown runs.
     */
    private long count;
    /**
     * The running countdown. It is kept so a later getCodeSuccess can cancel it before starting a
     * new one.
     */
    private Subscription countSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_reset_password);
        // Views must be bound before setUp dereferences them.
        findViewById();
        setUp();
    }

    @Override
    public void findViewById() {
        toolBar = findViewById(R.id.custom_tool);
        verificationCode = findViewById(R.id.verification_code);
        verificationCodeBtn = findViewById(R.id.verification_code_btn);
        newPassword = findViewById(R.id.new_password);
        newPasswordIdentity = findViewById(R.id.new_password_identify);
        resetPasswordBtn = findViewById(R.id.reset_password_btn);
        passwordBg = findViewById(R.id.password_bg);
    }

    @Override
    public void setUp() {

        presenter = new ForagePasswordPresenter(this, context);

        toolBar.getLeftImageButton().setOnClickListener(v -> {
            finish();
        });

        verificationCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read fresh on each tap, so the latest cached user is used.
                NewUserInfo mUserData = (NewUserInfo) new MDCache(context).getObject("newUserData");



                if (mUserData == null) {
                    new MDRouters.Builder().build("bid_login")
                            .create(context).go();
                    finish();
                } else {
                    String phone = mUserData.getUserName();
                    if (Tools.isEmpty(phone)){
                        phone = mUserData.getUserName();
                    }

                    // A code is requested only for a number that passes Tools.isMobile. Otherwise
                    // the user gets a toast and no request is made.
                    if (Tools.isMobile(phone)){

                        presenter.getChangePwdCode(context, phone);

                    } else {
                        showToastMessage("无法获取您的手机号");
                    }
                }
            }
        });

        // enable the reset button only when all three fields are filled
        Observable.combineLatest(RxTextView.textChanges(verificationCode), RxTextView.textChanges(newPassword),
                RxTextView.textChanges(newPasswordIdentity),
                new Func3<CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3) {
                        // RxTextView.textChanges emits the current text on subscription, and
                        // combineLatest waits for one value from each field. So the button state
                        // is worked out once at start, with empty fields giving false.
                        return charSequence.length() > 0 && charSequence2.length() > 0 && charSequence3.length() > 0;
                    }
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                resetPasswordBtn.setEnabled(aBoolean);
                resetPasswordBtn.setClickable(aBoolean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });

        resetPasswordBtn.setOnClickListener(v -> {
            NewUserInfo mUserData = (NewUserInfo) new MDCache(context).getObject("newUserData");
            if(mUserData == null){
                new MDRouters.Builder()
                        .build("bid_login")
                        .create(context)
                        .go();
                finish();
                return;
            }
            String phone = mUserData.getUserName();
            // All three inputs are trimmed, so "abc " and "abc" count as equal in the check below.
            String verifiicationCod = verificationCode.getText().toString().trim();
            String password = newPassword.getText().toString().trim();
            String passwordIdentify = newPasswordIdentity.getText().toString().trim();
            if (Tools.isEmpty(phone)){
                phone = mUserData.getUserName();
            }
            if(Tools.isMobile(phone)){

                // The confirmation is compared locally, and only matching passwords reach the
                // presenter.
                if (password.equals(passwordIdentify)) {
                    presenter.changePwd(context, phone, verifiicationCod, password);
                } else {
                    showToastMessage("两次密码输入不一致");
                }

            } else {
                showToastMessage("无法获取您的手机号");

            }

        });
    }

    @Override
    public void stateContentView() {

    }

    @Override
    public void stateEmptyView() {

    }

    @Override
    public void stateErrorView() {

    }

    @Override
    public void getCodeSuccess() {

        // Cancels any countdown still running, so two timers never write to the button text at
        // once.
        if (countSubscription != null && !countSubscription.isUnsubscribed()) {
            countSubscription.unsubscribe();
        }
        count = 60;
        // interval(0, 1s) emits 0 at once and then 1, 2 and so on each second. take(61) keeps
        // ticks 0 to 60, and the map turns each into count minus tick. The text shows "60", "59"
        // down to "00", with %02d padding 5 to "05". The last tick arrives after 60 seconds, then
        // completion fires.
        countSubscription = Observable.interval(0, 1, TimeUnit.SECONDS).take((int) (count + 1))
                .map(new Func1<Long, String>() {


                    @Override
                    public String call(Long aLong) {
                        return String.format("%02d", count - aLong);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // The button becomes unclickable as soon as the countdown subscribes,
                        // which stops repeat code requests while it runs.
                        verificationCodeBtn.setClickable(false);
                    }
                }).subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        verificationCodeBtn.setText(s + "s");

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        // On completion the button is clickable again and shows the resend text.
                        verificationCodeBtn.setClickable(true);
                        verificationCodeBtn.setText("再次发送");

                        countSubscription.unsubscribe();
                    }
                });

    }

    @Override
    public void changePasswordSuccess() {
        showToastMessage("修改成功");
        finish();
        // finish does not return from this method, so the RxBus value 1000 is still sent after the
        // screen is asked to close.
        RxBus.getInstance().send(1000);
    }

    @Override
    public void refreshView() {

    }

    @Override
    public void showLoading() {
        dialog.show();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();
    }

    @Override
    public void showToastMessage(String message) {
        BidToastUtils.shortToast(context, message);
    }
}
