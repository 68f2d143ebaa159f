/*
 * Runs a payment confirmed by an SMS code inside a dialog. setDataAndShow stores the order number
 * and info, getBalance checks the amount against the account's usable balance, and
 * judgeIdUnbindPhone checks the phone binding; only after both pass does showPayDialog fill in and
 * show the dialog. The user must request a code first: a successful request stores
 * collectionOrderNo and starts a 60-second resend countdown. The pay button then sends that number
 * with the typed code to violationHandle. Until a code request succeeds, collectionOrderNo stays
 * empty and tapping pay does nothing.
 */
package com.ch999.bidlib.base.view.dialog

import android.content.Context
import android.os.CountDownTimer
import android.text.InputFilter
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText

import com.blankj.utilcode.util.KeyboardUtils
import com.ch999.bidbase.view.BidCustomMsgDialog.showCustomToastDilaog
import com.ch999.bidbase.view.BidCustomMsgDialog.showMsgDialogClickOne
import com.ch999.bidbase.view.BidCustomMsgDialog.showToastDilaog
import com.ch999.bidlib.base.bean.BindPhoneBean
import com.ch999.bidlib.base.bean.CollectPayEntity
import com.ch999.bidlib.base.bean.ConnectionsAccountEntity
import com.ch999.bidlib.base.bean.NewBalanceInfo
import com.ch999.bidlib.base.request.DataControl
import com.ch999.bidlib.databinding.BidOtherPayDialogBinding
import com.ch999.commonUI.MDCoustomDialog
import com.ch999.lib.jiujihttp.callback.SimpleRequestCallback
import com.jakewharton.rxbinding.widget.RxTextView

import java.math.BigDecimal
import java.util.concurrent.TimeUnit

import rx.android.schedulers.AndroidSchedulers

class PayDialog(private val context: Context, private var paySuccessCallback: (() -> Unit)?): MDCoustomDialog(context) {

    private var orderNo:String? = null
    /**
     * Starts empty and is filled from bizOrderNo by a successful code request; the pay click is
     * ignored while it is empty.
     */
    private var collectionOrderNo:String? = ""
    private lateinit var binding:BidOtherPayDialogBinding
    private var info: NewBalanceInfo? = null
    private var mCountDown: CountDownTimer? = null
    private var mDataControl: DataControl? = null

    init {
        this.setCustomView(initCustomView())
        // The dialog is 85% of the screen width, e.g. 1080 px gives 918; -2 matches Android's
        // WRAP_CONTENT value.
        this.dialog_width = (context.resources.displayMetrics.widthPixels * 0.85f).toInt()
        this.dialog_height = -2
        this.gravity = Gravity.CENTER
        this.backgroundColor = 0
        this.create()
        // initCustomView has already run in setCustomView above, so the lateinit binding is set
        // before initView reads it.
        initView()
        // Created after initView, but the listeners read it only when clicked, by which time it is
        // set.
        mDataControl = DataControl()
    }

    companion object{
        val ORDER_PAY = 1 // 订单支付
        const val BREACH_CONTRACT = 2   // 违约金支付
    }

    private fun initCustomView(): View {
        binding = BidOtherPayDialogBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    private fun initView() {
        // Waits 200 ms after the last keystroke, then enables pay only while the code field has
        // text.
        RxTextView.textChanges(binding.bidInputPaySmscode).debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread()).subscribe{
                binding.btnPay.isEnabled  = !(it ?: "").isNullOrEmpty()
            }
        binding.ivDctClose.setOnClickListener { dismiss() }
        binding.btnSendPaySmscode.setOnClickListener {
            // Disabled until the request fails or the countdown finishes, which stops repeated
            // requests.
            binding.btnSendPaySmscode.isEnabled = false
            sendPaySmsCode(orderNo)
        }
        binding.btnPay.setOnClickListener {
            if(binding.bidInputPaySmscode.length() > 0) {
                collectionOrderNo?.let {
                    if(it.isNotEmpty()) {
                        payOrder(it, binding.bidInputPaySmscode.text.toString())
                    }
                }
            }
        }
    }

    fun setDataAndShow(orderNo:String?, info: NewBalanceInfo?){
        this.orderNo = orderNo
        this.info = info
        // Here balance is the amount to pay (it becomes money in getBalance); the balance shown
        // comes from the server's canUseAmount. A null info or empty amount returns without
        // showing anything.
        info?.balance.let {
            if(it.isNullOrEmpty()) return
            getBalance(it)
        }
    }

    private fun showPayDialog(money: String, balance: String) {
        binding.bidAccountBalance.text = String.format("账户余额：¥%s", balance)
        binding.payMountTv.text = String.format("¥%s", money)
        togglePayDialogEditText(binding.bidInputPaySmscode, false)
        // Masks the middle of the phone, e.g. 13812345678 becomes 138****5678. A phone shorter
        // than 7 characters throws here; a null or empty phone yields "null****null", which is
        // hidden below.
        val start = info?.phone?.takeIf { it.isNotEmpty() }?.substring(0, 3)
        val end = info?.phone?.takeIf { it.isNotEmpty() }?.substring(7)
        val str = "$start****$end"
        binding.bidPayPhone.text = String.format("接收短信号码：%1\$s", str)

        // 手机未绑定时, 隐藏接收号码信息
        binding.bidPayPhone.visibility = if (info?.phone.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Skips show() if the dialog is already visible.
        if (!isDialogShow()) {
            show()
        }
    }

    private fun togglePayDialogEditText(editText: EditText, byPayPassword: Boolean) {
        editText.inputType = if (byPayPassword) InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD else InputType.TYPE_CLASS_NUMBER
        // With byPayPassword false, the field takes plain digits, at most 6, and the hint has no
        // suffix.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(if (byPayPassword) 20 else 6))
        val hint = String.format("请输入%1\$s", if (byPayPassword) "支付密码" else "")
        editText.hint = hint
        editText.setText("")
        editText.requestFocus()
    }


    private fun getBalance(money:String){
        mDataControl?.getConnectionsBalance(object :SimpleRequestCallback<ConnectionsAccountEntity>(){
            override fun onError(e: Throwable) {
                showCustomToastDilaog(context, e.message)
            }

            override fun onSuccess(result: ConnectionsAccountEntity) {
                // 判断余额
                if (BigDecimal(money) > (result.canUseAmount?.let { BigDecimal(it) } ?: BigDecimal.ZERO)){
                    showMsgDialogClickOne(context, "温馨提示", "您的账户当前余额小于即将付款金额，请先进行充值后再进行支付操作", "确定", false)
                    { dialog, _ ->
                        dialog.dismiss()
                    }
                }else{
                    // 判断手机号是否绑定, 先弹出无法支付弹窗, 手机未绑定则不弹出支付dialog
                    result.canUseAmount?.let { judgeIdUnbindPhone(money, it) }
                }

            }
        })
    }
    /**
     * 校验手机号是否未绑定
     * 未绑定不弹支付dialog
     */
    private fun judgeIdUnbindPhone(money: String, balance: String){
        mDataControl?.judgeIsUnbindPhone(object : SimpleRequestCallback<BindPhoneBean>(){
            override fun onSuccess(result: BindPhoneBean) {
                super.onSuccess(result)
                result.let {
                    // The server's showDialog flag chooses between the unbound-phone tip and the
                    // payment dialog.
                    if (it.showDialog) UnbindPhoneTipsDialog(context, it.tips).showDialog() else showPayDialog(money, balance)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                showCustomToastDilaog(context, e.message)
            }
        })
    }


    private fun payOrder(collectionOrderNo: String, smsCode: String) {
        // Pays with the number from the code request, not the orderNo passed to setDataAndShow.
        mDataControl?.violationHandle(collectionOrderNo, smsCode, object : SimpleRequestCallback<Any>(){
            override fun onError(e: Throwable) {
                showCustomToastDilaog(context, e.message)
            }

            override fun onSuccess(result: Any) {
                showToastDilaog(context, "支付成功")
                paySuccessCallback?.invoke()
                dismiss()
            }
        })
    }

    private fun sendPaySmsCode(orderNo: String?) {
        mDataControl?.violationMsgCode(orderNo, object : SimpleRequestCallback<CollectPayEntity>() {
            override fun onSuccess(result: CollectPayEntity) {
                countDownForSmsCode()
                collectionOrderNo = result.bizOrderNo
                KeyboardUtils.showSoftInput(binding.bidInputPaySmscode)
            }

            override fun onError(e: Throwable) {
                // Re-enables the button that the click disabled, so the user can retry.
                binding.btnSendPaySmscode.isEnabled = true
                showCustomToastDilaog(this@PayDialog.context, e.message)
            }
        })
    }

    private fun countDownForSmsCode() {
        mCountDown?.cancel()
        mCountDown = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Adding 500 rounds to the nearest second, e.g. 59,980 ms gives 60 rather than 59.
                val second = (millisUntilFinished + 500) / 1000
                binding.btnSendPaySmscode.text = String.format("重新获取%ss", second)
            }

            override fun onFinish() {
                binding.btnSendPaySmscode.isEnabled = true
                binding.btnSendPaySmscode.text = "重新获取"
            }
        }
        mCountDown?.start()
    }

    /**
     * Calling onFinish after cancel re-enables the send button and resets its label, so the next
     * showing starts fresh.
     */
    override fun dismiss() {
        super.dismiss()
        mCountDown?.cancel()
        mCountDown?.onFinish()
    }
}
