/*
 * Binds a bank card for quick payment in two server steps. Tapping the code button posts the card
 * to the apply endpoint and starts a 60-second countdown; the result is kept in mApplyInfo.
 * Tapping open posts tranceNum, the returned phone and the typed code to the confirm endpoint.
 * updateUi must supply mCardInfo first, or neither request is sent. mCountDownDisposable is shared
 * by the timer, updateUi, the close button and dismiss, so any of them can stop the running
 * countdown.
 */
package com.ch999.bidlib.base.view.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.ch999.bidbase.request.BidBaseControl
import com.ch999.bidbase.request.serviceName
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidlib.base.bean.ApplyOpenQuickPaymentBean
import com.ch999.bidlib.base.bean.BankCardInfo
import com.ch999.bidlib.databinding.BidDialogOpenQuickPaymentLayoutBinding
import com.ch999.commonUI.MDCoustomDialog
import com.ch999.lib.jiujihttp.JiujiHttp
import com.ch999.lib.jiujihttp.callback.SimpleRequestCallback
import com.jakewharton.rxbinding.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * desc：开通快捷支付
 *
 */
class OpenQuickPaymentDialog(val context: Context): MDCoustomDialog(context) {

    /**
     * Length in seconds of the resend countdown; the timer counts from this value down to 0.
     */
    companion object {
        //最大倒计时
        private const val MAX_COUNT_DOWN = 60L
    }

    private var _binding: BidDialogOpenQuickPaymentLayoutBinding? = null

    /**
     * Throws if read before init assigns _binding; init inflates it first, so every later use is
     * covered.
     */
    private val mBinding get() = _binding!!

    //倒计时
    private var mCountDownDisposable: Disposable? = null

    //申请开通的银行卡信息
    private var mCardInfo: BankCardInfo? = null

    //开通申请返回值
    private var mApplyInfo: ApplyOpenQuickPaymentBean? = null

    //成功开通，结果返回
    private var mCallback: (() -> Unit)? = null

    /**
     * Inflation must come before setCustomView because the root view is read from the binding. The
     * dialog is made non-cancelable, so the back key does not close it; it closes through closeIv
     * or after a successful open.
     */
    init {
        _binding = BidDialogOpenQuickPaymentLayoutBinding.inflate(LayoutInflater.from(context))
        setCustomView(mBinding.root)
        setDialog_width((context.resources.displayMetrics.widthPixels * 0.85F).toInt())
        setDialog_height(ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        setBackgroundColor(Color.TRANSPARENT)
        setAnim(false)
        create()
        dialog.setCancelable(false)

        initView()
        initListener()
    }

    fun setOnOpenSuccessListener(callback: (() -> Unit)?) {
        mCallback = callback
    }

    private fun initView() {
        mBinding.closeIv.setOnClickListener {
            disposeCountDown()
            dismiss()
        }

        // The countdown starts at once instead of waiting for the reply; if the apply request
        // fails, its onError stops the timer and re-enables this button.
        mBinding.verificationCodeTv.setOnClickListener {
            applyOpenEvent()
            startCountDownTime()
        }
    }

    private fun initListener() {
        // The open button is enabled only while the code field holds non-blank text. The
        // subscription is not stored, so dispose never stops it.
        RxTextView.textChanges(mBinding.verificationCodeEt).subscribe {
            mBinding.openTv.isEnabled = it.toString().isNotBlank()
        }

        mBinding.openTv.setOnClickListener {
            openClickEvent()
        }
    }

    fun updateUi(cardInfo: BankCardInfo) {
        // Switching to a different card number drops the earlier apply result, so a tranceNum
        // issued for the old card is never confirmed with the new one.
        if (mCardInfo != null && mCardInfo?.cardNo != cardInfo.cardNo) {
            mApplyInfo = null
        }

        mCardInfo = cardInfo

        mBinding.bankNameTv.text = "开户银行：${cardInfo.bank}"
        var cardNo = cardInfo.cardNo
        // Card "6222020012345678" becomes "**** **** **** 5678"; numbers of four or fewer
        // characters are shown unmasked.
        if (cardNo != null && cardNo.length > 4) {
            cardNo = "**** **** **** ${cardNo.substring(cardNo.length - 4)}"
        }
        mBinding.bankNoTv.text = "银行卡号：${cardNo ?: ""}"

        var userPhone = cardInfo.userPhone
        if (userPhone != null) {
            // "13812345678" becomes "138*****678"; numbers of six or fewer characters stay
            // unmasked.
            if (userPhone.length > 6) {
                userPhone =
                    "${userPhone.substring(0, 3)}*****${userPhone.substring(userPhone.length - 3)}"
            }
        }
        userPhone = userPhone ?: ""
        // Each call resets the code button, the input and the open button, even for the same card.
        disposeCountDown()
        mBinding.verificationCodeTv.isEnabled = true
        mBinding.verificationCodeTv.text = "获取验证码"
        mBinding.verificationCodeEt.setText("")
        mBinding.openTv.isEnabled = false

        mBinding.receiveVerificationTipsTv.text = "接收短信号码：$userPhone"
    }

    private fun startCountDownTime() {
        disposeCountDown()
        mBinding.verificationCodeTv.isEnabled = false
        // intervalRange(0, 61) emits 0 through 60 with the first value at once and then one per
        // second; the map turns these into 60 down to 0. The label therefore shows "重新获取60" to
        // "重新获取0", and then onComplete restores it.
        Observable.intervalRange(0, MAX_COUNT_DOWN + 1, 0, 1, TimeUnit.SECONDS)
            .map {
                MAX_COUNT_DOWN - it
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                // Keeping the disposable lets other paths stop the timer. Disposing calls neither
                // onComplete nor onError, so callers that stop it must reset the label themselves.
                override fun onSubscribe(d: Disposable) {
                    mCountDownDisposable = d
                }

                override fun onError(e: Throwable) {
                    recoverCountDown()
                }

                override fun onComplete() {
                    recoverCountDown()
                }

                override fun onNext(t: Long) {
                    mBinding.verificationCodeTv.text = "重新获取$t"
                }
            })
    }

    private fun recoverCountDown() {
        mBinding.verificationCodeTv.isEnabled = true
        mBinding.verificationCodeTv.text = "重新获取"
    }

    /**
     * 申请开通快捷支付
     */
    private fun applyOpenEvent() {

        // With no card set this does nothing, although startCountDownTime still runs afterwards.
        mCardInfo?.let {
            val params = JSONObject().apply {
                put("userPhone", it.userPhone)//手机号
                put("cardNo", it.cardNo)
                put("bankId", it.bankId)
            }

            JiujiHttp.post(ApplyOpenQuickPaymentBean::class.java, BidBaseControl.BId_BASE_URL_NEW + "allinpay/bank/applyBindBankCard/v1")
                .serviceName().body(params)
                .executeWithType(object : SimpleRequestCallback<ApplyOpenQuickPaymentBean>() {
                    override fun onError(e: Throwable) {
                        disposeCountDown()
                        recoverCountDown()
                        BidToastUtils.longToast(context, e.message ?: "验证码发送失败")
                    }

                    override fun onSuccess(result: ApplyOpenQuickPaymentBean) {
                        // Only a successful reply fills mApplyInfo, which openClickEvent requires
                        // before it confirms.
                        mApplyInfo = result
                    }
                })
        }
    }

    /**
     * 开通
     */
    private fun openClickEvent() {
        if (mApplyInfo == null) {
            BidToastUtils.longToast(context, "请获取验证码")
            return
        }

        mCardInfo?.let {
            val params = JSONObject().apply {
                // The phone number comes from the apply reply, not from the card.
                put("userPhone", mApplyInfo?.userPhone)//手机号
                put("cardNo", it.cardNo)
                put("bankId", it.bankId)
                put("tranceNum", mApplyInfo?.tranceNum)//提交申请接口返回的字段
                put("verificationCode", mBinding.verificationCodeEt.text.toString().trim())//用户输入的验证码
            }

            JiujiHttp.post(Any::class.java, BidBaseControl.BId_BASE_URL_NEW + "allinpay/bank/confirmBindBankCard/v1")
                .serviceName().body(params)
                .executeWithType(object : SimpleRequestCallback<Any>() {
                    override fun onError(e: Throwable) {
                        BidToastUtils.longToast(context, e.message ?: "开通失败")
                    }

                    override fun onSuccess(result: Any) {
                        BidToastUtils.longToast(context, "快捷支付开通成功")
                        // The listener runs before the dialog closes; a failed confirm leaves the
                        // dialog open so the user can retry.
                        mCallback?.invoke()
                        dismiss()
                    }

                })
        }
    }

    private fun disposeCountDown() {
        mCountDownDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    fun showDialog() {
        if (!isDialogShow()) {
            show()
        }
    }

    /**
     * The timer is stopped on every dismiss, so it never updates views after the dialog has
     * closed.
     */
    override fun dismiss() {
        super.dismiss()
        disposeCountDown()
    }
}
