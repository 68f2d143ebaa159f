/*
 * Makes text look bold by drawing each glyph both filled and stroked with the view's own paint.
 * The stroke width comes from the cbt_strokeWidth XML attribute, can be changed later through
 * setPaintStrokeWidth, and defaults to 0.8.
 */
package com.ch999.bidbase.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ch999.bidbase.R

/**
 * 利用描边加粗文字内容
 */
open class CustomBoldTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var paintStrokeWidth = 0.8f

    init {
        attrs?.run {
            val typedArray =
                context.obtainStyledAttributes(this, R.styleable.CustomBoldTextView)
            // A missing attribute falls back to the 0.8 default, and redraw is skipped because the
            // view is still being constructed.
            typedArray.getFloat(
                R.styleable.CustomBoldTextView_cbt_strokeWidth,
                paintStrokeWidth
            ).run {
                setPaintStrokeWidth(this, false)
            }
        }
    }

    /**
     * 描边宽度
     */
    @JvmOverloads
    fun setPaintStrokeWidth(width: Float, invalidate: Boolean = true) {
        this.paintStrokeWidth = width
        paint.apply {
            strokeWidth = width
            // FILL_AND_STROKE is what thickens the glyphs; with FILL alone the stroke width would
            // have no effect.
            style = Paint.Style.FILL_AND_STROKE
        }
        if (invalidate) {
            this.invalidate()
        }
    }

}
