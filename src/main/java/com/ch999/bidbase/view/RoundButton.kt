/*
 * Builds one RoundButtonDrawable from the view's attributes and keeps it as the background for the
 * view's lifetime. The colour, gradient and stroke setters all change that same drawable, so the
 * corners and stroke set in XML survive.
 */
package com.ch999.bidbase.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view (callers read it as an AppCompatTextView) whose background is a [RoundButtonDrawable] read from the RoundButton attributes
 * (colour or gradient, corner radii, stroke).
 */
class RoundButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block, so it already exists when init installs it as the
     * background.
     */
    private val roundDrawable = RoundButtonDrawable.fromAttrSet(context, attrs, defStyleAttr)

    init {
        background = roundDrawable
    }

    fun setGradient(colors: IntArray) {
        roundDrawable.setGradient(colors)
    }

    /** Fills the rounded background with one colour (instead of replacing it with a square one). */
    override fun setBackgroundColor(color: Int) {
        roundDrawable.setColor(color)
    }

    /** Redraws the stroke in [color] with the width the attributes gave. */
    fun setStrokeColors(color: Int) {
        roundDrawable.setStrokeColor(color)
    }
}
