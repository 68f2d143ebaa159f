/*
 * Holds a marker's position and display settings, set through chainable methods that each store
 * one value and return the same instance. Each icon source has its own nullable field, so setting
 * one leaves any other already set in place.
 */
package com.ch999.lib.map.core.data

import android.graphics.Bitmap
import android.view.View

/**
 * Only position is a constructor property, so equals, hashCode and copy consider position alone,
 * and copy resets every other field to its default.
 */
data class MarkerOptions(
    /**
     * 标记的坐标点经纬度
     */
    var position: LatLng
) {
    var iconView: View? = null

    var iconResId: Int? = null

    var iconBitmap: Bitmap? = null

    var draggable = false

    /**
     * 标记的zIndex
     */
    var zIndex = 0f

    /**
     * 图标锚点u坐标
     */
    var anchorU = 0.5f

    /**
     * 图标锚点v坐标
     */
    var anchorV = 1.0f

    /**
     * icons() clears this list and refills it; a null argument leaves it empty.
     */
    var iconResIds = ArrayList<Int>()

    var period = 1

    /**
     * 设置图片资源显示
     */
    fun icon(resId: Int): MarkerOptions {
        this.iconResId = resId
        return this
    }

    /**
     * 设置单个图片显示
     */
    fun icon(bitmap: Bitmap): MarkerOptions {
        this.iconBitmap = bitmap
        return this
    }

    /**
     * 设置自定义视图显示
     */
    fun icon(view: View): MarkerOptions {
        this.iconView = view
        return this
    }

    /**
     * 设置当前可拖拽
     */
    fun draggable(b: Boolean): MarkerOptions {
        this.draggable = b
        return this
    }

    /**
     * 设置当前zIndex
     */
    fun zIndex(i: Int): MarkerOptions {
        // The Int argument is widened to Float, e.g. zIndex(3) stores 3.0f.
        this.zIndex = i.toFloat()
        return this
    }

    /**
     * 设置当前锚点坐标
     */
    fun anchor(u: Float, v: Float): MarkerOptions {
        this.anchorU = u
        this.anchorV = v
        return this
    }

    /**
     * 设置轮播图片集合
     */
    fun icons(icons: ArrayList<Int>?):MarkerOptions{
        iconResIds.clear()
        icons?.forEach {
            iconResIds.add(it.toInt())
        }
        return this
    }

    fun period(i:Int): MarkerOptions{
        period = i
        return this
    }
}
