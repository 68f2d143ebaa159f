/*
 * Adds the picture view and the progress text to the shared row views for an image message row.
 */
package com.ch999.im.imui.viewholder

import android.view.View
import android.widget.TextView

import com.ch999.im.imui.R
import com.gcssloop.widget.RCImageView

class ImageViewHolder(itemView: View) : ImViewHolder(itemView) {
    @JvmField val picture: RCImageView = itemView.findViewById(R.id.jmui_picture_iv)
    @JvmField val progressTv = itemView.findViewById<TextView>(R.id.jmui_progress_tv)
}
