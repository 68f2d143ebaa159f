/*
 * Holds the container, title text and the LinearLayout that binding code fills with record entries
 * for a chat record message row, next to ImViewHolder's shared views.
 */
package com.ch999.im.imui.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.ch999.im.imui.R

class ChatRecordViewHolder(itemView: View) : ImViewHolder(itemView) {
    val layoutChatRecord: FrameLayout = itemView.findViewById(R.id.jmui_layout_chat_record)
    val title: TextView = itemView.findViewById(R.id.title)
    val llRecord: LinearLayout = itemView.findViewById(R.id.ll_record)
}
