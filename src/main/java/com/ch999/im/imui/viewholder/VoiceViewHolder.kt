/*
 * Caches a voice message row's text, length label and icon, plus a read-status icon that may be
 * null.
 */
package com.ch999.im.imui.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ch999.im.imui.R

class VoiceViewHolder(itemView: View) : ImViewHolder(itemView) {

    /**
     * If the layout lacks this id, storing null in the non-null property throws during
     * construction.
     */
    var txtContent: TextView = itemView.findViewById(R.id.jmui_msg_content)
    var voiceLength: TextView = itemView.findViewById(R.id.jmui_voice_length_tv)
    var voice: ImageView = itemView.findViewById(R.id.jmui_voice_iv)
    // Optional: not every voice layout has a read-status indicator
    var readStatus: ImageView? = itemView.findViewById(R.id.jmui_read_status_iv)
}
