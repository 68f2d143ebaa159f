/*
 * Asks the user for a real name and ID card number before a phone number change, and opens
 * NewPhoneUpLoadActivity once the server accepts them. Each CaptchaInfoView reports whether it has
 * input, and the confirm button is enabled only while both report true. A tap reads both values at
 * that moment and sends them via DataControl.checkUserCardInfo. The callback's error path shows
 * the exception message; its success path advances to the next screen.
 */
package com.ch999.bidlib.base.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.widget.TextView
import com.ch999.baseres.BaseActivity
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidbase.utils.ResultCallback
import com.ch999.bidlib.R
import com.ch999.bidlib.base.contract.PhoneChangeContract
import com.ch999.bidlib.base.request.DataControl
import com.ch999.bidlib.base.widget.CaptchaInfoView
import com.gardevex.baselib.http.callback.JsonGenericsSerializator
import okhttp3.Call

class PhonePersonCheckActivity : BaseActivity(), PhoneChangeContract.IPhoneChangeView{
    private var mDataC: DataControl? = DataControl()
    /**
     * These flags store the last input state reported by each field; the button needs both to be
     * true.
     */
    private var mHaveName: Boolean = false
    private var mHaveCard: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bid_activity_check_information)
        setUp()
        initListener()
    }

    private fun initListener() {
        // Both listeners update their own flag and then recompute from both flags, so clearing
        // either field disables the button again.
        findViewById<CaptchaInfoView>(R.id.textName_captchaView).setInputHaveListener {
            mHaveName = it
            isEnableYes(mHaveCard && mHaveName)
        }

        findViewById<CaptchaInfoView>(R.id.textIdcard_captchaView).setInputHaveListener {
            mHaveCard = it
            isEnableYes(mHaveCard && mHaveName)
        }

        // Values are read when the button is tapped, not cached from the listeners.
        findViewById<TextView>(R.id.yes_btn).setOnClickListener {
            mDataC?.checkUserCardInfo(
                this,
                findViewById<CaptchaInfoView>(R.id.textName_captchaView).getInputValue(),
                findViewById<CaptchaInfoView>(R.id.textIdcard_captchaView).getInputValue(),
                JsonGenericsSerializator().let {
                    object :ResultCallback<String>(this,it) {
                        override fun onError(call: Call, e: Exception, id: Int) {
                            // A failure with no exception message is shown as an empty toast text.
                            onCheckInfoFailures(e.message ?: "")
                        }

                        override fun onSucc(
                            response: Any,
                            extra: String?,
                            extraMsg: String?,
                            id: Int
                        ) {
                            onCheckInfoSuccess()
                        }
                    }
                }
            )
        }
    }

    /**
     * Sets both focusable and enabled, so a disabled button takes neither focus nor clicks.
     */
    private fun isEnableYes(b: Boolean) {
        findViewById<TextView>(R.id.yes_btn).setFocusable(b)
        findViewById<TextView>(R.id.yes_btn).setEnabled(b)
    }

    override fun findViewById() {

    }

    override fun setUp() {
        findViewById<CaptchaInfoView>(R.id.textName_captchaView).setEditType(InputType.TYPE_CLASS_TEXT)
        // Unlike the name field, the ID card field also sets the cap-characters flag so typed
        // letters come up in upper case.
        findViewById<CaptchaInfoView>(R.id.textIdcard_captchaView).setEditType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
    }

    override fun refreshView() {

    }

    override fun onSendTextSuccess(context: Context) {

    }

    override fun onSendTextFailures(failuresMsg: String) {

    }

    /**
     * The next screen is started without finishing this one, so this check screen stays on the
     * back stack.
     */
    override fun onCheckInfoSuccess() {
        // 跳转到新手机号录入页面
        NewPhoneUpLoadActivity.startActivity(this)
        BidToastUtils.shortToast(this, R.string.bid_check_person_prompt)
    }

    override fun onCheckInfoFailures(failuresMsg: String) {
        BidToastUtils.shortToast(this, failuresMsg)
    }
    companion object{
        /**
         * Starts the screen with no extras; nothing is read from the intent.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, PhonePersonCheckActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping DataControl makes any later tap skip the request through the safe call.
        mDataC = null
    }
}
