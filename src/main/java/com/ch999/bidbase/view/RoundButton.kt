package com.ch999.bidbase.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Button whose background is a [RoundButtonDrawable] read from the RoundButton attributes
 * (colour or gradient, corner radii, stroke).
 */
class RoundButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    private val roundDrawable = RoundButtonDrawable.fromAttrSet(context, attrs, defStyleAttr)

    init {
        background = roundDrawable
    }

    fun setGradient(colors: IntArray) {
        roundDrawable.setGradient(colors)
    }
}
