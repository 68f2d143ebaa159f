/*
 * Lets a user whose cached account is a mobile number enter and confirm a new pay password, then
 * hands both values to the presenter. findViewById inflates the data-binding layout and attaches
 * the shared click and checked-change listeners. It also starts an RxJava combineLatest
 * subscription that keeps the submit button enabled only while both fields hold 6 to 20
 * characters. The presenter replies through onResetPayPasswordResult, which saves a preference
 * flag, returns RESULT_OK and finishes. The forgotten-password path opens a setup route with a
 * request code, and onActivityResult closes this screen when that route answers RESULT_OK.
 */
package com.ch999.bidlib.base.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CompoundButton

import androidx.databinding.DataBindingUtil

import com.ch999.baseres.BaseActivity
import com.ch999.bidbase.data.NewUserInfo
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidlib.R
import com.ch999.bidlib.base.contract.BidMainContract
import com.ch999.bidlib.base.presenter.PayPasswordResetPresenter
import com.ch999.bidlib.databinding.BidActivityPayPasswordResetBinding
import com.jakewharton.rxbinding.widget.RxTextView
import com.gardevex.baselib.http.OkHttpUtils
import com.gardevex.cache.MDCache
import com.gardevex.mylib.Routers.MDRouters
import com.gardevex.mylib.Tools.Tools

import config.PreferencesProcess

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Func2

class PayPasswordResetActivity : BaseActivity(), BidMainContract.IPayPasswordResetView {

    private lateinit var mPresenter: BidMainContract.IPayPasswordResetPresenter

    private var _binding: BidActivityPayPasswordResetBinding? = null
    /**
     * Non-null accessor for the binding; it is only valid between findViewById and onDestroy, and
     * throws once _binding is cleared.
     */
    private val mBinding get() = _binding!!

    private val mOnClickListener = View.OnClickListener {
        when(it?.id) {
            R.id.forget_password -> onForgetPassword()
            R.id.text_button -> {
                checkAndResetPayPassword()
            }
        }
    }
    /**
     * Each toggle changes only its own field: checked shows the text plainly, unchecked masks it
     * again.
     */
    private val mOnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        when(button.id) {
            R.id.new_password_visibility -> {
                mBinding.newPassword.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            }
            R.id.new_password_identify_visibility -> {
                mBinding.newPasswordIdentify.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
            }
        }
    }

    private var mSubmittableSubscription: Subscription? = null

    /**
     * Shared by onForgetPassword and onActivityResult; both must use the same value for the
     * forgotten-password flow to close this screen.
     */
    private val mRequestCodePayPasswordSetup = 0x1001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mPresenter = PayPasswordResetPresenter(this, this)
        // Creates the binding, so it must run before any listener or presenter callback touches
        // mBinding.
        findViewById()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels HTTP requests tagged with this activity, so no presenter callback runs against
        // the released views below.
        OkHttpUtils().cancelTag(this)
        // Stops the text streams from writing to the button after the binding is unbound.
        mSubmittableSubscription?.unsubscribe()
        mBinding.setOnClickListener(null)
        mBinding.setOnCheckedChangeListener(null)
        _binding?.unbind()
        _binding = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == mRequestCodePayPasswordSetup && resultCode == Activity.RESULT_OK) {
            // 忘记密码流程中重新设置密码成功后，关闭当前修改密码页
            supportFinishAfterTransition()
        }
    }

    override fun setUp() {

    }

    override fun findViewById() {
        _binding = DataBindingUtil.setContentView(this, R.layout.bid_activity_pay_password_reset)
        mBinding.setOnClickListener(mOnClickListener)
        mBinding.setOnCheckedChangeListener(mOnCheckedChangeListener)

        // combineLatest waits for both fields to emit, and RxTextView emits the current text on
        // subscribe, so the button state is set at once. For example, lengths 5 and 8 give false,
        // while 6 and 8 give true.
        mSubmittableSubscription = Observable.combineLatest(
                RxTextView.textChanges(mBinding.newPassword),
                RxTextView.textChanges(mBinding.newPasswordIdentify),
                Func2<CharSequence, CharSequence, Boolean> {
                    new, identified ->
                    val newPasswordSatisfied = new.length in 6..20
                    val newPasswordIdentifySatisfied = identified.length in 6..20
                    newPasswordSatisfied && newPasswordIdentifySatisfied
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { enable -> mBinding.textButton.isEnabled = enable }
    }

    override fun refreshView() {

    }

    override fun stateEmptyView() {

    }

    override fun stateErrorView() {

    }

    override fun stateContentView() {

    }

    override fun showLoading() {
        dialog.show()
    }

    override fun hideLoading() {
        dialog.dismiss()
    }

    override fun showToastMessage(msg: String?) {
        BidToastUtils.shortToast(context, msg)
    }

    override fun onResetPayPasswordResult(success: Boolean, message: String) {
        if (!TextUtils.isEmpty(message)) {
            showToastMessage(message)
        }

        if (!success) return

        // Records that a second password now exists, for later reads of the same preference key.
        PreferencesProcess.putBoolean("bid_base_second_password_set_flag", true)
        // Hands back the launching intent unchanged along with RESULT_OK.
        setResult(Activity.RESULT_OK, intent)
        supportFinishAfterTransition()
    }

    private fun checkAndResetPayPassword() {
        // 检查输入信息是否符合
        val newUserData = MDCache(this).getObject("newUserData")
        if (newUserData is NewUserInfo && Tools.isMobile(newUserData.userName)) {
            val account = newUserData.userName
            // Trimming happens only here, while the button's enabled state counts untrimmed
            // characters.
            val newPassword = mBinding.newPassword.text.toString().trim()
            val newPasswordIdentify = mBinding.newPasswordIdentify.text.toString().trim()

            // The first matching rule wins. An empty new password is reported before the
            // confirmation length, so "" with "1234567" gives the first message. null means both
            // checks passed.
            val errorMessage = when {
                newPassword.isEmpty() -> "请输入原密码"
                newPasswordIdentify.length !in 6..20 -> "请输入6~20长度的密码"
                else -> null
            }

            if (errorMessage.isNullOrEmpty()) {
                mPresenter.resetPayPassword(this, account, newPassword, newPasswordIdentify)
            } else {
                showToastMessage(errorMessage)
            }
        } else {
            MDRouters.Builder().build("bid_login").create(this).go()
            supportFinishAfterTransition()
        }
    }

    private fun onForgetPassword() {
        val builder = MDRouters.Builder().build("app/pay_password_setup")
        val bundle = Bundle()
        // The flag travels in the bundle bound to the route, and the request code lets
        // onActivityResult recognise that screen's reply.
        bundle.putBoolean("extra_is_forgot_password", true)
        builder.bind(bundle)
        builder.requestCode(mRequestCodePayPasswordSetup)
        builder.create(this).go()
    }
}
