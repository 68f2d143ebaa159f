/*
 * Limits a fling so the list moves at most one item away from the view nearest the snap point. It
 * does this by taking the position the stock linear snap helper picks and clamping it to one step
 * forward or back.
 */
package com.ch999.bidlib.base.widget

import android.view.View

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class ScrollSingleItemLinearSnapHelper :LinearSnapHelper(){
    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager?,
        velocityX: Int,
        velocityY: Int
    ): Int {
        val result = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)

        layoutManager?:return result
        val centerView = findSnapView(layoutManager)?:return result
        val currentPosition = layoutManager.getPosition(centerView)
        // If the snap view has no adapter position, there is nothing to clamp against, so the
        // stock result is used.
        if (currentPosition == RecyclerView.NO_POSITION) {
            return result
        }
        // With the snap view at 5, a result of 9 becomes 6, and a result of 1 becomes 4. Results
        // 4, 5 and 6 pass through unchanged.
        return when {
            result > currentPosition + 1 -> {
                currentPosition + 1
            }
            currentPosition - 1 in (result + 1) until currentPosition -> {
                currentPosition - 1
            }
            else -> {
                result
            }
        }
    }
}
