/*
 * Base holder for every chat message row: at construction it finds the views that many row layouts
 * share, such as avatar, name, sending and resend indicators, receipt text, head and foot loading
 * bars and the multi-select background and check. Subclass fields are looked up after this
 * constructor has run.
 */
package com.ch999.im.imui.viewholder

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ch999.im.imui.R

import de.hdodenhof.circleimageview.CircleImageView

abstract class ImViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @JvmField val headIcon = itemView.findViewById<CircleImageView>(R.id.jmui_avatar_iv)
    @JvmField val displayName = itemView.findViewById<TextView>(R.id.jmui_display_name_tv)
    @JvmField val sendingIv = itemView.findViewById<ImageView>(R.id.jmui_sending_iv)
    @JvmField val resend = itemView.findViewById<ImageButton>(R.id.jmui_fail_resend_ib)
    val textReceipt = itemView.findViewById<TextView>(R.id.text_receipt)
    val pbLoadingHead = itemView.findViewById<ProgressBar>(R.id.head_view_progressbar)
    val pbLoadingFoot = itemView.findViewById<ProgressBar>(R.id.foot_view_progressbar)
    val imChatItemBg = itemView.findViewById<RelativeLayout>(R.id.im_chat_item_bg)
    val imChatItemCheck = itemView.findViewById<ImageView>(R.id.im_chat_item_check)
    val imChatItemCheckArea = itemView.findViewById<View>(R.id.im_chat_item_check_area)
}
