/*
 * Shows a cancelable, untitled, centred dialog whose content view is inflated and sized during
 * construction and attached in onCreate over a transparent window background.
 */
package com.ch999.upgrade.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import com.ch999.upgrade.R

/**
 * @页面功能描述：升级时的圆圈圈
 */
class UpgradeProgressDialog @JvmOverloads constructor(
    private val mContext: Context,
    theme: Int = R.style.UpgradeLoadingDialog
) : Dialog(mContext, theme) {

    private var view: View? = null

    init {
        initView()
    }

    private fun initView() {
        view = LayoutInflater.from(mContext).inflate(R.layout.layout_upgrade_loading, null)
        // The square side is a third of the screen width minus 50 px; on a 1080 px wide screen
        // that is 360 - 50 = 310 px.
        val width = mContext.resources.displayMetrics.widthPixels / 3 - 50
        val layoutParams = LinearLayout.LayoutParams(width, width)
        layoutParams.gravity=Gravity.CENTER

        // This runs during construction, so it comes before setContentView in onCreate; requesting
        // a window feature after content is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = window
        val localLayoutParams = window?.attributes
        localLayoutParams?.gravity = Gravity.CENTER
        window?.attributes = localLayoutParams
        setCancelable(true)

        view?.layoutParams=layoutParams

    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window?.setBackgroundDrawableResource(android.R.color.transparent)

        view?.let {
            setContentView(it)
        }
    }

}
