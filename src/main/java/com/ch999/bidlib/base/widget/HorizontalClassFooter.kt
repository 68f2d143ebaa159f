/*
 * All styling is applied in init, so text, colour and size set in XML are overridden by these
 * values, while layout attributes still apply.
 */
package com.ch999.bidlib.base.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Footer at the end of the detail page's image strip: a narrow column of text inviting the user
 * to swipe on; swiping past it opens the gallery.
 */
class HorizontalClassFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {
    init {
        text = "滑动查看详情"
        // A width of one em makes the label wrap after about each character, stacking it
        // vertically.
        setEms(1)
        gravity = Gravity.CENTER
        setTextColor(Color.parseColor("#999999"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
    }
}
