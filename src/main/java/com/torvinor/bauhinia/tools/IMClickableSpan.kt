/*
 * A clickable text span that, on click, passes the TextView's selected text and its fixed type
 * code to a listener, and draws in a resource color without underline. Repeat clicks are dropped
 * by remembering the clicked text and clearing it from a background thread one second later.
 */
package com.torvinor.bauhinia.tools

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.torvinor.imkit.R

class IMClickableSpan(private val mContext: Context, private val type: Int, private val clickListener: ClickListener) : ClickableSpan() {
    /**
     * Holds the whole text of the last clicked TextView, not the span's own text, so a click on
     * any span in that same view is ignored for a second.
     */
    private var lastClickStr = ""

    override fun onClick(widget: View) {
        val tv = widget as TextView
        val str = tv.text.toString()
        //当点击同一个span时，快速点击会有多次回调，此时过滤同一点击事件
        if (lastClickStr == str) {
            return
        }
        lastClickStr = str
        object : Thread() {
            override fun run() {
                super.run()
                try {
                    sleep(1000)//1秒内点击同一个span只响应一次回调
                    lastClickStr = ""
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

            }
        }.start()
        val start = tv.selectionStart
        val end = tv.selectionEnd

        // The result is the view's current selection range, so the selection must already cover
        // the span; with no selection both ends are -1 and substring throws.
        val ret = str.substring(start, end)
        clickListener.spanClick(ret, type)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = mContext.resources.getColor(R.color.es_bl)
        ds.isUnderlineText = false
    }

    interface ClickListener {
        fun spanClick(selection: String, type: Int)
    }

    companion object {

        const val TYPE_EMOJI = 0
        const val TYPE_URL = 1
        const val TYPE_PHONENUMBER = 2
        const val TYPE_NUMBER = 3
        const val TYPE_ROBOT_CONTACT = 4
    }
}
