/*
 * Base class for location clients: it holds the Android Context plus a listener and an option that
 * subclasses read, and leaves starting, stopping, one-shot locate and background location to them.
 */
package com.ch999.lib.map.core.interfaces

import android.app.Notification
import android.content.Context
import com.ch999.lib.map.core.data.MapLocationClientOption

abstract class IMapLocationClient(
    protected val context: Context
) {

    /**
     * Null until assigned; the shown class never sets it itself.
     */
    var listener: MapLocationListener? = null

    /**
     * Starts as a default MapLocationClientOption, so subclasses always have a non-null option
     * even if callers never assign one.
     */
    var locationOption: MapLocationClientOption =
        MapLocationClientOption()

    abstract fun setLocationListener(listener: MapLocationListener)
    abstract fun startLocation()
    abstract fun stopLocation()
    abstract fun onDestroy()
    abstract fun locate(listener: MapLocationListener)
    abstract fun unRegisterLocationListener()
    abstract fun enableBackgroundLocation(notifyId: Int, notification: Notification?)
    abstract fun disableBackgroundLocation(isRemoveNotification: Boolean)

}
