/*
 * Binds upgrade log entries to RecyclerView rows, each showing a title, date, description, a date
 * marker and a connecting line. RvHolder looks up the row views once, and onBindViewHolder fills
 * in the text, then sets the margin and line visibility by position. The marker outline uses
 * UpgradeUtil's theme color, read once when the adapter is created, with a fixed blue if none is
 * set.
 */
package com.ch999.upgrade.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ch999.lib.common.extension.dp
import com.ch999.upgrade.R
import com.ch999.upgrade.UpgradeUtil
import com.ch999.upgrade.entity.UpgradeLogBean

class UpgradeLogAdapter(private val context: Context, private val dataList: List<UpgradeLogBean>) :
    RecyclerView.Adapter<UpgradeLogAdapter.RvHolder>() {

    private var mThemeColor: String = UpgradeUtil.uiData?.themeColor ?: "#1890FF"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RvHolder {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.layout_upgrade_log_item, parent, false)
        return RvHolder(inflate)
    }

    override fun onBindViewHolder(holder: RvHolder, position: Int) {
        // A position outside the list leaves the holder unchanged.
        val upgradeLogBean = dataList.getOrNull(position) ?: return
        holder.titleTv.text =
            upgradeLogBean.appName + " App" + upgradeLogBean.versionName + "主要更新"
        holder.timeTv.text = upgradeLogBean.publishDate
        holder.contentTv.text = upgradeLogBean.description
        val params = holder.timeTv.layoutParams as ConstraintLayout.LayoutParams
        // Only the first row gets a 20 dp top margin. Every other row is reset to 0, because
        // holders are recycled.
        params.topMargin = if (position == 0) 20f.dp else 0
        holder.timeTv.layoutParams = params
        // This cast requires the marker's background to be a GradientDrawable, and the drawable is
        // changed in place.
        val drawable = holder.dateIconView.background as GradientDrawable
        // 设置描边颜色
        drawable.setStroke(4f.dp, Color.parseColor(mThemeColor))
        // The connecting line is hidden on the last row only; with 5 entries, position 4 hides it.
        holder.lineView.visibility = if (position == dataList.size - 1) View.GONE else View.VISIBLE
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class RvHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTv: TextView = itemView.findViewById(R.id.update_log_title_tv)
        val timeTv: TextView = itemView.findViewById(R.id.update_log_time_tv)
        val contentTv: TextView = itemView.findViewById(R.id.update_log_content_tv)
        val dateIconView: View = itemView.findViewById(R.id.date_icon_view)
        val lineView: View = itemView.findViewById(R.id.record_line_view)
    }

}
