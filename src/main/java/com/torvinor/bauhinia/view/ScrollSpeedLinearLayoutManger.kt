/*
 * Replaces only smoothScrollToPosition, using a LinearSmoothScroller with a fixed time per inch;
 * layout and instant scrolls keep LinearLayoutManager behaviour.
 */
package com.torvinor.bauhinia.view

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * The chat list's layout manager: smooth scrolls run slower than the default, so a jump to the
 * newest message stays visible as a scroll.
 */
class ScrollSpeedLinearLayoutManger(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // The !! requires a non-null RecyclerView; a null one throws NullPointerException.
        val scroller = object : LinearSmoothScroller(recyclerView!!.context) {
            // Returns milliseconds per pixel: 100 over densityDpi, e.g. 100 / 480 ≈ 0.21 ms per
            // pixel, so a 1000-pixel scroll takes about 208 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                MILLISECONDS_PER_INCH / displayMetrics.densityDpi
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    companion object {
        private const val MILLISECONDS_PER_INCH = 100f
    }
}
