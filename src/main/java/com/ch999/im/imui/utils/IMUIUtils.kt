/*
 * Converts sizes with the current display metrics. It also remembers, for the whole process, the
 * last keyboard height a screen reported, so the chat's panels can open at that height.
 */
package com.ch999.im.imui.utils

import android.content.Context
import android.util.TypedValue

/**
 * Sizes for the chat UI: dp to px, dimension values as declared, and the height the input panels
 * take in place of the soft keyboard.
 */
object IMUIUtils {
    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /** The value of a dimension resource in its own unit (11sp gives 11). */
    @JvmStatic
    fun getXmlDef(context: Context, id: Int): Float {
        val value = TypedValue()
        context.resources.getValue(id, value, true)
        // complexToFloat drops the unit, so 11sp and 11dp both give 11.
        return TypedValue.complexToFloat(value.data)
    }

    private var keyboardHeight = 0

    /** The soft keyboard's height as last measured by a screen (login, chat); 0 or less keeps the last one. */
    @JvmStatic
    fun setKeyboardHeight(height: Int) {
        if (height > 0) keyboardHeight = height
    }

    /** The panels stand in for the soft keyboard: its measured height, else about two fifths of the screen, at least 240dp. */
    @JvmStatic
    fun getKeyboardHeight(context: Context): Int =
        if (keyboardHeight > 0) keyboardHeight
        else maxOf(dip2px(context, 240f), context.resources.displayMetrics.heightPixels * 2 / 5)
}
