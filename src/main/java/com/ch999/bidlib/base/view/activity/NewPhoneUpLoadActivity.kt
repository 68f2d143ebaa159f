/*
 * Collects a new phone number and its text-message code and verifies them through
 * UploadNewPhonePresenter. On success it stores the number as the cached user name. Two flags
 * track whether each captcha field has input, and the confirm button is enabled only while both
 * are true. The presenter reports back through the IPhoneChangeView callbacks.
 */
package com.ch999.bidlib.base.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.ch999.baseres.BaseActivity
import com.ch999.bidbase.data.NewUserInfo
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidlib.R
import com.ch999.bidlib.base.contract.PhoneChangeContract
import com.ch999.bidlib.base.presenter.UploadNewPhonePresenter
import com.ch999.bidlib.base.widget.CaptchaInfoView
import com.gardevex.cache.MDCache

class NewPhoneUpLoadActivity : BaseActivity(), PhoneChangeContract.IPhoneChangeView {

    private var mPresenter: UploadNewPhonePresenter? = null
    private var mHavePhone = false
    private var mHaveTextMsg = false

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, NewPhoneUpLoadActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bid_activity_reset_phone)
        // The presenter is created before the listeners are attached, and the listeners read
        // mPresenter when they fire.
        setUp()
        findViewById()
    }

    override fun findViewById() {
        findViewById<CaptchaInfoView>(R.id.textPhone_captchaView).setInputHaveListener {
            mHavePhone = it
            isEnableBt(mHavePhone && mHaveTextMsg)
        }
        findViewById<CaptchaInfoView>(R.id.textMessage_captchaView).setInputHaveListener {
            mHaveTextMsg = it
            isEnableBt(mHavePhone && mHaveTextMsg)
        }

        findViewById<CaptchaInfoView>(R.id.textMessage_captchaView).setOnbtListener {
            // A code is requested only once the phone field has input, and it goes to the number
            // typed there.
            if (mHavePhone) mPresenter?.sendTextMsg(findViewById<CaptchaInfoView>(R.id.textPhone_captchaView).getInputValue())
        }

        findViewById<TextView>(R.id.yes_btn).setOnClickListener {
            mPresenter?.checkMsgInfo(findViewById<CaptchaInfoView>(R.id.textPhone_captchaView).getInputValue(), findViewById<CaptchaInfoView>(R.id.textMessage_captchaView).getInputValue())
        }
    }

    private fun isEnableBt(enableBt: Boolean) {
        findViewById<TextView>(R.id.yes_btn).isEnabled = enableBt
        findViewById<TextView>(R.id.yes_btn).isFocusable = enableBt
    }

    override fun refreshView() {
    }

    override fun setUp() {
        mPresenter = UploadNewPhonePresenter(this)
    }

    override fun onSendTextSuccess(context: Context) {
        // Passes this activity, not the received context, to the default implementation.
        super.onSendTextSuccess(this)
        findViewById<CaptchaInfoView>(R.id.textMessage_captchaView).startCountDown()
    }

    override fun onSendTextFailures(failuresMsg: String) {
        BidToastUtils.shortToast(this, failuresMsg)
    }

    override fun onCheckInfoSuccess() {
        //保存新手机号
        val personalCenterData = MDCache(context).getObject("newUserData") as NewUserInfo?
        personalCenterData?.userName = findViewById<CaptchaInfoView>(R.id.textPhone_captchaView).getInputValue()
        // Writes the number typed in the phone field back as userName of the cached NewUserInfo,
        // under the same newUserData key that CheckOldPhoneActivity reads.
        MDCache(context).put("newUserData", personalCenterData!!)
        PhoneRefundResultActivity.startActivity(this)
        // Finished so that going back from the result screen skips this form.
        finish()
    }

    override fun onCheckInfoFailures(failuresMsg: String) {
        BidToastUtils.shortToast(this, failuresMsg)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so that listeners firing after teardown reach nothing through their safe calls.
        mPresenter = null
    }
}
