/*
 * Verifies the user's current phone with a text-message code before they can enter a new one.
 * setUp loads the cached NewUserInfo and creates a PhoneChangePresenter. The listeners drive that
 * presenter: the captcha button asks for a code and the next button submits it. The presenter
 * answers through the IPhoneChangeView callbacks below. A passed check opens
 * NewPhoneUpLoadActivity, and a real-name-verified user can go to PhonePersonCheckActivity
 * instead.
 */
package com.ch999.bidlib.base.view.activity

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.ch999.baseres.BaseActivity
import com.ch999.bidbase.data.NewUserInfo
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidlib.R
import com.ch999.bidlib.base.contract.PhoneChangeContract
import com.ch999.bidlib.base.presenter.PhoneChangePresenter
import com.ch999.bidlib.base.view.fragment.PersonFragmentBid
import com.ch999.bidlib.base.widget.CaptchaInfoView
import com.ch999.commonUI.UITools
import com.gardevex.cache.MDCache

class CheckOldPhoneActivity : BaseActivity(), PhoneChangeContract.IPhoneChangeView {

    companion object{
        /**
         * Intent extra key for the masked current number; it is only displayed and is never sent
         * to the presenter.
         */
        val ASTERISK_PHONE="asteriskPhone"
    }

    private var mPresenter: PhoneChangePresenter? = null
    private var mUserInfo: NewUserInfo? = null
    private var mAsteriskPhone: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bid_activity_oldnumber_check)
        // Read before setUp because showCurrentPhone, which setUp calls, displays it.
        mAsteriskPhone= intent.extras?.getString(ASTERISK_PHONE)
        setUp()
        initListener()
    }

    private fun initListener() {
        findViewById<CaptchaInfoView>(R.id.textMessage_captchaView).setOnbtListener {
            // Asks for a code for the cached user name, or for an empty string when no user is
            // cached.
            mPresenter?.sendTextMsg(mUserInfo?.userName?:"")
        }

        findViewById<CaptchaInfoView>(R.id.textMessage_captchaView).setInputHaveListener {
            // The next button can be used only while the captcha field has input.
            findViewById<TextView>(R.id.next_btn).isFocusable = it
            findViewById<TextView>(R.id.next_btn).isEnabled = it
        }

        findViewById<TextView>(R.id.next_btn).setOnClickListener {
            mPresenter?.checkMsgInfo(mUserInfo?.userName?:"", findViewById<CaptchaInfoView>(R.id.textMessage_captchaView).getInputValue())
        }

        findViewById<AppCompatTextView>(R.id.text_personInfo).setOnClickListener {
            // Verified users go straight to the identity-based change. For everyone else, the
            // dialog's confirm button opens the person page and cancel only dismisses it.
            if (mUserInfo!!.isRealNameVerified){
                PhonePersonCheckActivity.startActivity(this)
            }else{
                UITools.showMsgAndClick(this.context, "提示"
                        , "您未进行实名认证，不能使用该功能来修改当前手机号，请先进行实名认证"
                        , "确定"
                        , "取消", true
                        , DialogInterface.OnClickListener { dialog, which -> PersonFragmentBid.jumpPersonPage(this) }
                        , DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
            }


        }

    }

    override fun findViewById() {
    }

    override fun setUp() {
        // Null if nothing is cached under newUserData, so the presenter calls above fall back to
        // an empty user name.
        mUserInfo = MDCache(context).getObject("newUserData") as NewUserInfo?
        mPresenter = PhoneChangePresenter(this)
        showCurrentPhone()
    }

    private fun showCurrentPhone(){
        findViewById<AppCompatTextView>(R.id.text_currentPhone).text="验证当前手机号："+mAsteriskPhone
    }

    override fun refreshView() {
    }


    override fun onSendTextSuccess(context: Context) {
        super.onSendTextSuccess(context)
        // The countdown starts only after the presenter reports that the code was sent.
        findViewById<CaptchaInfoView>(R.id.textMessage_captchaView).startCountDown()
    }

    override fun onSendTextFailures(failuresMsg: String) {
        BidToastUtils.shortToast(this, failuresMsg)
    }

    override fun onCheckInfoSuccess() {
        NewPhoneUpLoadActivity.startActivity(this)
        // Finished so that going back from the new-number screen does not return to this check.
        finish()
    }

    override fun onCheckInfoFailures(failuresMsg: String) {
        BidToastUtils.shortToast(this, failuresMsg)
    }

    override fun onDestroy() {
        findViewById<CaptchaInfoView>(R.id.textMessage_captchaView).onDestory()
        super.onDestroy()
        // Cleared after teardown, so a listener that fires later reaches nothing through its safe
        // call.
        mPresenter = null
    }

}
