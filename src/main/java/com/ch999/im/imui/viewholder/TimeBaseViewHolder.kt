/*
 * Holds a chat row's time label, looked up once when the holder is built.
 */
package com.ch999.im.imui.viewholder

import android.view.View
import android.widget.TextView
import com.ch999.im.imui.R

class TimeBaseViewHolder(itemView: View) : ImViewHolder(itemView) {
    var timeBase: TextView = itemView.findViewById(R.id.im_time_base)
}
