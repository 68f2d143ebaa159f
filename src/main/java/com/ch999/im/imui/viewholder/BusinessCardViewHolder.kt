/*
 * Looks up the views of a business card row once, when the holder is built, so binding code can
 * set the avatar, name, department and the call and send-message actions without searching again.
 */
package com.ch999.im.imui.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ch999.im.imui.R

class BusinessCardViewHolder(itemView: View) : ImViewHolder(itemView) {
    val layoutCard: FrameLayout = itemView.findViewById(R.id.jmui_layout_card)

    val clBottom: ConstraintLayout = itemView.findViewById(R.id.cl_bottom)

    val ivAvatar: ImageView = itemView.findViewById(R.id.iv_avatar)

    val tvName: TextView = itemView.findViewById(R.id.tv_name)

    val tvDepartName: TextView = itemView.findViewById(R.id.tv_depart_name)

    val tvCall: TextView = itemView.findViewById(R.id.call)

    val tvSendMsg: TextView = itemView.findViewById(R.id.sendMsg)
    /**
     * Each field is declared non-null, so the layout must hold every id with this type, or
     * construction throws.
     */
    val line: TextView = itemView.findViewById(R.id.line)
    val line2: TextView = itemView.findViewById(R.id.line2)
}
