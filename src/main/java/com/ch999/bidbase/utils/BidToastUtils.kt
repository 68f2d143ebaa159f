/*
 * Shows a custom centered toast from any thread. `toast` drops the call when the context is null
 * or the text is blank. On the main thread it shows the toast at once; otherwise it posts the same
 * work through XUtil. The short, long and resource-id variants all end in `toast`, and `makeText`
 * writes the message into the `tv_info` view of `bid_layout_toast`.
 */
package com.ch999.bidbase.utils

import android.content.Context
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.blankj.utilcode.util.StringUtils
import com.ch999.bidbase.R
import com.xuexiang.xutil.XUtil

object BidToastUtils {

    @JvmStatic
    fun toast(context: Context?, text: String?, duration: Int) {
        if (context == null) return
        // Whitespace-only text such as "  " is also dropped silently.
        if (text.isNullOrBlank()) return

        if (isMainLooper) {
            showToast(context, text, duration)
        } else {
            XUtil.runOnUiThread { showToast(context, text, duration) }
        }
    }

    /**
     * A background thread without a looper gets null here, so it takes the posting branch.
     */
    private val isMainLooper get() = Looper.getMainLooper() == Looper.myLooper()

    @JvmStatic
    fun shortToast(context: Context?, text: String?) {
        toast(context, text, Toast.LENGTH_SHORT)
    }

    @JvmStatic
    fun shortToast(context: Context?, @StringRes resId: Int) {
        // The string is resolved through StringUtils, not through the passed context, so a null
        // context is only rejected later inside `toast`.
        shortToast(context, StringUtils.getString(resId))
    }

    @JvmStatic
    fun longToast(context: Context?, text: String?) {
        toast(context, text, Toast.LENGTH_LONG)
    }

    @JvmStatic
    fun longToast(context: Context?, @StringRes resId: Int) {
        longToast(context, StringUtils.getString(resId))
    }

    private fun showToast(context: Context, text: String, duration: Int) {
        makeText(
            context,
            text,
            duration
        ).show()
    }

    private fun makeText(context: Context, msg: String, duration: Int): Toast {
        val view: View = LayoutInflater.from(context).inflate(R.layout.bid_layout_toast, null)
        val toast = Toast(context)
        toast.view = view
        val tvInfo: TextView = view.findViewById(R.id.tv_info)
        tvInfo.text = msg
        // Offsets of 0, 0 keep the toast exactly centered.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = duration

        return toast
    }
}
