/*
 * Rotates drawables by a number of degrees, either standalone or in one of a TextView's four
 * relative compound slots. Every entry point funnels into rotateDrawable, which asks wrapper for
 * something it can rotate. A platform RotateDrawable is turned through its level; any other
 * drawable is wrapped in a helper-backed drawable whose degrees are set directly. Passing in an
 * existing wrapper returns that same instance, so repeated calls change the angle without nesting
 * wrappers.
 */
package com.ch999.lib.view.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.RotateDrawable
import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import kotlin.math.sign

class RotateDrawableCompat {

    companion object {
        const val MAX_LEVEL = 10000

        @Deprecated("use ImageView.rotation instead", ReplaceWith("imageView.setRotation(degrees)"))
        fun rotateImageView(imageView: ImageView?, degrees: Float) {
            imageView?.rotation = degrees
        }

        fun rotateCompoundDrawable(
            textView: TextView?,
            opposite: Boolean,
            positionIndex: Int = 2,
        ) {
            rotateCompoundDrawable(textView, oppositeToDegrees(opposite), positionIndex)
        }

        fun rotateCompoundDrawable(
            textView: TextView?,
            degrees: Int,
            positionIndex: Int = 2,
        ) {
            rotateCompoundDrawable(textView, degrees.toFloat(), positionIndex)
        }

        fun rotateCompoundDrawable(
            textView: TextView?,
            degrees: Float,
            positionIndex: Int = 2,
        ) {
            textView ?: return
            val drawables = textView.compoundDrawablesRelative
            // Indexes follow compoundDrawablesRelative: 0 start, 1 top, 2 end, 3 bottom. An index
            // outside 0..3 gives a null source, so nothing changes.
            val source = drawables.getOrNull(positionIndex)
            val wrapper = rotateDrawable(source, degrees)
            // The slots are only re-set when a new wrapper was made, because a RotateDrawable or
            // an existing wrapper is rotated in place and comes back as the same instance. The
            // other three slots are read again so they keep their current drawables.
            if (source !== wrapper) {
                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    /* start */
                    if (positionIndex == 0) wrapper else textView.compoundDrawablesRelative[0],
                    /* top */
                    if (positionIndex == 1) wrapper else textView.compoundDrawablesRelative[1],
                    /* end */
                    if (positionIndex == 2) wrapper else textView.compoundDrawablesRelative[2],
                    /* bottom */
                    if (positionIndex == 3) wrapper else textView.compoundDrawablesRelative[3]
                )
            }
        }

        fun rotateDrawable(
            drawable: Drawable?,
            opposite: Boolean,
        ): Drawable? = rotateDrawable(drawable, oppositeToDegrees(opposite))

        fun rotateDrawable(
            drawable: Drawable?,
            degrees: Float,
        ): Drawable? =
            drawable.run {
                // A null drawable gives null and is never wrapped.
                if (this == null) return@run null
                wrapper(this).also {
                    when (it) {
                        is RotateDrawable -> {
                            it.level = degreesToRotateDrawableLevel(degrees)
                        }

                        is RotateDrawableCompatHelper -> {
                            it.degrees = degrees
                        }

                        else -> {
                            throw IllegalArgumentException("unsupported drawable: $drawable, wrapper: $it")
                        }
                    }
                }
            }

        private fun oppositeToDegrees(opposite: Boolean) = if (opposite) 180f else 0f

        fun wrapper(drawable: Drawable?): Drawable? = when (drawable) {
            is RotateDrawable -> {
                // inner RotateDrawable
                drawable
            }
            is RotateDrawableCompatHelper -> {
                drawable.currentDrawable
            }
            else -> {
                // The platform DrawableWrapper exists only from API 23, so older devices get the
                // compat-based wrapper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RotateDrawableCompatApi23(drawable)
                } else {
                    RotateDrawableCompatBelow23(drawable)
                }
            }
        }

        fun degreesToRotateDrawableLevel(degrees: Float): Int {
            // degrees:0~360 to level:0~10000
            return let {
                // The angle is folded into one turn and then scaled to MAX_LEVEL. For example, -90
                // % 360 is -90, which is negative, so it becomes 270, and 270 / 360 * 10000 =
                // 7500. Likewise 450 gives 90 and then 2500, and 360 gives 0. The result is
                // truncated toward zero.
                val degreesTemp =
                    (degrees % 360.0f).let { d ->
                        if (d != 0f && d.sign != 360f.sign) d + 360.0f else d
                    }
                (degreesTemp / 360.0f * MAX_LEVEL).toInt()
            }
        }
    }
}
