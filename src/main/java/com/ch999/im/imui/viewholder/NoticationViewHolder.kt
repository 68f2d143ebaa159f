/*
 * Holds the one text view that shows a notification's content in the chat list.
 */
package com.ch999.im.imui.viewholder

import android.view.View
import android.widget.TextView

import com.ch999.im.imui.R

class NoticationViewHolder(itemView: View) : ImViewHolder(itemView) {
    val notification: TextView = itemView.findViewById(R.id.im_notification_content)
}
