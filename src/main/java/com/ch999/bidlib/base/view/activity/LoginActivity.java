/*
 * Runs a login screen with two modes, account plus password or mobile plus SMS code, chosen by the
 * isAccountLogin flag. RxBinding text streams keep the login button and the clear buttons in step
 * with the inputs, and refreshTypeView recomputes the button whenever the mode changes. Login and
 * get-code clicks set verifyType and go through requestLoginOrGetCode to the presenter, which
 * answers through view callbacks such as loginSuccess, getLoginCodeSuccess and showCodeImage.
 * Login is held back until the privacy box is ticked or agreed in a dialog, and a sent code starts
 * a countdown that locks the code button.
 */
package com.ch999.bidlib.base.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.ch999.baseres.BaseActivity;
import com.ch999.bidbase.view.BidCustomMsgDialog;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.contract.BidMainContract;
import com.ch999.bidlib.base.presenter.LoginPresenter;
import com.ch999.bidlib.base.util.AgreementHelper;
import com.ch999.bidlib.base.view.fragment.SwipeCaptchaDialog;
import com.ch999.bidlib.base.widget.CustomerClickableSpan;
import com.ch999.commonUI.MDCoustomDialog;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.ch999.im.imui.utils.IMUIUtils;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.monkeylu.fastandroid.safe.SafeDialogHandler;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;
import com.gardevex.mylib.utils.KeyboardUtil;
import com.squareup.otto.Subscribe;

import config.PreferencesProcess;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * The public onClick* methods take a View and are not wired to any listener in this class, so they
 * are reached from outside it.
 */
public class LoginActivity extends BaseActivity implements BidMainContract.ILoginView, KeyboardUtil.OnSoftKeyboardChangeListener {
    private CustomToolBar customTool;
    private TextView typeAccount, typeMessage,btnForgetPassword;
    private LinearLayout accountArea, messageArea;
    private EditText mobileInput, accountInput, passwordInput, codeInput;
    private ImageView mobileCancelBtn, accountCancelBtn, passwordVisibleBtn, codeCancelBtn;
    private TextView verificationCodeBtn, loginBtn;
    /**
     * True shows the account area, false the SMS area; the combine functions read it on each
     * emission, so changing it alone does not re-evaluate the button.
     */
    private boolean isAccountLogin = false;
    /**
     * Whether the password shows as plain text; only switchPasswordState flips it.
     */
    private boolean canSeePassword = false;
    /**
     * Mirrors the privacy checkbox, and is also set true when the user agrees in the dialog from
     * agreeLoginPrivacy.
     */
    private boolean isAgreePrivacy = false;
    private TextView mLoginAgreementTv;
    private AppCompatCheckBox mPirvacyCb;
    /**
     * Taken from the "backHome" intent extra; when true, leaving by back also routes to
     * "bid_main".
     */
    private boolean isBackHome = false;
    private BidMainContract.ILoginPresenter presenter;
    /**
     * Countdown start for the code button, reset to 60 by every startCounting call.
     */
    private long count;
    /**
     * Kept so a new countdown or onDestroy can cancel the running one.
     */
    private Subscription countSubscription;

    /**
     * Remembers which request the last click asked for, so the captcha dialog can repeat it
     * through requestLoginOrGetCode.
     */
    public int verifyType;
    public int VERIFY_TYPE_GET_CODE = 1;
    public int VERIFY_TYPE_LOGIN = 2;

    private KeyboardUtil mKeyboardUtil;

    /**
     * Built on the first register click and reused after that.
     */
    private MDCoustomDialog mRegisterTypeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bid_activity_login);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);//不可侧滑返回
        // Registered here and unregistered in onDestroy, so onPostEvent only fires while the
        // screen exists.
        BusProvider.getInstance().register(this);
        mKeyboardUtil = new KeyboardUtil();
        mKeyboardUtil.observeSoftKeyboard(LoginActivity.this,this);
        isBackHome = getIntent().getBooleanExtra("backHome", false);
        // Views must be bound before the subscriptions and refreshTypeView run, since both
        // dereference them; RxBinding emits the current text on subscribe, and refreshTypeView
        // then corrects the button for the active mode.
        findViewById();
        initInputAccountSubscribe();
        initMobileSubscribe();
        refreshTypeView();
        initLoginAgreement();
        // setUp creates the presenter, so nothing earlier in onCreate may call into it.
        setUp();
    }

    private void initLoginAgreement() {
        // Shows the agreement dialog again when the helper decides it is needed; agreeing posts
        // bus event 10011 and refusing closes the screen. The lambda returns null to satisfy the
        // callback's return type.
        AgreementHelper.INSTANCE.reShowAgreementDialogIfNeeded(agreeFlag->{
            if (agreeFlag) {
                BusProvider.getInstance().post(new BusEvent(10011));
            } else {
                finish();
            }
            return null;
        });

        mLoginAgreementTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        mLoginAgreementTv.setTextColor(Color.parseColor("#BFBFBF"));
        Spannable spannable = new SpannableString("登录即代表您阅读并同意《用户服务协议》和《隐私政策》");

        // Offsets are fixed to this exact text: 11 to 19 covers the first bracketed title and 20
        // to 26 the second, leaving the connector at 19 plain, so rewording means recomputing both
        // ranges.
        spannable.setSpan(new CustomerClickableSpan(v -> goUserLink() , "#FFA10E"),
                11, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannable.setSpan(new CustomerClickableSpan(v -> goPrivacyLink(), "#FFA10E"),
                20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mLoginAgreementTv.setText(spannable);
        // LinkMovementMethod lets the clickable spans receive taps, and the transparent highlight
        // stops the tapped span from being tinted.
        mLoginAgreementTv.setHighlightColor(Color.TRANSPARENT);
        mLoginAgreementTv.setMovementMethod(LinkMovementMethod.getInstance());

        // Keeps the flag in step with the checkbox both ways it can be ticked.
        mPirvacyCb.setOnCheckedChangeListener((v,b) -> isAgreePrivacy = b);

    }

    /**
     * Returns true when the user has already agreed. Otherwise it shows a two-button dialog and
     * returns false so onClickLogin stops. Agreeing sets the flag, ticks the box and replays the
     * stored login click, which re-enters onClickLogin and now passes; the flag is set before
     * performClick so the replay does not reopen the dialog.
     */
    private boolean agreeLoginPrivacy() {
        if (!isAgreePrivacy) {
            SpannableStringBuilder spannable = new SpannableStringBuilder("为更好的保障您的合法权益，请您阅读并同意以下协议《用户服务协议》 《隐私政策》");
            // This text is 39 characters long: 0 to 24 is the grey lead-in, 24 to 32 the first
            // title and 33 to 39 the second, with the space at 32 left unstyled.
            spannable.setSpan(new ForegroundColorSpan(ColorUtils.getColor(com.ch999.bidlib.R.color.es_gr)), 0, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannable.setSpan(new CustomerClickableSpan(v -> goUserLink(), "#FFA10E")
                    , 24, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannable.setSpan(new CustomerClickableSpan(v -> goPrivacyLink(), "#FFA10E")
                    , 33, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            BidCustomMsgDialog.showMsgDialogClickTwo(context, "服务协议及隐私保护",
                    spannable,
                    "同意", "不同意",
                    Gravity.START, false, false,
                    (dialog1, which) -> {
                        isAgreePrivacy = true;
                        mPirvacyCb.setChecked(true);
                        if (mClickLoginV != null) {
                            mClickLoginV.performClick();
                        }
                        dialog1.dismiss();
                    },
                    ((dialog1, which) -> dialog1.dismiss()));

            return false;
        } else {
            return true;
        }
    }


    /**
     * Both link helpers open a document page through the router in the current context.
     */
    private void goUserLink() {
        new MDRouters.Builder()
                .build("https://m.shop.example/doc/538/2794")
                .create(context)
                .go();
    }
    private void goPrivacyLink() {
        new MDRouters.Builder()
                .build("https://m.shop.example/doc/537/2793")
                .create(context)
                .go();
    }


    /**
     * Binds the views and pre-fills account and mobile with the values requestLoginOrGetCode saved
     * on the last attempt; password and code are never saved. Focus starts on the mobile field.
     */
    @Override
    public void findViewById() {
        customTool = findViewById(R.id.custom_tool);
        typeAccount = findViewById(R.id.type_account);
        typeMessage = findViewById(R.id.type_message);
        btnForgetPassword=findViewById(R.id.bid_forget_password_btn);
        accountArea = findViewById(R.id.account_area);
        messageArea = findViewById(R.id.message_area);
        accountInput = findViewById(R.id.bid_account_input);
        accountInput.setText(PreferencesProcess.getString("tempusername", ""));
        passwordInput = findViewById(R.id.bid_password_input);
        mobileInput = findViewById(R.id.bid_mobile_input);
        mobileInput.setText(PreferencesProcess.getString("tempMobile", ""));
        codeInput = findViewById(R.id.bid_code_input);
        mobileInput.requestFocus();
        accountCancelBtn = findViewById(R.id.bid_account_cancel);
        passwordVisibleBtn = findViewById(R.id.bid_password_visible_btn);
        mobileCancelBtn = findViewById(R.id.bid_mobile_cancel);
        codeCancelBtn = findViewById(R.id.bid_psd_cancel);
        verificationCodeBtn = findViewById(R.id.verification_code_btn);
        loginBtn = findViewById(R.id.bid_login_btn);

        mLoginAgreementTv = findViewById(R.id.tv_login);
        mPirvacyCb = findViewById(R.id.privacy_cb);

        codeCancelBtn.setOnClickListener(v -> {
            codeInput.setText("");
        });
    }

    /**
     * combineLatest fires when either field changes and yields true only if both are non-empty and
     * account mode is active, so outside account mode each emission disables the button. The error
     * handlers are empty, so a failure just ends a stream.
     */
    private void initInputAccountSubscribe() {
        Observable<CharSequence> accountObservable = RxTextView.textChanges(accountInput);
        Observable<CharSequence> passwordObservable = RxTextView.textChanges(passwordInput);
        Observable.combineLatest(accountObservable, passwordObservable, new Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
                return charSequence.length() > 0 && charSequence2.length() > 0 && isAccountLogin;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                setLoginBtnEnable(aBoolean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // The clear button shows only while the account field has text; INVISIBLE keeps its space
        // in the layout.
        accountObservable.map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence) {
                return charSequence.length() > 0;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                accountCancelBtn.setVisibility(aBoolean ? View.VISIBLE : View.INVISIBLE);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    /**
     * Same wiring for SMS mode, gated on the inverse flag. Both combined streams drive the same
     * button, so the last emission wins until refreshTypeView resets it on a mode change.
     */
    private void initMobileSubscribe() {
        Observable<CharSequence> mobileObservable = RxTextView.textChanges(mobileInput);
        Observable<CharSequence> codeObservable = RxTextView.textChanges(codeInput);
        Observable.combineLatest(mobileObservable, codeObservable, new Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
                return charSequence.length() > 0 && charSequence2.length() > 0 && !isAccountLogin;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                setLoginBtnEnable(aBoolean);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        // Clear button for the code field, shown only while the field has text.
        codeObservable.map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence) {
                return charSequence.length() > 0;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                codeCancelBtn.setVisibility(aBoolean ? View.VISIBLE : View.INVISIBLE);
            }
        }, throwable -> {

        });
        // Clear button for the mobile field, shown only while the field has text.
        mobileObservable.map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence) {
                return charSequence.length() > 0;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                mobileCancelBtn.setVisibility(aBoolean ? View.VISIBLE : View.INVISIBLE);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    /**
     * Sets enabled and clickable together and swaps background and text color, so the button's
     * look matches whether it responds.
     */
    private void setLoginBtnEnable(boolean enable) {
        loginBtn.setEnabled(enable);
        loginBtn.setBackground(ContextCompat.getDrawable(context, enable ? R.drawable.bid_gradual_black_22 : R.drawable.bid_bg_login_normal));
        loginBtn.setTextColor(context.getResources().getColor(enable ? R.color.bid_gold : R.color.es_gr));
        loginBtn.setClickable(enable);
    }

    @Override
    public void setUp() {
        // The toolbar's right button acts the same as the back key.
        customTool.getRightImageButton().setOnClickListener(v -> {
            onBackPressed();
        });
        presenter = new LoginPresenter(LoginActivity.this, context);
    }

    @Override
    public void refreshView() {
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
    public void onBackPressed() {
        // The result must be set before the super call finishes the activity, since it is
        // delivered at finish; the route to the main page is opened afterwards.
        setResult(RESULT_OK);
        super.onBackPressed();
        if (isBackHome) {
            new MDRouters.Builder()
                    .build("bid_main")
                    .create(this)
                    .go();
        }
    }

    @Subscribe
    public void onPostEvent(BusEvent event) {
        // Bus action 8 is treated like a presenter-reported success and closes the screen.
        if (event.getAction() == 8) {
            loginSuccess();
        }
    }


    @Override
    protected void onDestroy() {
        // Detaches the presenter first, then hides the inherited loading dialog if it exists. It
        // also cancels the countdown so its callbacks stop touching views, and unregisters from
        // the bus and the keyboard observer.
        presenter.detachView(context);
        super.onDestroy();
        if(dialog!=null){
            hideLoading();
        }
        if (countSubscription!=null && !countSubscription.isUnsubscribed()){
            countSubscription.unsubscribe();
        }
        BusProvider.getInstance().unregister(LoginActivity.this);
        if(mKeyboardUtil !=null) {
            mKeyboardUtil.removeGlobalOnLayoutListener(LoginActivity.this);
        }
    }

    /**
     * Each type click sets the mode and lets refreshTypeView swap the areas and recompute the
     * button.
     */
    public void onClickAccountType(View view) {
        isAccountLogin = true;
        refreshTypeView();
    }

    public void onClickMessageType(View view) {
        isAccountLogin = false;
        refreshTypeView();
    }

    /**
     * An empty mobile gives one toast and a number that Tools.isMobile rejects gives another; only
     * a valid number sets the get-code type and sends the request.
     */
    public void onClickVerificationCode(View view) {
        String mobile = mobileInput.getText().toString().trim();
        if (!TextUtils.isEmpty(mobile)) {
            if (Tools.isMobile(mobile)) {
                verifyType = VERIFY_TYPE_GET_CODE;
                requestLoginOrGetCode();
            } else {
                showToastMessage("请输入正确的手机号");
            }
        } else {
            showToastMessage("手机号不能为空");
        }
    }

    /**
     * Uses trimmed text, so input that is only spaces counts as empty here. Each type button is
     * shown only while its mode is inactive, so it serves as the switch into that mode, and the
     * forgot-password link appears only in account mode.
     */
    private void refreshTypeView() {
        accountArea.setVisibility(isAccountLogin ? View.VISIBLE : View.GONE);
        messageArea.setVisibility(isAccountLogin ? View.GONE : View.VISIBLE);

        if (isAccountLogin) {
            typeAccount.setVisibility(View.GONE);
            typeMessage.setVisibility(View.VISIBLE);
            btnForgetPassword.setVisibility(View.VISIBLE);
            String account = accountInput.getText().toString().trim();
            String password = passwordInput.getText().toString().trim();
            boolean inputCheck = !Tools.isEmpty(account) && !Tools.isEmpty(password);
            setLoginBtnEnable(inputCheck);
        } else {
            typeAccount.setVisibility(View.VISIBLE);
            typeMessage.setVisibility(View.GONE);
            btnForgetPassword.setVisibility(View.GONE);
            String mobile = mobileInput.getText().toString().trim();
            String code = codeInput.getText().toString().trim();
            boolean inputCheck = !Tools.isEmpty(mobile) && !Tools.isEmpty(code);
            setLoginBtnEnable(inputCheck);
        }
    }

    /**
     * Last login view clicked, kept so the privacy dialog can replay the click.
     */
    private View mClickLoginV ;

    public void onClickLogin(View view) {

        // Stored before the privacy check so a later replay has a view to click.
        mClickLoginV = view;

        // 同意隐私协议
        if (!agreeLoginPrivacy()) {
            return;
        }

        verifyType = VERIFY_TYPE_LOGIN;
        requestLoginOrGetCode();
    }

    /**
     * Branches on verifyType, then on mode. Get-code always uses the mobile field, whatever the
     * mode. Before each request it saves the mobile or account text to preferences for
     * findViewById's pre-fill.
     */
    private void requestLoginOrGetCode() {
        String mobile = mobileInput.getText().toString().trim();
        String account = accountInput.getText().toString().trim();

        if (verifyType == VERIFY_TYPE_GET_CODE) {
            PreferencesProcess.putString("tempMobile", mobile);
            presenter.getLoginCode(context, mobile);
        } else {
            if (isAccountLogin) {
                PreferencesProcess.putString("tempusername", account);
                presenter.login(LoginActivity.this, account, passwordInput.getText().toString().trim());
            } else {
                PreferencesProcess.putString("tempMobile", mobile);
                presenter.dynamicLogin(LoginActivity.this, mobile, codeInput.getText().toString().trim());
            }
        }
    }

    /**
     * Opened when the presenter asks for a code image. On success it repeats the last request
     * using verifyType, so that field must not change while the dialog is open.
     */
    private void  showSwipeCaptcha() {
        SwipeCaptchaDialog swipeCaptchaDialog = new SwipeCaptchaDialog();
        swipeCaptchaDialog.setResultListener(() -> {
            requestLoginOrGetCode();
        });
        swipeCaptchaDialog.show(getSupportFragmentManager(),SwipeCaptchaDialog.class.getName());

    }

    public void onClickAccountCancel(View view) {
        accountInput.setText("");
    }

    public void onClickMobileCancel(View view) {
        mobileInput.setText("");
    }

    public void onClickPasswordVisibleBtn(View view) {
        switchPasswordState();
    }

    public void onClickRegister(View view) {
        // The user button passes type 1 and the enterprise button type 0, and each is appended to
        // the register page query.
        if (mRegisterTypeDialog == null) {
            mRegisterTypeDialog = new MDCoustomDialog(context);

            View dialogRoot = LayoutInflater.from(context).inflate(R.layout.bid_dialog_register_type, mRegisterTypeDialog.getContentView(), false);
            TextView userRegisterBtn = dialogRoot.findViewById(R.id.bid_btn_user_register);
            TextView enterpriseRegisterBtn = dialogRoot.findViewById(R.id.bid_btn_enterprise_register);

            userRegisterBtn.setOnClickListener(v -> openRegisterPage(1));
            enterpriseRegisterBtn.setOnClickListener(v -> openRegisterPage(0));

            mRegisterTypeDialog.setCustomView(dialogRoot);
            mRegisterTypeDialog.setDialog_width(LinearLayout.LayoutParams.WRAP_CONTENT);
            mRegisterTypeDialog.setDialog_height(LinearLayout.LayoutParams.WRAP_CONTENT);
            mRegisterTypeDialog.setBackgroundColor(Color.TRANSPARENT);
            mRegisterTypeDialog.setGravity(Gravity.CENTER);
            mRegisterTypeDialog.create();
        }
        mRegisterTypeDialog.show();
    }


    private void openRegisterPage(int type) {
        new MDRouters.Builder()
                .build("https://m.shop.example/huiShou/partners-apply?type="+type)
                .create(context)
                .go();
        // The login screen closes as soon as the register page opens, and then the dialog is
        // dismissed.
        finish();
        mRegisterTypeDialog.dismiss();
    }

    public void onClickForgetPassword(View view) {
        new MDRouters.Builder()
                .build("forget_password")
                .create(context)
                .go();
    }

    /**
     * Swaps between masked display and HideReturnsTransformationMethod, which shows the characters
     * as typed. Both branches then move the cursor to the end of the text.
     */
    private void switchPasswordState() {
        if (canSeePassword) {
            canSeePassword = false;
            passwordVisibleBtn.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.bid_eye_disable));
            passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            setPasswordEditCursorPosition();
        } else {
            canSeePassword = true;
            passwordVisibleBtn.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.bid_eye_enable));
            passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            setPasswordEditCursorPosition();
        }
    }

    private void setPasswordEditCursorPosition() {
        // Only moves the cursor while the field has focus; the cursor goes after the last
        // character, for example 8 for an 8-character password.
        if (passwordInput.hasFocus())
            passwordInput.setSelection(passwordInput.getText().toString().length());
    }


    @Override
    public void showLoading() {
        // dialog is inherited from BaseActivity; showing and dismissing both go through
        // SafeDialogHandler.
        SafeDialogHandler.INSTANCE.safeShowDailog(dialog);
    }

    @Override
    public void hideLoading() {
        SafeDialogHandler.INSTANCE.safeDismissDialog(dialog);
    }

    @Override
    public void showToastMessage(String msg) {
        BidCustomMsgDialog.showCustomToastDilaog(context, msg);
    }

    @Override
    public void loginSuccess() {
        // Closes the screen without setting a result, unlike onBackPressed.
        finish();
    }

    @Override
    public void getLoginCodeSuccess() {
        startCounting();
    }

    @Override
    public void showCodeImage(String image) {
        // The image string is not used; a swipe captcha is shown instead.
        showSwipeCaptcha();
    }


    /**
     * Cancels any running countdown before starting one, so two never update the button at once.
     * take(61) keeps ticks 0 through 60, which map to count minus tick, so the label runs from 60
     * down to 00 in about a minute.
     */
    private void startCounting() {
        if (countSubscription!=null && !countSubscription.isUnsubscribed()){
            countSubscription.unsubscribe();
        }
        count = 60L;
        countSubscription = Observable.interval(0, 1, TimeUnit.SECONDS) // 0延时，1每隔一秒,单位
                .take((int) (count + 1))
                .map(new Func1<Long, String>() {
                    @Override
                    public String call(Long aLong) {
                        // %02d pads single digits, so tick 55 shows "(05)".
                        return "重新发送(" + String.format("%02d", count - aLong) + ")";
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> {
                    // Clicks are blocked as soon as the countdown subscribes, before the first
                    // tick arrives.
                    verificationCodeBtn.setClickable(false);
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String text) {
                        verificationCodeBtn.setTextColor(ContextCompat.getColor(context, R.color.bid_es_grA3));
                        verificationCodeBtn.setText(text);
                    }
                }, throwable -> {

                }, () -> {
                    // On completion the button becomes clickable again and gets its accent color
                    // and resend text.
                    verificationCodeBtn.setClickable(true);
                    verificationCodeBtn.setTextColor(ContextCompat.getColor(context, R.color.bid_c_ffa10e));
                    verificationCodeBtn.setText("再次发送");
                    countSubscription.unsubscribe();
                });
    }

    @Override
    public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
        // Passes the measured keyboard height to the IM UI helper whenever the keyboard changes.
        IMUIUtils.INSTANCE.setKeyboardHeight(softKeybardHeight);
    }
}
