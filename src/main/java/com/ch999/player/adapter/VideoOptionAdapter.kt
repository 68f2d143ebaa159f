/*
 * Lists the choices of one video option as single-select rows with a radio icon. setData replaces
 * the rows, records the option they belong to and the orientation, and redraws everything. Binding
 * then sizes each row from those two values. A row tap reports the choice to the listener and
 * moves the check mark, leaving exactly one row checked after the tap.
 */
package com.ch999.player.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ch999.player.R
import com.ch999.player.bean.VideoOptionBean
import com.ch999.player.widget.JiujiDetailVideoPlayer
import com.shuyu.gsyvideoplayer.utils.CommonUtil

class VideoOptionAdapter : RecyclerView.Adapter<VideoOptionAdapter.ViewHolder>() {

    private val data = arrayListOf<VideoOptionBean>()
    /**
     * Option id passed to setData; it picks the row padding and is echoed back to the listener.
     */
    private var option = 0
    private var listener: OnItemCheckedListener? = null

    /**
     * Recomputed on every bind; the field only carries the value to setPadding.
     */
    private var paddingLeft = 0

    /**
     * Holds the attached RecyclerView between attach and detach and is null otherwise; internal so
     * code in the same module can reach it.
     */
    internal var recyclerView: RecyclerView? = null

    private var isLandScape = false

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_jiuji_video_option,
            parent,
            false
        )
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        val item = data[position]
        // Example: landscape with the speed option gives 50dp rows and 85dp side padding. Portrait
        // with any other option gives 38dp rows and 32dp padding.
        if (isLandScape) {
            holder.itemView.minimumHeight = CommonUtil.dip2px(holder.itemView.context, 50f)
            paddingLeft = if (option == JiujiDetailVideoPlayer.OPTION_SPEED) {
                CommonUtil.dip2px(holder.itemView.context, 85f)
            } else {
                CommonUtil.dip2px(holder.itemView.context, 83f)
            }
        } else {
            holder.itemView.minimumHeight = CommonUtil.dip2px(holder.itemView.context, 38f)
            paddingLeft = if (option == JiujiDetailVideoPlayer.OPTION_SPEED) {
                CommonUtil.dip2px(holder.itemView.context, 35f)
            } else {
                CommonUtil.dip2px(holder.itemView.context, 32f)
            }
        }
        holder.itemView.setPadding(paddingLeft, 0, paddingLeft, 0)
        holder.tvContent.text = item.content
        holder.tvSubContent.text = item.subContent
        holder.ivCheck.setImageResource(if (item.isChecked) R.drawable.ic_jiuji_radio_checked else R.drawable.bg_switch_thumb_gr)
        holder.itemView.setOnClickListener {
            // layoutPosition is read at click time, so the index matches the current layout rather
            // than the position at bind.
            checkItem(item, holder.layoutPosition)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(option: Int, list: List<VideoOptionBean>, isLandScape: Boolean = false) {
        this.option = option
        data.clear()
        data.addAll(list)
        this.isLandScape = isLandScape
        notifyDataSetChanged()
    }

    fun setItemCheckedListener(listener: OnItemCheckedListener) {
        this.listener = listener
    }

    /**
     * Tapping the already-checked row does nothing. The listener is called before the flags
     * change, so the item it receives still has isChecked false.
     */
    private fun checkItem(item: VideoOptionBean, position: Int) {
        if (item.isChecked) {
            return
        }
        listener?.onItemChecked(option, position, item)
        data.forEach {
            it.isChecked = false
        }
        item.isChecked = true
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvContent: TextView = itemView.findViewById(R.id.tv_content)
        var tvSubContent: TextView = itemView.findViewById(R.id.tv_sub_content)
        var ivCheck: ImageView = itemView.findViewById(R.id.iv_check)
    }

    interface OnItemCheckedListener {

        fun onItemChecked(type: Int, position: Int, item: VideoOptionBean)
    }
}
