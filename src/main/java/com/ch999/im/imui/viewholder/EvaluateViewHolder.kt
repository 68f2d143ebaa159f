/*
 * Keeps the message text and the evaluation-success text view of an evaluation row, plus the
 * shared row views.
 */
package com.ch999.im.imui.viewholder

import android.view.View
import android.widget.TextView

import com.ch999.im.imui.R

class EvaluateViewHolder(itemView: View) : ImViewHolder(itemView) {
    val txtContent: TextView = itemView.findViewById(R.id.jmui_msg_content)
    val tvEvaluateSucc: TextView = itemView.findViewById(R.id.tvEvaluateSucc)
}
