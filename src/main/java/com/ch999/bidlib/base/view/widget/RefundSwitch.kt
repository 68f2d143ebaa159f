/*
 * Styles DrawTextSwitch as a rounded pill: a tinted rounded background, a 2dp inset on every side,
 * a track with no fill and a solid thumb. All three drawables come from a private GradientDrawable
 * subclass that stores its own padding rect and reports it. onMeasure gives the track and thumb
 * explicit sizes before the superclass measures, so the thumb fills exactly half the content
 * width.
 */
package com.ch999.bidlib.base.view.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import com.ch999.bidlib.R
import com.ch999.lib.common.extension.dp
import com.ch999.lib.common.extension.dpf
import com.ch999.lib.common.extension.getColorCompat

class RefundSwitch : DrawTextSwitch {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        background = PaddingGradientDrawable.createCornerDrawable(
            14.dpf,
            context.getColorCompat(R.color.bid_c_f2f3f7)
        )
        setPadding(2.dp, 2.dp, 2.dp, 2.dp)
        // A colour of 0 makes createGradientDrawable skip setColor, so the track is given no fill.
        trackDrawable = PaddingGradientDrawable.createCornerDrawable(14.dpf, 0)
        thumbDrawable = PaddingGradientDrawable.createCornerDrawable(14.dpf, -0x1)
    }

    private class PaddingGradientDrawable : GradientDrawable() {
        private val padding = Rect()

        override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
            // Kotlin's indexed-set syntax maps onto Rect.set(left, top, right, bottom).
            padding[left, top, right] = bottom
        }

        override fun getPadding(padding: Rect): Boolean {
            // Returning true with the stored rect makes this drawable report that rect as its
            // padding rather than what GradientDrawable would compute.
            padding.set(this.padding)
            return true
        }

        companion object {

            fun createCornerDrawable(cornerRadius: Float, solidColor: Int): Drawable {
                return createGradientDrawable(
                    cornerRadius = cornerRadius,
                    solidColor = solidColor
                )
            }

            fun createGradientDrawable(
                cornerRadius: Float = 0f,
                solidColor: Int = 0,
                strokeWidth: Int = 0,
                strokeColor: Int = 0
            ): Drawable {
                return PaddingGradientDrawable().apply {
                    setCornerRadius(cornerRadius)
                    if (solidColor != 0) {
                        setColor(solidColor)
                    }
                    // A stroke is applied only when both width and colour are non-zero.
                    if (strokeWidth != 0 && strokeColor != 0) {
                        setStroke(strokeWidth, strokeColor)
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // getSize ignores the measure mode, so the upper bound is used as is. For example, width
        // 100, height 32 and 2dp padding give a thumb of (100 - 4) / 2 = 48 by 28.
        val viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        val viewHeight = MeasureSpec.getSize(heightMeasureSpec)
        (trackDrawable as? PaddingGradientDrawable)?.setSize(
            viewWidth,
            viewHeight - paddingTop - paddingBottom
        )
        (thumbDrawable as? GradientDrawable)?.setSize(
            (viewWidth - paddingLeft - paddingRight) / 2,
            viewHeight - paddingTop - paddingBottom
        )
        // This runs after setSize so that the superclass measures with the new drawable sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }


}
