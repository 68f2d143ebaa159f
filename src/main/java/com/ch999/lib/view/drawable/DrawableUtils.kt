package com.ch999.lib.view.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object DrawableUtils {

    /**
     * 构建不带描边的圆角盒子
     * @param cornerRadius Float 圆角
     * @param solidColor Int 填充色
     */
    fun createCornerDrawable(cornerRadius: Float, solidColor: Int): Drawable {
        return createSolidRectDrawable(cornerRadius, solidColor)
    }

    /**
     * 构建填充型圆角盒子
     * @param cornerRadius Float 圆角
     * @param solidColor Int 填充色
     */
    fun createSolidRectDrawable(cornerRadius: Float, solidColor: Int): Drawable {
        return createGradientDrawable(
            cornerRadius = cornerRadius,
            solidColor = solidColor,
        )
    }

    /**
     * 构建描边型圆角盒子
     * @param cornerRadius Float 圆角
     * @param strokeWidth Int 描边宽度
     * @param strokeColor Int 描边颜色
     */
    fun createStrokeRectDrawable(
        cornerRadius: Float,
        strokeWidth: Int,
        strokeColor: Int
    ): Drawable {
        return createGradientDrawable(
            cornerRadius = cornerRadius,
            strokeWidth = strokeWidth,
            strokeColor = strokeColor,
        )
    }

    /**
     * 构建盒子
     * @param cornerRadius Float 圆角
     * @param solidColor Int 填充色
     * @param strokeWidth Int 描边宽度
     * @param strokeColor Int 描边颜色
     */
    fun createGradientDrawable(
        cornerRadius: Float = 0f,
        solidColor: Int = 0,
        strokeWidth: Int = 0,
        strokeColor: Int = 0,
    ): Drawable {
        return GradientDrawable().apply {
            setCornerRadius(cornerRadius)
            // Zero is taken as "not set", so a fully transparent black fill or stroke can never be
            // requested this way.
            if (solidColor != 0) {
                setColor(solidColor)
            }
            // The stroke is applied only when both width and color are non-zero.
            if (strokeWidth != 0 && strokeColor != 0) {
                setStroke(strokeWidth, strokeColor)
            }
        }
    }

    /**
     * 构建渐变盒子
     * @param cornerRadius Float 圆角
     * @param startColor Int 起始色
     * @param centerColor Int 中间色
     * @param endColor Int 结束色
     * @param angle Int 渐变方向
     */
    fun createLinearGradientDrawable(
        cornerRadius: Float = 0f,
        startColor: Int = 0,
        endColor: Int = 0,
        centerColor: Int = 0,
        angle: Int = 0
    ): Drawable {
        return GradientDrawable().apply {
            setCornerRadius(cornerRadius)
            // Without both end colors no gradient or orientation is set, leaving an unfilled
            // rounded box.
            if (startColor != 0 && endColor != 0) {
                colors = if (centerColor != 0) {
                    intArrayOf(startColor, centerColor, endColor)
                } else {
                    intArrayOf(startColor, endColor)
                }
                setOrientation(angleToOrientation(angle))
            }
        }
    }

    /**
     * 角度转换
     * @param angle Int
     */
    private fun angleToOrientation(angle: Int): GradientDrawable.Orientation {
        // Only these multiples of 45 map to a direction; 0 and every other value fall back to left
        // to right.
        return when (angle) {
            225 -> {
                GradientDrawable.Orientation.TR_BL
            }
            180 -> {
                GradientDrawable.Orientation.RIGHT_LEFT
            }
            135 -> {
                GradientDrawable.Orientation.BR_TL
            }
            315 -> {
                GradientDrawable.Orientation.TL_BR
            }
            90 -> {
                GradientDrawable.Orientation.BOTTOM_TOP
            }
            270 -> {
                GradientDrawable.Orientation.TOP_BOTTOM
            }
            45 -> {
                GradientDrawable.Orientation.BL_TR
            }
            else -> GradientDrawable.Orientation.LEFT_RIGHT
        }
    }

    /**
     * 构建多状态的圆角盒子
     * @param isFirst Boolean 是否是第一个
     * @param isLast Boolean 是否是最后一个
     * @param cornerRadius Float 圆角
     * @param solidColor Int 填充色
     */
    fun createCornerDrawableByState(
        isFirst: Boolean,
        isLast: Boolean,
        cornerRadius: Float = 0f,
        solidColor: Int = 0,
    ): GradientDrawable {
        return GradientDrawable().apply {
            // cornerRadii holds x and y pairs for top-left, top-right, bottom-right, bottom-left,
            // so indices 0 to 3 are the top corners and 4 to 7 the bottom ones.
            cornerRadii = FloatArray(8) {
                // A single item that is both first and last gets all four corners rounded.
                if (isFirst && isLast) {
                    cornerRadius
                } else if (isFirst && it < 4) {
                    cornerRadius
                } else if (isLast && it >= 4) {
                    cornerRadius
                } else {
                    0f
                }
            }
            if (solidColor != 0) {
                setColor(solidColor)
            }
        }
    }
}
