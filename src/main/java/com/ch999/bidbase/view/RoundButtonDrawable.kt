/*
 * Builds a GradientDrawable for button backgrounds that can have rounded corners, a stroke and a
 * gradient fill. It can be set up directly or from the RoundButton styled attributes through
 * fromAttrSet. fromAttrSet reads every attribute and recycles the TypedArray, then picks a
 * gradient or solid fill, then a uniform or per-corner radius, and applies the stroke last. The
 * stroke width is kept in mStrokeWidth so setStrokeColor can change only the color. If
 * setStrokeData has not run first, that width is 0.
 */
package com.ch999.bidbase.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.ch999.bidbase.R

class RoundButtonDrawable : GradientDrawable {
    /**
     * Last width passed to setStrokeData, reused by setStrokeColor.
     */
    private var mStrokeWidth = 0

    constructor()
    constructor(orientation: Orientation, colors: IntArray) : super(orientation, colors)

    fun setStrokeData(width: Int, color: Int) {
        mStrokeWidth = width
        super.setStroke(width, color)
    }

    fun setStrokeColor(color: Int) {
        setStrokeData(mStrokeWidth, color)
    }

    /**
     * 分别设置四个角的圆角半径
     * @param topLeftRadius
     * @param topRightRaidus
     * @param bottomLeftRaidus
     * @param bottomRightRaidus
     */
    fun setCornerRadius(
        topLeftRadius: Int,
        topRightRaidus: Int,
        bottomLeftRaidus: Int,
        bottomRightRaidus: Int
    ) {
        // cornerRadii takes an x and y radius for each corner in the order top-left, top-right,
        // bottom-right, bottom-left. That is why bottom-right fills slots 4 and 5 and bottom-left
        // fills 6 and 7. For example, arguments (8, 8, 0, 0) give [8,8,8,8,0,0,0,0], which rounds
        // only the top edge.
        val radius = FloatArray(8)
        radius[1] = topLeftRadius.toFloat()
        radius[0] = topLeftRadius.toFloat()
        radius[3] = topRightRaidus.toFloat()
        radius[2] = topRightRaidus.toFloat()
        radius[5] = bottomRightRaidus.toFloat()
        radius[4] = bottomRightRaidus.toFloat()
        radius[7] = bottomLeftRaidus.toFloat()
        radius[6] = bottomLeftRaidus.toFloat()
        cornerRadii = radius
    }


    /**
     * 设置渐变色
     *
     * @param colors
     */
    fun setGradient(colors: IntArray) {
        // Uses a linear left-to-right gradient by default.
        setGradient(
            GradientDrawable.LINEAR_GRADIENT,
            Orientation.LEFT_RIGHT,
            colors
        )
    }

    fun setGradient(gradientType: Int, orientation: Orientation, colors: IntArray) {
        setGradientType(gradientType)
        setOrientation(orientation)
        setColors(colors)
        //设置颜色数组
    }


    //静态方法，解析attrs
    companion object {
        /**
         * 从属性集合attrs中解析出相应的属性信息，转换成对应的背景Drawable
         * @param context
         * @param attrs
         * @param defStyleAttr
         * @return RoundButtonDrawable
         */
        @JvmStatic
        fun fromAttrSet(
            context: Context,
            attrs: AttributeSet?,
            defStyleAttr: Int
        ): RoundButtonDrawable {
            // Only defStyleAttr supplies defaults; no default style resource is passed.
            val a = context.obtainStyledAttributes(
                attrs, R.styleable.RoundButton,
                defStyleAttr, 0
            )
            //背景色
            val backgroundColor = a.getColor(
                R.styleable.RoundButton_bgColor, ContextCompat.getColor(context,R.color.white)
            )

            //圆角半径
            val radius = a.getDimensionPixelSize(R.styleable.RoundButton_radius, 0)
            val topLeftRadius =
                a.getDimensionPixelSize(R.styleable.RoundButton_topLeftRadius, 0)
            val topRightRadius =
                a.getDimensionPixelSize(R.styleable.RoundButton_topRightRadius, 0)
            val bottomLeftRadius =
                a.getDimensionPixelSize(R.styleable.RoundButton_bottomLeftRadius, 0)
            val bottomRightRadius =
                a.getDimensionPixelSize(R.styleable.RoundButton_bottomRightRadius, 0)
            //描边色
            val strokeColor = a.getColor(
                R.styleable.RoundButton_strokeColor,
                ContextCompat.getColor(context,R.color.white)
            )
            //描边宽度
            val strokeWidth = a.getDimensionPixelSize(R.styleable.RoundButton_strokeWidth, 0)
            //渐变色
            val gradientStartColor =
                a.getColor(R.styleable.RoundButton_bgColorStart, Color.TRANSPARENT)
            val gradientCenterColor =
                a.getColor(R.styleable.RoundButton_bgColorCenter, Color.TRANSPARENT)
            val gradientEndColor = a.getColor(R.styleable.RoundButton_bgColorEnd, Color.TRANSPARENT)

            // All values are read before recycling, because the TypedArray must not be used
            // afterwards.
            a.recycle()
            val drawable: RoundButtonDrawable
            // A color equal to Color.TRANSPARENT counts as unset. A gradient therefore needs both
            // start and end colors, the center color is optional, and otherwise the solid bgColor
            // (white by default) is used. For example, start red and end blue with no center give
            // a two-color left-to-right gradient.
            if (gradientEndColor != Color.TRANSPARENT && gradientStartColor != Color.TRANSPARENT) {
                val colorArray: IntArray = if (gradientCenterColor == Color.TRANSPARENT) {
                    intArrayOf(gradientStartColor, gradientEndColor)
                } else {
                    intArrayOf(gradientStartColor, gradientCenterColor, gradientEndColor)
                }
                drawable = RoundButtonDrawable(Orientation.LEFT_RIGHT, colorArray)
                drawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            } else {
                drawable = RoundButtonDrawable()
                drawable.setColor(backgroundColor)
            }
            // Setting any one corner switches to per-corner mode, where unset corners are 0 and
            // the uniform radius is ignored. For example, radius 10 with topLeftRadius 4 rounds
            // only the top-left corner, by 4.
            if (topLeftRadius <= 0 && topRightRadius <= 0 && bottomLeftRadius <= 0 && bottomRightRadius <= 0) {
                drawable.cornerRadius =
                    radius.toFloat()
            } else {
                drawable.setCornerRadius(
                    topLeftRadius,
                    topRightRadius,
                    bottomLeftRadius,
                    bottomRightRadius
                )
            }
            // The stroke is always applied, so with no stroke attributes it is width 0 in white.
            drawable.setStrokeData(strokeWidth, strokeColor)
            return drawable
        }
    }
}
