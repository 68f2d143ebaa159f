/*
 * Finds the views of an order card row once, so binding code can show the order's type, number,
 * price, date and picture without repeated lookups.
 */
package com.ch999.im.imui.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.ch999.im.imui.R

class OrderViewHolder(itemView: View) : ImViewHolder(itemView) {
    val layoutOrder: FrameLayout = itemView.findViewById(R.id.jmui_layout_order)
    /**
     * Each of these is declared non-null, so the inflated layout must contain every id with the
     * declared type or construction throws.
     */
    val tvOrderType: TextView = itemView.findViewById(R.id.tv_order_type_right)
    val tvOrderNumber: TextView = itemView.findViewById(R.id.tv_order_number_right)
    val tvOrderPrice: TextView = itemView.findViewById(R.id.tv_order_price_right)
    val tvOrderDate: TextView = itemView.findViewById(R.id.tv_order_date_right)
    val imgOrderPic: ImageView = itemView.findViewById(R.id.img_order_pic_right)
}
