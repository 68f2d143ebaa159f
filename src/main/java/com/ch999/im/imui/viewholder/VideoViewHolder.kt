/*
 * Caches a video message row's preview image and duration label.
 */
package com.ch999.im.imui.viewholder

import android.view.View
import android.widget.TextView
import com.ch999.im.imui.R
import com.gcssloop.widget.RCImageView

class VideoViewHolder(itemView: View) : ImViewHolder(itemView) {

    @JvmField var picture: RCImageView = itemView.findViewById(R.id.jmui_video_iv)
    var duration: TextView = itemView.findViewById<View>(R.id.jmui_video_tvDuration) as TextView
}
