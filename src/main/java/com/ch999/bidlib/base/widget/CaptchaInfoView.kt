/*
 * Shows a title, a text field and an optional code button in one row, set up from XML attributes
 * and then driven by the caller. The constructors that take attributes call getAttrs before
 * initView, so the values read from XML are already stored when they are applied to the children.
 * The plain constructor keeps the field defaults. Callers attach a click handler to the button,
 * can register a callback told whether the field has text, and call startCountDown to lock the
 * button while it counts down. onDestory drops both handlers.
 */
package com.ch999.bidlib.base.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.ch999.bidlib.R
import com.ch999.commonUI.toolbar.ScreenUtils
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CaptchaInfoView : LinearLayoutCompat {
    /**
     * Set only from the isEnableBt attribute; initView uses it to show the button or make it GONE.
     */
    private var mIsEnableBt = false
    /**
     * Read each time the text-change subscription emits, so replacing or clearing it takes effect
     * without a new subscription.
     */
    private var mHavelistener: ((Boolean) -> Unit)? = null
    private var mTitle: String = ""
    private var mHintValue: String = ""
    private var mBtName: String = ""
    private var mTextSize: Float = 0f
    private var mCodeBtnTextSize: Float = 0f
    /**
     * Kept so a second startCountDown can cancel the countdown already running.
     */
    private var countSubscription: Subscription? = null

    private lateinit var mTitleText: AppCompatTextView
    private lateinit var mEditText: AppCompatEditText
    private lateinit var mCheckBt: AppCompatTextView

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        getAttrs(context, attrs)
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        getAttrs(context, attrs)
        initView()
    }

    private fun getAttrs(context: Context, attrs: AttributeSet) {
        // getDimension returns pixels. The defaults are 14sp and 12sp converted with
        // ScreenUtils.sp2px, so both values are already in px.
        val obtainStyledAttr = context.obtainStyledAttributes(attrs, R.styleable.CaptchaInfoView)
        mIsEnableBt = obtainStyledAttr.getBoolean(R.styleable.CaptchaInfoView_isEnableBt, false)
        mTitle = obtainStyledAttr.getString(R.styleable.CaptchaInfoView_title) ?: ""
        mHintValue = obtainStyledAttr.getString(R.styleable.CaptchaInfoView_hintValue) ?: "请输入"
        mBtName = obtainStyledAttr.getString(R.styleable.CaptchaInfoView_btName) ?: "获取验证码"
        mTextSize = obtainStyledAttr.getDimension(
            R.styleable.CaptchaInfoView_textSize, ScreenUtils.sp2px(context, 14f).toFloat()
        )
        mCodeBtnTextSize = obtainStyledAttr.getDimension(
            R.styleable.CaptchaInfoView_codeBtnTextSize, ScreenUtils.sp2px(context, 12f).toFloat()
        )
        obtainStyledAttr.recycle()
    }

    private fun initView() {
        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.bid_captcha, this, true)
        mTitleText = findViewById(R.id.title_text)
        mEditText = findViewById(R.id.verification_code)
        mCheckBt = findViewById(R.id.verification_code_btn)
        // COMPLEX_UNIT_PX is used because the sizes were already converted to pixels; passing them
        // as sp would scale them a second time.
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
        mCheckBt.setTextSize(TypedValue.COMPLEX_UNIT_PX, mCodeBtnTextSize)
        mCheckBt.visibility = if (mIsEnableBt) VISIBLE else GONE
        mTitleText.text = mTitle
        mEditText.hint = mHintValue
        mCheckBt.text = mBtName
    }


    fun setOnbtListener(listener: View.OnClickListener?) {
        mCheckBt.setOnClickListener(listener)
    }

    fun setInputHaveListener(listener: ((Boolean) -> Unit)?) {
        mHavelistener = listener
        listener?.let {
            // textChanges emits the current text as soon as it subscribes, and skip(1) drops that
            // first value. Debounce then waits for 300 ms without changes, so typing "123" quickly
            // gives one call with true.
            RxTextView.textChanges(mEditText)
                .skip(1)
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    mHavelistener?.invoke(it.isNotEmpty())
                }
        }

    }

    fun setEditType(inputType: Int) {
        mEditText.inputType = inputType
    }

    fun getInputValue(): String {
        return mEditText.text.toString()
    }

    fun onDestory() {
        mCheckBt.setOnClickListener(null)
        mHavelistener = null
    }

    /**
     * Only one timer should write to the button. With no initial delay and take(61), aLong runs
     * 0..60 and becomes 60 - aLong, so the button shows "60" at once, "55" after 5 s and "00"
     * after 60 s.
     */
    fun startCountDown() {
        if (countSubscription != null && !countSubscription!!.isUnsubscribed) {
            countSubscription!!.unsubscribe()
        }
        // Ticks once per second, showing 60 down to 00
        countSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(61)
            .map<String> { aLong -> String.format("%02d", (60 - aLong)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // The button stays unclickable for the whole countdown, so repeated taps cannot
                // request another code.
                mCheckBt.isClickable = false
            }
            .subscribe(
                { s -> mCheckBt.text = s },
                {

                },
                {
                    // Runs on completion, after "00" is shown. It makes the button clickable again
                    // and sets the resend label.
                    mCheckBt.isClickable = true
                    mCheckBt.text = "再次发送"
                    if (countSubscription != null)
                        countSubscription!!.unsubscribe()
                })
    }

}
