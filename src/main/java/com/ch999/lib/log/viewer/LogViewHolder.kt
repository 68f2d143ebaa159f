/*
 * Looks up the tv_log TextView once per holder, so binding and the click handler reuse it.
 */
package com.ch999.lib.log.viewer

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class LogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvLog: TextView = itemView.findViewById(R.id.tv_log)
}
