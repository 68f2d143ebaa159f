/*
 * The view holds two owner callbacks and at most one running CountDownTimer. A button tap only
 * calls the send callback. The owner then calls startCountDownTime on success or stopCountDown on
 * failure, and onDestroy when the view goes away.
 */
package com.ch999.bidbase.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.text.Editable
import android.text.TextWatcher
import com.ch999.bidbase.databinding.LayoutSendVerificationCodeViewBinding

/**
 * SMS code input with its send button. The owner decides when to send (the send callback) and then
 * starts the 60 s countdown, during which the button is disabled; stopCountDown (e.g. a failed send)
 * enables it again. Every edit of the code is handed to the input callback.
 */
class SendVerificationCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutSendVerificationCodeViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var sendCallback: (() -> Unit)? = null
    private var inputCallback: ((String) -> Unit)? = null
    private var timer: CountDownTimer? = null

    init {
        binding.sendVerificationCodeTv.text = "获取验证码"
        // While the countdown runs, the button is disabled, so taps never reach the send callback.
        binding.sendVerificationCodeTv.setOnClickListener { sendCallback?.invoke() }
        binding.verificationCodeEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Fires after every change, typed or pasted alike; null text is passed on as an
                // empty string.
                inputCallback?.invoke(s?.toString().orEmpty())
            }
        })
    }

    fun setOnSendVerificationCodeCallback(callback: () -> Unit) {
        sendCallback = callback
    }

    fun setOnInputCallback(callback: (String) -> Unit) {
        inputCallback = callback
    }

    fun getInputContent(): String = binding.verificationCodeEt.text?.toString().orEmpty()

    fun startCountDownTime() {
        // Cancels any earlier timer first, so restarting never leaves two timers writing the
        // label.
        timer?.cancel()
        binding.sendVerificationCodeTv.isEnabled = false
        timer = object : CountDownTimer(60_000, 1_000) {
            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, truncated: 42 500 ms left shows 42s.
                binding.sendVerificationCodeTv.text = "重新获取(${millisUntilFinished / 1000}s)"
            }

            override fun onFinish() = stopCountDown()
        }.start()
    }

    fun stopCountDown() {
        timer?.cancel()
        timer = null
        binding.sendVerificationCodeTv.isEnabled = true
        binding.sendVerificationCodeTv.text = "重新获取"
    }

    fun onDestroy() {
        // Stops further ticks so none writes into a view being torn down; the label and button are
        // left as they are.
        timer?.cancel()
        timer = null
    }
}
