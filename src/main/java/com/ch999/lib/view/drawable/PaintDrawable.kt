/*
 * Base drawable that applies alpha and colour filter to every Paint in paints, which starts out
 * holding the anti-aliased main paint; any paint added to the list is covered too.
 */
package com.ch999.lib.view.drawable

import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

abstract class PaintDrawable : Drawable() {
    // 主要Paint
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // 所有Paint集合
    val paints = mutableListOf<Paint>(paint)

    override fun setAlpha(alpha: Int) {
        iteratePaint { it.alpha = alpha }
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("PixelFormat.TRANSLUCENT", "android.graphics.PixelFormat")
    )
    override fun getOpacity(): Int {
        return when {
            // Transparent only if every paint has alpha 0, opaque only if every one has 255; any
            // mix is translucent.
            paints.all { it.alpha == 0 } -> PixelFormat.TRANSPARENT
            paints.all { it.alpha == 255 } -> PixelFormat.OPAQUE
            else -> PixelFormat.TRANSLUCENT
        }
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        iteratePaint { it.colorFilter = colorFilter }
    }

    /**
     * 对所有Paint执行操作
     * @param block [Paint]
     */
    fun iteratePaint(block: (Paint) -> Unit) {
        paints.forEach(block::invoke)
    }
}
