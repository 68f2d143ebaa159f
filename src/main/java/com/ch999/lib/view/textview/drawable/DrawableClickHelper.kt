/*
 * Detects taps on a TextView's trailing compound drawable and routes them to a separate click
 * listener. Across one gesture, onTouchEvent keeps a pressed flag. A down inside the touch bounds
 * sets it, a move outside clears it, and an up while it is still set fires the listener. The
 * drawable and the listener are re-read through their providers on each call.
 */
package com.ch999.lib.view.textview.drawable

import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class DrawableClickHelper(
    private val textView: TextView,
    private val minTouchPadding: Int,
    private val drawableProvider: () -> Drawable?,
    private val drawableClickListenerProvider: () -> View.OnClickListener?
) {
    private val rectF = RectF()

    private var drawablePressed = false

    /**
     * Returns true only for events it consumes: a down inside the bounds, and the moves and up of
     * a gesture that began there. Cancel always returns false.
     */
    fun onTouchEvent(event: MotionEvent): Boolean {
        val result = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (eventInDrawable(event)) {
                    drawablePressed = true
                    true
                } else {
                    false
                }
            }
            MotionEvent.ACTION_UP -> {
                if (drawablePressed) {
                    performDrawableClick()
                    drawablePressed = false
                    true
                } else {
                    drawablePressed = false
                    false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (drawablePressed) {
                    // Sliding out drops the press for good, since moving back in does not set it
                    // again, yet later moves are still claimed.
                    if (!eventInDrawable(event)) {
                        drawablePressed = false
                    }
                    true
                } else {
                    false
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                drawablePressed = false
                false
            }
            else -> false
        }
        return result
    }

    private fun eventInDrawable(event: MotionEvent): Boolean {
        return getDrawableTouchBounds().contains(event.x, event.y)
    }

    // 末尾 Drawable 的点击区域（垂直居中），四周按 compoundDrawablePadding（不小于 minTouchPadding）扩展，并限制在 TextView 内
    private fun getDrawableTouchBounds(): RectF {
        // An empty rect contains no point, so with no listener or no drawable every touch falls
        // through.
        rectF.setEmpty()
        drawableClickListenerProvider.invoke() ?: return rectF
        val drawable = drawableProvider.invoke() ?: return rectF
        val drawableWidth = drawable.bounds.width()
        val drawableHeight = drawable.bounds.height()
        // Example: width 300, paddingEnd 20, a 24x24 drawable and padding 4 with minTouchPadding
        // 10 give padding 10 and bounds left 246, right 290. A height of 60 gives top 8 and bottom
        // 52.
        val compoundDrawablePadding = textView.compoundDrawablePadding.coerceAtLeast(minTouchPadding)
        val drawableRight = (textView.width - textView.paddingEnd).toFloat()
        rectF.right = (drawableRight + compoundDrawablePadding).coerceAtMost(textView.width.toFloat())
        rectF.left = (drawableRight - drawableWidth - compoundDrawablePadding).coerceAtLeast(0f)
        rectF.top =
            (textView.height / 2f - drawableHeight / 2f - compoundDrawablePadding).coerceAtLeast(0f)
        rectF.bottom =
            (textView.height / 2f + drawableHeight / 2f + compoundDrawablePadding).coerceAtMost(textView.height.toFloat())
        return rectF
    }

    private fun performDrawableClick() {
        drawableClickListenerProvider.invoke()?.onClick(textView)
    }
}
