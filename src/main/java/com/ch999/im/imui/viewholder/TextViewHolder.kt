/*
 * Keeps the content text view of a plain text message row.
 */
package com.ch999.im.imui.viewholder

import android.view.View
import android.widget.TextView

import com.ch999.im.imui.R

class TextViewHolder(itemView: View) : ImViewHolder(itemView) {
    val txtContent: TextView = itemView.findViewById(R.id.jmui_msg_content)
}
