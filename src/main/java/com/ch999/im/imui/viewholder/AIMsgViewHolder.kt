/*
 * Looks up the text, image and item views of an AI message row once, on top of the shared row
 * views found by ImViewHolder.
 */
package com.ch999.im.imui.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.ch999.im.imui.R

class AIMsgViewHolder(itemView: View) : ImViewHolder(itemView) {
    val txtContent: TextView = itemView.findViewById(R.id.jmui_msg_content)
    val tvContentImg: ImageView = itemView.findViewById(R.id.jmui_msg_content_aiimg)
    val tvContentItem: TextView = itemView.findViewById(R.id.jmui_msg_content_aiitem)
}
