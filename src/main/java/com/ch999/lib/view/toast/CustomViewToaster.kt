/*
 * Shows toasts as a centered, white, two-line, ellipsized TextView on a custom background. All
 * three overloads funnel into the Context version. The text-only one passes the top activity from
 * JiujiContextProvider, and the Activity one only widens the type.
 */
package com.ch999.lib.view.toast

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.ch999.lib.common.provider.JiujiContextProvider
import com.ch999.lib.view.textview.mediumBold

class CustomViewToaster : Toaster, ActivityToaster, ContextToaster {

    override fun showToast(text: CharSequence?) {
        showToast(JiujiContextProvider.topActivity as Context?, text)
    }

    override fun showToast(activity: Activity?, text: CharSequence?) {
        showToast(activity as Context?, text)
    }

    override fun showToast(context: Context?, text: CharSequence?) {
        // Null text shows nothing at all.
        if (text == null) {
            return
        }
        // A null context, including the case of no top activity, falls back to the application
        // context.
        val realContext = context ?: JiujiContextProvider.application
        Toast(realContext).apply {
            view = TextView(realContext).apply {
                textSize = 14f
                setTextColor(Color.WHITE)
                mediumBold()
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
                gravity = Gravity.CENTER
                setBackgroundResource(R.drawable.bg_jiuji_toast)
                this.text = text
            }
            setGravity(Gravity.CENTER, 0, 0)
            show()
        }
    }
}
