/*
 * Asks the user to choose between two company document types in a centred, non-cancelable card,
 * and reports the choice as a step-name string. The dialog is built and created in init.
 * setOnConfirmListener must be called before confirm is tapped, because the lateinit callback is
 * invoked without a check.
 */
package com.ch999.certification.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.bidbase.view.RoundButtonDrawable
import com.ch999.certification.R
import com.ch999.certification.databinding.DialogDocumentTypeBinding
import com.ch999.commonUI.MDCoustomDialog
import com.ch999.commonUI.UITools

class ComPanyDocumentsDialog(context: Context) : MDCoustomDialog(context) {
    private var _binding: DialogDocumentTypeBinding
    private val binding get() = _binding
    private lateinit var onConfrimListener: (String) -> Unit
    init {
        _binding = DialogDocumentTypeBinding.inflate(LayoutInflater.from(context))
        //设置布局
        super.setCustomView(binding.root)
        //设置宽度
        super.setDialog_width((context.resources.displayMetrics.widthPixels * 0.85f).toInt())
        //设置高度
        super.setDialog_height(UITools.dip2px(context, 192f))
        super.setGravity(Gravity.CENTER)
        super.setBackgroundColor(Color.TRANSPARENT)
        create()
        initListener()
        // The window background is transparent, so this rounded white drawable on the root gives
        // the card its visible shape and 10dp corners.
        binding.root.background = RoundButtonDrawable().apply {
            setColor(ColorUtils.getColor(R.color.white))
            setCornerRadius(SizeUtils.dp2px(10f).toFloat())
        }
        super.getDialog().setCancelable(false)
    }

    private fun initListener() {
        // Single debouncing ignores rapid repeat taps, so the callback fires once per click; the
        // dialog is dismissed before the callback runs.
        ClickUtils.applySingleDebouncing(binding.confirmBt) {
            dismiss()
            // The one_document radio yields "企业信息". Any other state, including nothing checked,
            // yields "企业信息-三证". These are the same names PhotoSelection.startPhotoIdentify
            // switches on.
            if (binding.documentRg.checkedRadioButtonId == R.id.one_document) {
                onConfrimListener.invoke("企业信息")
                return@applySingleDebouncing
            }
            onConfrimListener.invoke("企业信息-三证")
        }
        (binding.closeIv).setOnClickListener {
            dismiss()
        }
    }

    fun setOnConfirmListener(onConfirmListener: (String) -> Unit) {
        this.onConfrimListener = onConfirmListener
    }
}
