/*
 * Warns that the payment phone number has been unbound and offers a way to open
 * ReplacePhoneInstructionActivity. The view is inflated and styled in init, which shows the
 * server's tip text or a default message. The close icon dismisses the dialog, and the modify link
 * opens the activity and then dismisses it.
 */
package com.ch999.bidlib.base.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater

import com.ch999.bidlib.base.view.activity.ReplacePhoneInstructionActivity
import com.ch999.bidlib.databinding.BidDialogUnbindPhoneTipsLayoutBinding
import com.ch999.commonUI.MDCoustomDialog

import org.jetbrains.anko.startActivity

class UnbindPhoneTipsDialog(val context: Context, val tipContent:String?): MDCoustomDialog(context) {

    private var _binding: BidDialogUnbindPhoneTipsLayoutBinding? = null

    init {
        // inflate view
        _binding = BidDialogUnbindPhoneTipsLayoutBinding.inflate(LayoutInflater.from(context))
        this.setCustomView(mBinding.root)
        // set style
        this.dialog_width = (context.resources.displayMetrics.widthPixels * 0.85f).toInt()
        this.dialog_height = -2
        this.gravity = Gravity.CENTER
        this.backgroundColor = 0
        this.isAnim = false
        this.create()
        // init view
        mBinding.tipsContentTv.text = tipContent ?: "您已解绑支付账号手机号，还未绑定新号码，请先完成更换手机号再进行操作"
        initListener()
    }

    /**
     * Has no backing field, so init can use it even though it is declared below; it is valid once
     * _binding is assigned at the start of init.
     */
    private val mBinding: BidDialogUnbindPhoneTipsLayoutBinding
        get() = _binding!!

    private fun initListener() {
        mBinding.closeIv.setOnClickListener {
            dismiss()
        }
        mBinding.goModifyTv.setOnClickListener {
            // Uses Anko's startActivity with the dialog's context, then closes the tip.
            context.startActivity<ReplacePhoneInstructionActivity>()
            dismiss()
        }
    }

    /**
     * Shows only if the dialog is not already visible.
     */
    fun showDialog() {
        if (!isDialogShow()) show()
    }
}
