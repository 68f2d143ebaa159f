/*
 * Shows a full-width dialog pinned to the bottom of the screen, where the user enters a four-digit
 * code on an on-screen keypad. Taps fill four single-character fields from left to right, and
 * delete clears them from right to left. A combined stream over the four fields joins the code and
 * submits it as soon as all four are filled: it posts the code on BusProvider with action 4 and
 * passes it to the optional callback. A 60-second countdown keeps the resend label unclickable;
 * tapping the label afterwards notifies the callback and sends an action 6 event on RxBus, and an
 * incoming action 5 event rewrites the hint and starts a new countdown. Tearing down the view
 * stops both streams and the timer, then announces the dismissal.
 */
package com.ch999.bidlib.base.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ch999.bidbase.utils.RxBus;
import com.ch999.bidlib.R;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func4;
import rx.schedulers.Schedulers;

/**
 * initData reads getArguments without a null check, so the dialog has to be created through
 * newInstance.
 */
public class VerificationCodeDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Subscription to the combined text-change stream of the four inputs; it is released in
     * onDestroyView.
     */
    private Subscription subscription;
    private TextView input1,input2,input3,input4;
    private ImageView crossBtn;
    private Button btn0, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8, btn9;
    private LinearLayout btnCancel;
    /**
     * RxBus subscription that reacts to action 5 events; it is released in onDestroyView.
     */
    private Subscription busSubscription;
    /**
     * Holds the timer started by the latest initView call; onDestroyView cancels it.
     */
    private CountDownTimer countDownTimer;
    private View rootView;
    /**
     * code holds the four digits joined together when every input is filled, otherwise the empty
     * string; it is rewritten on every text change.
     */
    private String mobile, code;
    private TextView numberHint, countDown;

    /**
     * Optional listener; every use is null-checked, so the dialog also works without one.
     */
    private VerificationCallBack mCallBack;

    public static VerificationCodeDialog newInstance(String mobile){
        Bundle bundle = new Bundle();
        // Stored under the key "mobile", the same key initData reads back.
        bundle.putString("mobile",mobile);
        VerificationCodeDialog codeDialog = new VerificationCodeDialog();
        codeDialog.setArguments(bundle);
        return codeDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Stretches the window to the full screen width and anchors it to the bottom; this is
            // done here because the dialog window exists by onStart.
            dialog.getWindow().setLayout(1 * dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bid_dialog_input_key,container);
        // A window feature has to be requested before content is attached, which is why the title
        // is removed here rather than later.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        if (getDialog().getWindow() != null) {
            // The transparent window background lets the layout's own background show, and the
            // bid_bottomInBottomOut style supplies the show and hide animations.
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            getDialog().getWindow().setWindowAnimations(R.style.bid_bottomInBottomOut);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initDataAndView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing stops submissions and bus reactions once the views are gone, and
        // cancelling the timer stops it writing into a detached label.
        if (subscription != null && !subscription.isUnsubscribed()){
            subscription.unsubscribe();
        }
        if (busSubscription != null && !busSubscription.isUnsubscribed()){
            busSubscription.unsubscribe();
        }
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        // Sending the dismissal notice from here means it fires however the view is torn down: the
        // close icon, a touch outside or the host.
        postDismiss();
    }

    /**
     * Order matters: the number must be read before initView prints it, views must be found before
     * listeners and streams attach to them, and the countdown starts before the bus can ask for
     * another.
     */
    private void initDataAndView() {
        initData();
        findViewById();
        initClickMethod();
        initRxView();
        initView();
        initRxBus();
    }

    private void initData() {
        Bundle bundle = getArguments();
        mobile = bundle.getString("mobile");
    }

    private void findViewById() {
        crossBtn = rootView.findViewById(R.id.iv_close);
        numberHint = rootView.findViewById(R.id.phone_number_hint);
        countDown = rootView.findViewById(R.id.tv_countdown);
        input1 = rootView.findViewById(R.id.bid_input_1);
        input2 = rootView.findViewById(R.id.bid_input_2);
        input3 = rootView.findViewById(R.id.bid_input_3);
        input4 = rootView.findViewById(R.id.bid_input_4);
        btn0 = rootView.findViewById(R.id.bid_btn_0);
        btn1 = rootView.findViewById(R.id.bid_btn_1);
        btn2 = rootView.findViewById(R.id.bid_btn_2);
        btn3 = rootView.findViewById(R.id.bid_btn_3);
        btn4 = rootView.findViewById(R.id.bid_btn_4);
        btn5 = rootView.findViewById(R.id.bid_btn_5);
        btn6 = rootView.findViewById(R.id.bid_btn_6);
        btn7 = rootView.findViewById(R.id.bid_btn_7);
        btn8 = rootView.findViewById(R.id.bid_btn_8);
        btn9 = rootView.findViewById(R.id.bid_btn_9);
        btnCancel = rootView.findViewById(R.id.bid_btn_cancel);
    }

    private void initClickMethod() {
        btn0.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
        btn6.setOnClickListener(this);
        btn7.setOnClickListener(this);
        btn8.setOnClickListener(this);
        btn9.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        crossBtn.setOnClickListener(this);
        countDown.setOnClickListener(this);
    }

    private void initRxView() {
        // combineLatest waits until each field has produced a value; textChanges emits the current
        // text on subscribe, so the first result arrives at once with four empty fields and is
        // false.
        subscription = Observable.combineLatest(
                RxTextView.textChanges(input1),
                RxTextView.textChanges(input2),
                RxTextView.textChanges(input3),
                RxTextView.textChanges(input4),
                new Func4<CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
                    @Override
                    public Boolean call(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4) {
                        // Example: fields 1, 2, 3 and 4 give code "1234" and true; clearing the
                        // last field makes code "" and false.
                        boolean verify = charSequence.length() != 0 && charSequence2.length() != 0 && charSequence3.length() != 0 && charSequence4.length() != 0;
                        if (verify){
                            code = charSequence + "" + charSequence2 + "" + charSequence3 + "" + charSequence4;
                        }else {
                            code = "";
                        }
                        return verify;
                    }
                }
        ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // Only complete codes are submitted; the keypad fills one field per tap,
                        // so typing the fourth digit submits once, and deleting it and typing
                        // again submits again.
                        if (aBoolean){
                            submitCode();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Log.e("QHC",throwable.getMessage());
                    }
                });
    }

    /**
     * The code goes through BusProvider with action 4 first and then to the callback; the other
     * events in this class use RxBus instead.
     */
    private void submitCode() {
        Log.e("QHC","Pre code submitted");
        BusEvent busEvent = new BusEvent();
        busEvent.setAction(4);
        busEvent.setObject(code);
        BusProvider.getInstance().post(busEvent);
        if (mCallBack != null) {
            mCallBack.onVerifySuc(code);
        }
    }


    private void initView(){
        // Shows the destination number with the +86 prefix and starts a countdown on the resend
        // label; it runs again on every action 5 event.
        numberHint.setText("验证码已发至手机 +86 "+ mobile);
        countDownTimer(countDown);
    }

    private void initRxBus(){
        busSubscription = RxBus.getInstance()
                .toObserverable(BusEvent.class)
                .filter(new Func1<BusEvent, Boolean>() {
                    @Override
                    public Boolean call(BusEvent busEvent) {
                        // Only action 5 events pass; all other bus traffic is ignored.
                        return busEvent.getAction() == 5;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BusEvent>() {
                    @Override
                    public void call(BusEvent busEvent) {
                        initView();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: digit buttons feed setInputText, cancel deletes one digit, the
        // close icon dismisses, and the countdown label asks for a resend.
        int i = v.getId();
        if (i == R.id.bid_btn_0) {
            setInputText("0");
        } else if (i == R.id.bid_btn_1) {
            setInputText("1");
        } else if (i == R.id.bid_btn_2) {
            setInputText("2");
        } else if (i == R.id.bid_btn_3) {
            setInputText("3");
        } else if (i == R.id.bid_btn_4) {
            setInputText("4");
        } else if (i == R.id.bid_btn_5) {
            setInputText("5");
        } else if (i == R.id.bid_btn_6) {
            setInputText("6");
        } else if (i == R.id.bid_btn_7) {
            setInputText("7");
        } else if (i == R.id.bid_btn_8) {
            setInputText("8");
        } else if (i == R.id.bid_btn_9) {
            setInputText("9");
        } else if (i == R.id.bid_btn_cancel) {
            setEmptyText();
        } else if (i == R.id.iv_close) {
            dismissAllowingStateLoss();
        } else if (i == R.id.tv_countdown) {
            // The label is made unclickable on every tick, so this branch normally runs only after
            // the countdown has finished.
            if (mCallBack != null) {
                mCallBack.onCodeResend();
            }
            BusEvent busEvent = new BusEvent();
            busEvent.setAction(6);
            RxBus.getInstance().send(busEvent);
        }
    }

    /**
     * Writes the digit into the first empty field, checking 1 to 4; when all four are full the tap
     * is ignored. Example: with 7 and 3 entered, pressing 5 fills input3.
     */
    private void setInputText(String text){
        if (Tools.isEmpty(input1.getText().toString())){
            input1.setText(text);
        }else if (Tools.isEmpty(input2.getText().toString())){
            input2.setText(text);
        }else if (Tools.isEmpty(input3.getText().toString())){
            input3.setText(text);
        }else if (Tools.isEmpty(input4.getText().toString())){
            input4.setText(text);
        }
    }

    /**
     * 删除
     */
    private void setEmptyText(){
        // Clears the last filled field, checking 4 down to 1, so deletions undo entries in reverse
        // order; when every field is empty nothing changes.
        if (!Tools.isEmpty(input4.getText().toString())){
            input4.setText("");
        }else if (!Tools.isEmpty(input3.getText().toString())){
            input3.setText("");
        }else if (!Tools.isEmpty(input2.getText().toString())){
            input2.setText("");
        }else if (!Tools.isEmpty(input1.getText().toString())){
            input1.setText("");
        }
    }

    @SuppressLint("SetTextI18n")
    private void countDownTimer(TextView btn) {
        // Runs 60000 ms in total and ticks every 1000 ms; onTick shows whole seconds through
        // integer division, so 59999 ms left shows "59S".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                btn.setText(Html.fromHtml(l / 1000 + "S"));
                btn.setClickable(false);
            }

            @Override
            public void onFinish() {
                // On finish the label shows the retry text and becomes clickable again, which
                // enables the resend branch in onClick.
                btn.setText("重新获取");
                btn.setClickable(true);
            }
        }.start();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Notifies the callback first and then sends an action 7 event on RxBus, so subscribers
     * without a callback also learn of the dismissal.
     */
    private void postDismiss(){
        if (mCallBack != null){
            mCallBack.onDialogDismiss();
        }
        BusEvent busEvent = new BusEvent();
        busEvent.setAction(7);
        RxBus.getInstance().send(busEvent);
    }

    public void setCallBack(VerificationCallBack callBack){
        this.mCallBack = callBack;
    }

    /**
     * 输入交互, 接口回调
     */
    public interface VerificationCallBack{

        /**
         * 输入完成后, 返回pre code
         *
         * @param code 验证码
         */
        void onVerifySuc(String code);

        /**
         * 根据回调是否重发
         */
        void onCodeResend();

        /**
         * dialog 销毁时
         */
        void onDialogDismiss();

    }

}
