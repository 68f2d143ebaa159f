/*
 * Adds a fixed gap of size pixels before an item along the list direction: on the left edge when
 * horizontal, otherwise on the top edge. Position 0 gets no gap unless includeFirst is set, so by
 * default gaps appear only between items.
 */
package com.ch999.lib.view.recyclerview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class JiujiDividerItemDecoration(
    private val size: Int,
    private val layoutManagerOrientation: Int = LinearLayoutManager.VERTICAL,
    private val includeFirst: Boolean = false
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A view with no adapter position returns -1 here and, like position 0, gets no gap.
        if (includeFirst || parent.getChildAdapterPosition(view) > 0) {
            if (layoutManagerOrientation == LinearLayoutManager.HORIZONTAL) {
                outRect.left = size
            } else {
                outRect.top = size
            }
        }
    }
}
