/*
 * Lets the user set a new payment password, or reset it when the launching intent sets
 * IS_FORGOT_PASSWORD, after SMS verification of the cached account's phone number. onCreate reads
 * that flag, builds the presenter, then binds the layout and starts a combined text watcher that
 * keeps the submit button enabled only while all three fields have usable lengths. Button taps go
 * to the presenter, which answers through onRequireVerificationCodeResult (starting a 60-second
 * resend countdown) and onSetupPayPasswordResult (storing a flag and finishing with RESULT_OK).
 * onDestroy cancels pending HTTP calls, both Rx subscriptions and the binding.
 */
package com.ch999.bidlib.base.view.activity

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ch999.baseres.BaseActivity
import com.ch999.bidbase.data.NewUserInfo
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidlib.R
import com.ch999.bidlib.base.contract.BidMainContract
import com.ch999.bidlib.base.control.PayPasswordOperationFlag
import com.ch999.bidlib.base.control.UpdatePayPasswordBody
import com.ch999.bidlib.base.presenter.PayPasswordSetupPresenter
import com.ch999.bidlib.databinding.BidActivityPayPasswordSetupBinding
import com.jakewharton.rxbinding.widget.RxTextView
import com.gardevex.baselib.http.OkHttpUtils
import com.gardevex.cache.MDCache
import com.gardevex.mylib.Routers.MDRouters
import com.gardevex.mylib.Tools.Tools
import config.PreferencesProcess
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class PayPasswordSetupActivity :
    BaseActivity(),
    BidMainContract.IPayPasswordSetupView {
    companion object {
        const val IS_FORGOT_PASSWORD = "extra_is_forgot_password"
    }

    /**
     * Holds the binding only between findViewById and onDestroy; mBinding asserts non-null, so
     * touching it outside that window throws.
     */
    private var _binding: BidActivityPayPasswordSetupBinding? = null
    private val mBinding: BidActivityPayPasswordSetupBinding get() = _binding!!

    /**
     * Chooses the operation sent on submit: true sends RESET, false sends NEW.
     */
    private var mIsForgotPassword: Boolean = false
    private var mSecondsInFuture: Int = 0
    private var mSubmittableSubscription: Subscription? = null
    private var mCountdownSubscription: Subscription? = null

    private lateinit var mPresenter: BidMainContract.IPayPasswordSetupPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mIsForgotPassword = intent.getBooleanExtra(IS_FORGOT_PASSWORD, false)
        // The presenter must exist before any button can fire, so it is built before the layout
        // and listeners are bound.
        mPresenter = PayPasswordSetupPresenter(this, this)
        findViewById()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels HTTP calls tagged with this activity so presenter callbacks do not reach a
        // destroyed screen.
        OkHttpUtils().cancelTag(this)
        mSubmittableSubscription?.unsubscribe()
        if (mCountdownSubscription != null && !mCountdownSubscription!!.isUnsubscribed) {
            mCountdownSubscription?.unsubscribe()
        }
        mBinding.onClickListener = null
        mBinding.onCheckedChangeListener = null
        _binding?.unbind()
        _binding = null
    }

    override fun findViewById() {
        _binding = DataBindingUtil.setContentView(
            this,
            R.layout.bid_activity_pay_password_setup
        )
        // The layout calls these binding variables, so both button taps and both visibility
        // toggles are routed through the listeners below.
        mBinding.onClickListener = mOnClickListener
        mBinding.onCheckedChangeListener = mOnCheckedChangeListener

        val cache = MDCache(this)
        val userData = cache.getObject("newUserData") as? NewUserInfo
        // Masks the 4th to 7th characters, e.g. "13812345678" becomes "138****5678"; a name
        // shorter than 7 characters is shown as is.
        val phoneNumber = userData?.userName?.let {
            if (it.length >= 7) it.replaceRange(3,7,"****").toString() else it
        }
        val phoneNumberTip = "验证当前绑定手机号：${phoneNumber ?: ""}"
        mBinding.titleIdentify.text = phoneNumberTip

        // combineLatest emits only once each of the three watchers has emitted, and RxTextView
        // emits the current text on subscribe, so the button state is set immediately. Lengths are
        // untrimmed and the two passwords need not match here; for example code "1234", password
        // "abc123" and confirmation "abc124" enable the button, and the mismatch is reported on
        // submit.
        mSubmittableSubscription = Observable.combineLatest(
            RxTextView.textChanges(mBinding.verificationCode),
            RxTextView.textChanges(mBinding.newPassword),
            RxTextView.textChanges(mBinding.newPasswordIdentify)
        ) { verificationCode, newPassword, newPasswordIdentify ->
            return@combineLatest verificationCode.length in 1..6 &&
                newPassword.length in 6..20 &&
                newPasswordIdentify.length in 6..20
        }.observeOn(AndroidSchedulers.mainThread())
            .subscribe { isSubmittable ->
                mBinding.textButton.isEnabled = isSubmittable
            }
    }

    override fun setUp() {}

    override fun refreshView() {}

    override fun stateContentView() {
    }

    override fun stateEmptyView() {
    }

    override fun stateErrorView() {
    }

    override fun showLoading() {
        dialog.show()
    }

    override fun hideLoading() {
        dialog.dismiss()
    }

    override fun showToastMessage(msg: String) {
        BidToastUtils.shortToast(context, msg)
    }

    /**
     * 请求验证码结果回调
     *
     * @param success 是否成功
     * @param message 提示信息
     */
    override fun onRequireVerificationCodeResult(
        success: Boolean,
        message: String
    ) {
        // A non-empty message is shown whether or not the request succeeded; the countdown starts
        // only on success.
        if (!TextUtils.isEmpty(message)) {
            showToastMessage(message)
        }
        if (!success) return

        // Stops any countdown still running so two timers never write to the same button.
        if (mCountdownSubscription != null && !mCountdownSubscription!!.isUnsubscribed) {
            mCountdownSubscription?.unsubscribe()
        }

        mSecondsInFuture = 60
        // interval emits 0,1,2,… each second and take(61) keeps 0..60, mapped to 60-it, so the
        // button shows "60s" down to "00s". Completion comes after the "00s" tick, about 60
        // seconds later, and only then is the button enabled again with the red stroke style and
        // "再次发送".
        mCountdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(mSecondsInFuture + 1)
            .map { mSecondsInFuture - it }
            .map { String.format("%02ds", it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                mBinding.verificationCodeBtn.isEnabled = false
            }
            .subscribe({
                mBinding.verificationCodeBtn.text = it
            }, {},{
                mBinding.verificationCodeBtn.isEnabled = true
                mBinding.verificationCodeBtn.setBackgroundResource(R.drawable.bid_button_bg_stroke_red)
                mBinding.verificationCodeBtn.setTextColor(ContextCompat.getColor(context, R.color.bid_es_red1))
                mBinding.verificationCodeBtn.text = "再次发送"
                mCountdownSubscription?.unsubscribe()
            })
    }

    /**
     * 设置/重置支付密码结果回调
     *
     * @param success 是否成功
     * @param message 提示信息
     */
    override fun onSetupPayPasswordResult(
        success: Boolean,
        message: String
    ) {
        if (!TextUtils.isEmpty(message)) {
            showToastMessage(message)
        }
        if (!success) return
        // Records under this preference key that a payment password now exists, before the result
        // is returned.
        PreferencesProcess.putBoolean("bid_base_second_password_set_flag", true)
        // Hands the launching intent back with RESULT_OK so the caller can tell setup succeeded.
        setResult(Activity.RESULT_OK, intent)
        supportFinishAfterTransition()
    }

    /**
     * A code is requested only when a cached user exists whose userName passes Tools.isMobile;
     * otherwise the login route is opened and this screen closes.
     */
    private fun requireVerificationCode() {
        val cache = MDCache(this)
        val userData = cache.getObject("newUserData") as? NewUserInfo
        if (userData != null && Tools.isMobile(userData.userName)) {
            mPresenter.requireVerificationCode(
                this,
                userData.userName
            )
        } else {
            // 跳转至登录页面
            MDRouters.Builder().build("bid_login").create(this).go()
            supportFinishAfterTransition()
        }
    }

    private fun checkAndResetPayPassword() {
        val cache = MDCache(this)
        val userData = cache.getObject("newUserData") as? NewUserInfo
        if (userData != null && Tools.isMobile(userData.userName)) {
            val verificationCode = mBinding.verificationCode.text.toString().trim()
            val newPassword = mBinding.newPassword.text.toString().trim()
            val newPasswordIdentify = mBinding.newPasswordIdentify.text.toString().trim()
            // 开始校验
            val checkResult = when {
                verificationCode.isEmpty() -> "请输入验证码"
                newPassword.length !in 6..20 -> "请输入6~20长度的密码"
                newPasswordIdentify.length !in 6..20 -> "请输入6~20长度的密码"
                newPassword != newPasswordIdentify -> "两次输入的密码不一致"
                else -> null
            }
            if (checkResult.isNullOrEmpty()) {
                // The flag's type value goes into the request body together with the trimmed code
                // and new password.
                val operationFlag = if (mIsForgotPassword) {
                    PayPasswordOperationFlag.RESET
                } else {
                    PayPasswordOperationFlag.NEW
                }
                val body = UpdatePayPasswordBody(verificationCode, newPassword, operationFlag.type)
                mPresenter.setupPayPassword(
                    this,
                    body
                )
            } else {
                showToastMessage(checkResult)
            }
        } else {
            // 跳转至登录页面
            MDRouters.Builder().build("bid_login").create(this).go()
            supportFinishAfterTransition()
        }
    }

    private val mOnClickListener = View.OnClickListener { view ->
        when (view?.id) {
            R.id.verification_code_btn -> {
                requireVerificationCode()
            }
            R.id.text_button -> {
                checkAndResetPayPassword()
            }
        }
    }

    /**
     * Checking a toggle shows that field's characters in plain text; unchecking masks them again.
     * Each toggle affects only its own field.
     */
    private val mOnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        when (buttonView.id) {
            R.id.new_password_visibility -> {
                val transformationMethod = if (isChecked) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
                mBinding.newPassword.transformationMethod = transformationMethod
            }
            R.id.new_password_identify_visibility -> {
                val transformationMethod = if (isChecked) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
                mBinding.newPasswordIdentify.transformationMethod = transformationMethod
            }
        }
    }
}
