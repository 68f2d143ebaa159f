/*
 * Lets callers supply positions themselves: activate hands over a callback to feed Android
 * Location values into, and deactivate ends that.
 */
package com.ch999.lib.map.core.interfaces

import android.location.Location

/**
 * 自定义服务
 */
interface LocationSource {

    /**
     * 激活定位
     */
    fun activate(listener: OnLocationChangedListener)

    /**
     * 停止定位
     */
    fun deactivate()

    /**
     * 定位变化监听
     */
    interface OnLocationChangedListener {
        fun onLocationChanged(location: Location)
    }
}
