/*
 * Binds each LogInfo to a row showing its list index and text. A row is collapsed to one line
 * unless the adapter-wide expandAll flag or the entry's own expand flag is set, and tapping a row
 * toggles that entry's flag.
 */
package com.ch999.lib.log.viewer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class LogAdapter(private val data: List<LogInfo>) : RecyclerView.Adapter<LogViewHolder>() {

    /**
     * Read only in onBindViewHolder, so callers must notify the adapter after changing it.
     */
    var expandAll = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LogViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_log_viewer, parent, false)
        return LogViewHolder(view).apply {
            // Updates the view at once from the entry's own flag; expandAll is applied again at
            // the next bind.
            tvLog.setOnClickListener {
                val logInfo = data[adapterPosition]
                logInfo.expand = !logInfo.expand
                tvLog.isSingleLine = logInfo.expand.not()
            }
        }
    }

    override fun onBindViewHolder(holder: LogViewHolder, position: Int) {
        holder.tvLog.apply {
            val logInfo = data[position]
            text = generateLogText(position, logInfo)
            isSingleLine = !expandAll && !logInfo.expand
        }
    }

    override fun getItemCount() = data.size

    private fun generateLogText(position: Int, logInfo: LogInfo): CharSequence {
        // For example, position 4 with log abc gives [4]abc.
        return "[${position}]${logInfo.log}"
    }
}
