/*
 * Finds the container, price, detail, ppid and picture views of a product card row once when the
 * holder is built.
 */
package com.ch999.im.imui.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.ch999.im.imui.R

class ProductViewHolder(itemView: View) : ImViewHolder(itemView) {
    val layoutProduct: FrameLayout = itemView.findViewById(R.id.jmui_layout_product)
    /**
     * Non-null declarations mean the layout must hold each id, or Kotlin's null check throws when
     * the holder is created.
     */
    val tvOrderRecordPriceRight: TextView = itemView.findViewById(R.id.tv_order_record_price_right)
    val tvOrderRecordDetailRight: TextView =
        itemView.findViewById(R.id.tv_order_record_detail_right)
    val tvOrderRecordPpidRight: TextView = itemView.findViewById(R.id.tv_order_record_ppid_right)
    val imgOrderRecordPicRight: ImageView = itemView.findViewById(R.id.img_order_record_pic_right)
}
