/*
 * A clickable span tied to one EBBot.ActionBean: a click passes that bean unchanged to the
 * listener, and drawing uses a resource color without underline. Unlike IMClickableSpan, it reads
 * no text and filters no repeat clicks.
 */
package com.torvinor.bauhinia.tools

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.torvinor.bauhinia.db.message.EBBot
import com.torvinor.imkit.R

/**
 * 机器人点击事件
 */
class IMMenuClickableSpan(private val mContext: Context, private val actionBean: EBBot.ActionBean, private val clickListener: ClickListener) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        ds.color = mContext.resources.getColor(R.color.es_bl)
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        clickListener.spanClick(actionBean)
    }

    interface ClickListener {
        fun spanClick(actionBean: EBBot.ActionBean)
    }
}
