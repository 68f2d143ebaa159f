/*
 * Runs a two-step, SMS-verified quick-payment recharge for one amount and one bank card. updateUi
 * loads the amount and card and resets the form. Tapping the code button posts the amount and card
 * number to the quickPay endpoint and starts a 60-second resend countdown. The confirm button then
 * posts the returned bizOrderNo with the typed code to smsConfirmPay; on success it invokes the
 * callback and dismisses. The countdown's Disposable is shared state, stopped on close, dismiss,
 * updateUi, a restart or a failed code request.
 */
package com.ch999.bid.page.account.view.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.bid.R
import com.ch999.bid.databinding.BidDialogApplyQuickPaymentLayoutBinding
import com.ch999.bid.page.account.model.data.ApplyQuickPaymentBean
import com.ch999.bid.page.account.model.data.QuickPaymentCardEntity
import com.ch999.bidbase.request.BidBaseControl
import com.ch999.bidbase.request.serviceName
import com.ch999.bidbase.utils.BidToastUtils
import com.ch999.bidbase.view.RoundButtonDrawable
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

class ApplyQuickPaymentDialog(val context: Context): MDCoustomDialog(context) {

    companion object {
        /**
         * Length of the resend countdown in seconds; the label counts from this value down to 0
         * before the button is re-enabled.
         */
        private const val MAX_COUNT_DOWN = 60L
    }

    private var _binding: BidDialogApplyQuickPaymentLayoutBinding? = BidDialogApplyQuickPaymentLayoutBinding.inflate(LayoutInflater.from(context))
    /**
     * _binding is assigned only at declaration and never cleared in this class, so the non-null
     * assertion holds.
     */
    private val mBinding get() = _binding!!

    private var mCardInfo: QuickPaymentCardEntity? = null
    /**
     * Invoked only after the confirm request succeeds, just before the dialog dismisses.
     */
    private var mCallback: (() -> Unit)? = null
    /**
     * Kept so the running countdown can be cancelled from several places, and so a new countdown
     * replaces the old one instead of running alongside it.
     */
    private var mCountDownDisposable: Disposable? = null
    // 申请信息
    private var mApplyInfo: ApplyQuickPaymentBean? = null
    /**
     * Sent unchanged in the code request, and compared with the value captured at request time to
     * discard stale responses.
     */
    private var mAmount: String? = null
    init {
        setCustomView(mBinding.root)
        // 85% of screen width, e.g. 1080 px gives 918 px.
        setDialog_width((context.resources.displayMetrics.widthPixels * 0.85f).toInt())
        setDialog_height(ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        setBackgroundColor(Color.TRANSPARENT)
        setAnim(false)
        create()
        // Back press and outside taps do not close it; within this class only the close icon, a
        // successful confirm, or an external dismiss call does.
        getDialog().setCancelable(false)
        initView()
        initListener()
    }

    fun setOnRechargeSuccessListener(callback: () -> Unit) {
        this.mCallback = callback
    }

    private fun initView() {
        mBinding.closeIv.setOnClickListener {
            disposeCountDown()
            dismiss()
        }
        // The request and the countdown start together; if the request fails, its onError stops
        // the countdown and restores the button.
        mBinding.verificationCodeTv.setOnClickListener {
            applyRechargeEvent()
            startCountDownTime()
        }

        val drawLayout = RoundButtonDrawable()
        drawLayout.setColor(ColorUtils.getColor(R.color.bid_c_f2f3f7))
        drawLayout.setCornerRadius(SizeUtils.dp2px(17F).toFloat())

        mBinding.verificationLayout.setBackground(drawLayout)
    }

    private fun initListener() {
        // Confirm stays disabled until the code field holds non-blank text.
        RxTextView.textChanges(mBinding.verificationCodeEt).subscribe {
            mBinding.surePayTv.isEnabled = it.toString().isNotBlank()
        }
        mBinding.surePayTv.setOnClickListener {
            sureRechargeClickEvent()
        }
    }

    fun updateUi(amount: String, cardInfo: QuickPaymentCardEntity) {
        // Clearing the apply result forces a fresh code request for the new card and amount.
        this.mApplyInfo = null
        this.mAmount = amount
        this.mCardInfo = cardInfo

        var endCarNo = cardInfo.cardNo ?: ""
        // Shows only the last four digits, e.g. "6222021234567890" becomes "7890"; a number of
        // four or fewer digits is shown whole.
        if (endCarNo.length > 4) {
            endCarNo = endCarNo.substring(endCarNo.length - 4)
        }

        var userPhone = cardInfo.userPhone ?: ""
        // Masks the middle, e.g. "13812345678" becomes "138*****678"; values of six or fewer
        // characters are shown unmasked.
        if (userPhone.length > 6) {
            val start = userPhone.substring(0, 3)
            val end = userPhone.substring(userPhone.length - 3)
            userPhone = "$start*****$end"
        }
        // 银行卡信息
        mBinding.bankNameTv.text = "${cardInfo.bankName}($endCarNo)"

        // Stops any countdown left from an earlier use, so a reopened dialog starts with an
        // enabled code button.
        disposeCountDown()
        mBinding.verificationCodeTv.isEnabled = true
        mBinding.verificationCodeTv.text = "获取验证码"

        mBinding.verificationCodeEt.setText("")
        mBinding.surePayTv.isEnabled = false

        mBinding.receiveVerificationTipsTv.text = "接收短信号码：$userPhone"
        mBinding.rechargeAmountTv.text = "¥$amount"
    }

    private fun startCountDownTime() {
        disposeCountDown()
        mBinding.verificationCodeTv.isEnabled = false
        // Emits 0 through 60 (61 values) one second apart, starting immediately, mapped to 60 down
        // to 0; onComplete then re-enables the button.
        Observable.intervalRange(0, MAX_COUNT_DOWN + 1, 0, 1, TimeUnit.SECONDS)
            .map { MAX_COUNT_DOWN -it }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Long> {
                override fun onNext(time: Long) {
                    mBinding.verificationCodeTv.text = "重新获取$time"
                }

                override fun onSubscribe(d: Disposable) {
                    // Captured here so disposeCountDown can cancel this countdown.
                    mCountDownDisposable = d
                }

                override fun onError(e: Throwable) {
                    recoverCountDown()
                }

                override fun onComplete() {
                    recoverCountDown()
                }
            })
    }

    /**
     * Runs when the countdown completes or errors, and when the code request fails.
     */
    private fun recoverCountDown() {
        mBinding.verificationCodeTv.isEnabled = true
        mBinding.verificationCodeTv.text = "重新获取"
    }

    private fun applyRechargeEvent() {
        // Nothing is sent until updateUi has supplied a card.
        val cardInfo = mCardInfo ?: return
        // Captured so onSuccess can tell whether the dialog still shows the same amount.
        val amount = this.mAmount
        val jsonObject = JSONObject()
        jsonObject.put("amount", this.mAmount)
        jsonObject.put("bankCardNo", cardInfo.cardNo)
        JiujiHttp.post<ApplyQuickPaymentBean>(BidBaseControl.BId_BASE_URL_NEW + "allinpay/deposit/quickPay/v1").serviceName().body(jsonObject).executeWithType(object : SimpleRequestCallback<ApplyQuickPaymentBean>() {
            override fun onError(e: Throwable) {
                disposeCountDown()
                recoverCountDown()
                BidToastUtils.longToast(context, e.message ?: "验证码发送失败")
            }

            override fun onSuccess(result: ApplyQuickPaymentBean) {
                // Uses an identity check on the card and an equality check on the amount. If
                // updateUi switched card or amount while the request was in flight, the response
                // is dropped, so confirm cannot use an order created for the old values.
                if (mCardInfo === cardInfo && mAmount == amount) {
                    mApplyInfo = result
                }
            }
        })
    }

    private fun sureRechargeClickEvent() {
        // Confirm needs a successful code request for the current card and amount; it uses the
        // returned bizOrderNo and the trimmed code.
        if (mApplyInfo == null) {
            BidToastUtils.longToast(context, "请获取验证码")
            return
        }
        mCardInfo ?: return
        JiujiHttp.post<Any>(BidBaseControl.BId_BASE_URL_NEW + "allinpay/deposit/smsConfirmPay/v1")
            .serviceName()
            .param("bizOrderNo", mApplyInfo?.bizOrderNo)
            .param("verificationCode", mBinding.verificationCodeEt.text.toString().trim())
            .executeWithType(object : SimpleRequestCallback<Any>() {
                // mApplyInfo is kept on failure, so the user can correct the code and retry
                // without requesting a new one.
                override fun onError(e: Throwable) {
                    BidToastUtils.longToast(context, e.message ?: "充值失败")
                }

                override fun onSuccess(result: Any) {
                    mCallback?.invoke()
                    dismiss()
                }
            })
    }

    private fun disposeCountDown() {
        // Does nothing if no countdown has started yet or it is already disposed.
        val countDown = mCountDownDisposable ?: return
        if (!countDown.isDisposed) {
            countDown.dispose()
        }
    }

    fun showDialog() {
        if (!isDialogShow()) {
            show()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Stops the timer whichever path closed the dialog, including the success path.
        disposeCountDown()
    }
}
