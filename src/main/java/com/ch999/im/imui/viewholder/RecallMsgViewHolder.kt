/*
 * Keeps the text view that shows the tip for a recalled message.
 */
package com.ch999.im.imui.viewholder

import android.view.View
import android.widget.TextView

import com.ch999.im.imui.R

class RecallMsgViewHolder(itemView: View) : ImViewHolder(itemView) {
    val tvRecallTip: TextView = itemView.findViewById(R.id.tvRecallTip)
}
