/*
 * Holds the views of a fast menu row: an image, a SlidingTabLayout strip and the ViewPager it can
 * be bound to for paging menu items.
 */
package com.ch999.im.imui.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager

import com.ch999.im.imui.R
import com.flyco.tablayout.SlidingTabLayout

class FastMenuViewHolder(itemView: View) : ImViewHolder(itemView) {
    val imgAdv: ImageView = itemView.findViewById(R.id.img)
    val pagerStrip: SlidingTabLayout = itemView.findViewById(R.id.pagerStrip)
    val itemViewFlipper: ViewPager = itemView.findViewById(R.id.itemViewFlipper)
    /**
     * These three are nullable, so the holder still builds when the layout lacks them, and callers
     * must null-check before use.
     */
    val llFastMenu: LinearLayout? = itemView.findViewById(R.id.ll_fast_menu)
    val viewFastMenuOld: LinearLayout? = itemView.findViewById(R.id.view_fast_menu_old)
    val viewFastMenuNew: CardView? = itemView.findViewById(R.id.view_fast_menu_new)
}
