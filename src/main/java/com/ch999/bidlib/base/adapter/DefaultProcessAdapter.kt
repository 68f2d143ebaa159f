/*
 * Draws the default-handling process as a vertical timeline. Each log entry shows operator name,
 * content and time between connector lines. The first row hides its top line and uses the darker
 * color resource. The last row hides its bottom line and gets a 20dp bottom margin.
 */
package com.ch999.bidlib.base.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.ch999.bidlib.R
import com.ch999.bidlib.base.bean.DefaultDetailBean
import com.ch999.commonUI.UITools
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 违约处理流程adapter
 */
class DefaultProcessAdapter(data: MutableList<DefaultDetailBean.LogListBean>) :
    BaseQuickAdapter<DefaultDetailBean.LogListBean, BaseViewHolder>(R.layout.item_default_process, data) {



    override fun convert(helper: BaseViewHolder, item: DefaultDetailBean.LogListBean) {
        helper.setText(R.id.tv_process_name, item.operName)
            .setText(R.id.tv_process_msg, item.operContent)
            .setText(R.id.tv_process_time, if (item.createTime.isNullOrEmpty()) "" else item.createTime.replace(" ", "\n"))
        val topLine = helper.getView<View>(R.id.v_process_top_line)
        val bottomLine = helper.getView<View>(R.id.v_process_bottom_line)
        // With 3 items, only position 0 hides its top line. A single item hides both lines, since
        // it is first and last.
        topLine.visibility = if (helper.adapterPosition == 0) View.INVISIBLE else View.VISIBLE
        val flag = helper.layoutPosition == 0
        helper.setTextColor(R.id.tv_process_name, ColorUtils.getColor(if(flag) R.color.bid_c_171a1d else R.color.bid_es_grA3))
            .setTextColor(R.id.tv_process_msg, ColorUtils.getColor(if(flag) R.color.bid_c_171a1d else R.color.bid_es_grA3))
        // With 3 items, positions 0 and 1 show the bottom line and position 2 hides it.
        bottomLine.visibility = if (helper.adapterPosition < itemCount - 1) View.VISIBLE else View.INVISIBLE
        val lp = helper.itemView.layoutParams as RecyclerView.LayoutParams
        // The margin is set in both branches, so a recycled view that was once last is reset to 0
        // when reused elsewhere.
        lp.bottomMargin = UITools.dip2px(context, if (helper.adapterPosition < itemCount - 1) 0f else 20f)
    }
}
