/*
 * Shows a centered success prompt after an order export, as soon as it is constructed, at 85% of
 * the screen width. Back presses do not close it. The close icon only dismisses it, and the open
 * button dismisses it and then runs the optional callback.
 */
package com.ch999.bidlib.base.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.ch999.bidlib.databinding.ItemOrderDownloadSuccessBinding
import com.ch999.commonUI.MDCoustomDialog

/**
 * 导份列表成功弹框
 */
class OrderDownloadSuccessDialog(
    val context: Context,
    val callback: (() -> Unit)? = null,
) {

    private val dialog = MDCoustomDialog(context)
    private val binding = ItemOrderDownloadSuccessBinding.inflate(
        LayoutInflater.from(context)
    )

    init {
        initView()
        initListener()
    }

    private fun initView() {
        dialog.setCustomView(binding.root)
        // For example, a 1080 px wide screen gives a 918 px wide dialog.
        dialog.setDialog_width((context.resources.displayMetrics.widthPixels * 0.85).toInt())
        dialog.setDialog_height(WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.setGravity(Gravity.CENTER)
        dialog.setBackgroundColor(Color.TRANSPARENT)
        dialog.setAnim(false)
        dialog.create()
        // Set on the underlying dialog after create() has built it, so the back key does not close
        // it.
        dialog.dialog.setCancelable(false)
        dialog.show()
    }

    private fun initListener() {
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        binding.tvOpen.setOnClickListener {
            dialog.dismiss()
            // Runs after dismissal, so the caller's action starts with the prompt already gone.
            callback?.invoke()
        }
    }

}
