/*
 * A SwitchCompat that draws its on and off labels itself, each centred in one half of the content
 * area, over whatever the superclass paints. Two TextPaints hold the label styling. setChecked
 * swaps that styling when the state changes. onMeasure builds one StaticLayout per label the first
 * time it runs. onDraw then places both layouts. When checked, the off label (the right half) is
 * bold and dark and the on label is plain and grey; the reverse applies when unchecked.
 */
package com.ch999.bidlib.base.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.ch999.bidlib.R
import com.ch999.lib.common.extension.getColorCompat
import com.ch999.lib.view.textview.setMediumBold
import kotlin.math.ceil

open class DrawTextSwitch : SwitchCompat {

    private val onTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val offTextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /**
     * This block runs during construction, after the superclass has set textSize and before the
     * layout fields below are initialised. It starts both paints in the styling of the current state.
     */
    init {
        onTextPaint.textSize = textSize
        offTextPaint.textSize = textSize
        updateTextByChecked(isChecked)
    }

    /**
     * Both stay null until the first onMeasure, and after that they are reused as they are.
     */
    private var onLayout: Layout? = null
    private var offLayout: Layout? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    @Suppress("SENSELESS_COMPARISON")
    override fun setChecked(checked: Boolean) {
        // The superclass constructor can call setChecked before these paints are assigned, so the
        // null checks guard that early call. If the state is unchanged, the paints are left alone.
        if (checked != isChecked && onTextPaint != null && offTextPaint != null) {
            updateTextByChecked(checked)
        }
        super.setChecked(checked)
    }

    private fun updateTextByChecked(checked: Boolean) {
        updateTextByChecked(onTextPaint, !checked)
        updateTextByChecked(offTextPaint, checked)
    }

    /**
     * Here checked means emphasised: true gives medium bold and the darker colour, false gives
     * normal weight and the lighter colour.
     */
    private fun updateTextByChecked(textPaint: TextPaint, checked: Boolean) {
        textPaint.apply {
            setMediumBold(checked)
            color = if (checked) {
                context.getColorCompat(R.color.bid_c_171a1d)
            } else {
                context.getColorCompat(R.color.bid_c_747577)
            }
        }


    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (onLayout == null) {
            onLayout = makeLayout(textOn, onTextPaint)
        }
        if (offLayout == null) {
            offLayout = makeLayout(textOff, offTextPaint)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // For example, width 100 with 2 px padding on each side gives 48, so the on label is
        // centred in 2..50 and the off label in 50..98.
        val thumbWidth = (width - paddingLeft - paddingRight) / 2
        drawText(canvas, onLayout, thumbWidth, paddingLeft)
        drawText(canvas, offLayout, thumbWidth, paddingLeft + thumbWidth)
    }

    private fun drawText(
        canvas: Canvas,
        layout: Layout?,
        thumbWidth: Int,
        offset: Int
    ) {
        layout ?: return
        // The label is centred inside its half using integer division. For example, offset 50,
        // half 48 and label width 20 give 50 + 24 - 10 = 64.
        val wt = offset + (thumbWidth / 2 - layout.width / 2)
        val ht = height / 2 - layout.height / 2
        // Saving and restoring keeps the translation from shifting later drawing on this canvas.
        val sc = canvas.save()
        canvas.translate(wt.toFloat(), ht.toFloat())
        layout.draw(canvas)
        canvas.restoreToCount(sc)
    }

    private fun makeLayout(text: CharSequence?, textPaint: TextPaint): Layout {
        return StaticLayout(
            text,
            textPaint,
            if (text != null) ceil(Layout.getDesiredWidth(text, textPaint)).toInt() else 0,
            Layout.Alignment.ALIGN_NORMAL,
            1.0f,
            0.0f,
            true
        )
    }


}
