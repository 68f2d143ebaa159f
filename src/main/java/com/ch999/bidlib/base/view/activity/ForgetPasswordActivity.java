/*
 * Android screen for resetting a forgotten password with a phone number and an SMS verification
 * code. onCreate binds the views, makes the toolbar's left button close the screen, starts an Rx
 * stream that enables the reset button only while all four fields hold text, and then creates the
 * presenter. The two View-taking handlers check the input and pass it to the presenter. The
 * presenter reports back through getCodeSuccess, which starts a 60-second countdown on the code
 * button, or through changePasswordSuccess. onDestroy detaches the presenter and cancels both
 * subscriptions.
 */
package com.ch999.bidlib.base.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.utils.BidToastUtils;
import com.ch999.bidbase.utils.RxBus;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.ForagePasswordPresenter;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.monkeylu.fastandroid.safe.SafeDialogHandler;
import com.gardevex.mylib.Tools.Tools;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

public class ForgetPasswordActivity extends BaseActivity implements BidMainContract.IForgetPasswordView{

    private CustomToolBar toolBar;
    private EditText mobileNumber, verificationCode, newPassword, newPasswordIdentity;
    private TextView verificationCodeBtn, resetPasswordBtn;
    private BidMainContract.IForagePasswordPresenter presenter;
    /**
     * Starting value of the countdown. The map step reads this field on every tick, so it must not
     * change while a countdown is running.
     */
    private long count;
    /**
     * Both subscriptions belong to this activity and are released in onDestroy.
     */
    private Subscription viewSubscription, countSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_forget_password);
        // The order matters: the views must be bound before initClickMethod and initRxView use
        // them, and setUp must create the presenter that the click handlers call.
        findViewById();
        initClickMethod();
        initRxView();
        setUp();
    }

    @Override
    protected void onDestroy() {
        if(presenter != null) {
            presenter.detachView(context);
        }
        super.onDestroy();
        // Cancelling here stops text-change and timer callbacks from touching the views of a
        // destroyed activity.
        if(viewSubscription != null && !viewSubscription.isUnsubscribed()) {
            viewSubscription.unsubscribe();
        }

        if(countSubscription != null && !countSubscription.isUnsubscribed()) {
            countSubscription.unsubscribe();
        }
    }

    @Override
    public void stateEmptyView() {

    }

    @Override
    public void stateErrorView() {

    }

    @Override
    public void stateContentView() {

    }

    @Override
    public void refreshView() {

    }

    @Override
    public void findViewById() {
        toolBar = (CustomToolBar) findViewById(R.id.custom_tool);
        mobileNumber = (EditText) findViewById(R.id.mobile_number);
        verificationCode = (EditText) findViewById(R.id.verification_code);
        verificationCodeBtn = (TextView) findViewById(R.id.verification_code_btn);
        newPassword = (EditText) findViewById(R.id.new_password);
        newPasswordIdentity = (EditText) findViewById(R.id.new_password_identify);
        resetPasswordBtn = (TextView) findViewById(R.id.reset_password_btn);
    }

    private void initClickMethod() {
        toolBar.getLeftImageButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void onClickVerificationCodeBtn(View view) {
        String mobile = mobileNumber.getText().toString().trim();
        // The empty check runs before the format check, so an empty field gets its own message.
        if(Tools.isEmpty(mobile)) {
            showToastMessage("请输入手机号码");
            return;
        }

        if(!Tools.isMobile(mobile)) {
            showToastMessage("请输入正确手机号码");
            return;
        }

        // No countdown starts here; it starts only when the presenter reports success through
        // getCodeSuccess.
        presenter.getChangePwdCode(context, mobile);

    }

    public void onClickResetPassword(View view) {
        String mobile = mobileNumber.getText().toString().trim();
        String code = verificationCode.getText().toString().trim();
        String pwd = newPassword.getText().toString().trim();
        String pwdAgain = newPasswordIdentity.getText().toString().trim();

        if(Tools.isEmpty(mobile)) {
            showToastMessage("请输入手机号码");
            return;
        }

        if(!Tools.isMobile(mobile)) {
            showToastMessage("请输入正确手机号码");
            return;
        }

        // The code field is not checked here. The button state comes from untrimmed lengths, so
        // fields holding only spaces enable the button but reach this point trimmed to empty. Two
        // empty passwords also count as equal.
        if(!pwd.equals(pwdAgain)) {
            showToastMessage("两次密码输入不一致");
            return;
        }
        presenter.changePwd(context, mobile, code, pwd);
    }

    private void initRxView() {
       // combineLatest emits only after each of the four streams has emitted once. textChanges
       // emits the current text on subscribe, so the button state is set as soon as the screen
       // opens.
       viewSubscription = Observable.combineLatest(RxTextView.textChanges(mobileNumber), RxTextView.textChanges(verificationCode),
                RxTextView.textChanges(newPassword), RxTextView.textChanges(newPasswordIdentity), new Func4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4) {
                        // For example, "a", " ", "b", "b" gives true, because a lone space has
                        // length 1.
                        return charSequence.length()>0 && charSequence2.length()>0
                                && charSequence3.length()>0 && charSequence4.length()>0;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        resetBtnEnable(aBoolean);
                    }
                }, new Action1<Throwable>() {
                    // Errors are ignored. After an error the stream stops and the button keeps its
                    // last state.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * Both flags are set together, so a disabled button also ignores taps.
     */
    private void resetBtnEnable(boolean enable) {
        resetPasswordBtn.setEnabled(enable);
        resetPasswordBtn.setClickable(enable);
    }

    @Override
    public void setUp() {
        presenter = new ForagePasswordPresenter(this, context);
    }

    private void startCounting() {
        // Any earlier countdown is cancelled first, so two timers never write to the same button.
        if(countSubscription != null && !countSubscription.isUnsubscribed()) {
            countSubscription.unsubscribe();
        }

        count = 60;
        // interval(0, 1s) emits 0 at once, and take(61) keeps ticks 0 through 60. The labels run
        // from 60-0 = "60" down to 60-60 = "00", ending 60 seconds after the start.
        countSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take((int)(count + 1))
                .map(new Func1<Long, String>() {
                    @Override
                    public String call(Long aLong) {
                        return String.format("%02d", count - aLong);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs at subscribe time, so the button stops taking taps before the first
                        // tick arrives.
                        verificationCodeBtn.setClickable(false);
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        verificationCodeBtn.setText(s);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                }, new Action0() {
                    @Override
                    public void call() {
                        // Called after the "00" tick, on the main thread. It turns the button back
                        // on and changes its label to the resend text.
                        verificationCodeBtn.setClickable(true);
                        verificationCodeBtn.setText("再次发送");
                        countSubscription.unsubscribe();
                    }
                });
    }

    @Override
    public void showLoading() {
        // dialog is inherited from the base activity.
        SafeDialogHandler.INSTANCE.safeShowDailog(dialog);
    }

    @Override
    public void hideLoading() {
        SafeDialogHandler.INSTANCE.safeDismissDialog(dialog);
    }

    @Override
    public void showToastMessage(String msg) {
        BidToastUtils.shortToast(context, msg);
    }

    @Override
    public void getCodeSuccess() {
        startCounting();
    }

    @Override
    public void changePasswordSuccess() {
        // The toast uses the application-level context held by the base class. The screen finishes
        // before the value 1000 is sent on the shared RxBus.
        showToastMessage("修改成功");
        finish();
        RxBus.getInstance().send(1000);
    }
}
