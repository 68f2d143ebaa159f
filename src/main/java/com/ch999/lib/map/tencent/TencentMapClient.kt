/*
 * Adapts the Tencent location SDK to the common IMapLocationClient contract. locate stores the
 * listener and starts either a one-shot or a repeating request. Both kinds use one lazily built
 * request and deliver fixes to this object on the calling thread's looper. onLocationChanged turns
 * each SDK fix into a LocationBean and forwards it to whatever listener is set at that moment.
 * stopLocation and onDestroy unregister this object from the manager, while
 * unRegisterLocationListener only drops the listener, so later fixes are still built and then
 * discarded.
 */
package com.ch999.lib.map.tencent

import android.app.Notification
import android.content.Context
import android.location.Location
import android.os.Looper
import com.ch999.lib.map.core.data.LatLng
import com.ch999.lib.map.core.data.LocationBean
import com.ch999.lib.map.core.data.MapLocationClientOption
import com.ch999.lib.map.core.interfaces.IMapLocationClient
import com.ch999.lib.map.core.interfaces.MapLocationListener
import com.ch999.lib.map.core.utils.PositionTransformUtils
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationRequest

class TencentMapClient(context: Context) : IMapLocationClient(context),
    TencentLocationListener {

    // Maps the common location modes to the Tencent SDK mode values
    private val locationMode by lazy {
        // Only these three modes have entries; any other mode looks up as null and is skipped when
        // the request is built.
        mutableMapOf<MapLocationClientOption.MapLocationMode, Int>().apply {
            put(
                MapLocationClientOption.MapLocationMode.Battery_Saving,
                11
            )
            put(
                MapLocationClientOption.MapLocationMode.Device_Sensors,
                12
            )
            put(
                MapLocationClientOption.MapLocationMode.Hight_Accuracy,
                10
            )
        }
    }

    /**
     * Built once, on first use, from locationOption as it is at that moment; later changes to the
     * option do not reach this request, because every later start reuses it.
     */
    private val locationRequest by lazy {
        TencentLocationRequest.create().apply {
            // The served SDK has no mode setter: network-only (11) turns GPS off, the others allow it;
            // a mode missing from the table leaves the SDK's default in place. It has no GPS-first or
            // cache switch either, so isGpsFirst and isLocationCacheEnable are not passed on.
            locationMode[locationOption.locationMode]?.let { this@apply.setAllowGPS(it != 11) }
            this@apply.setIndoorLocationMode(true)
            this@apply.setInterval(locationOption.interval)
            // Needing an address selects request level 3 instead of 1.
            this@apply.setRequestLevel(
                if (locationOption.isNeedAddress) 3 else 1
            )
        }
    }

    private val locationManager by lazy {
        TencentLocationManager.getInstance(context)
    }

    override fun locate(
        listener: MapLocationListener
    ) {
        this.listener = listener
        startLocation()
    }

    override fun startLocation() {
        // isOnceLocation is read on every start, but the request object is shared by both
        // branches.
        if (locationOption.isOnceLocation) {
            locationManager.requestSingleFreshLocation(
                locationRequest,
                this,
                Looper.myLooper()
            )
        } else {
            locationManager.requestLocationUpdates(
                locationRequest,
                this,
                Looper.myLooper()
            )
        }
    }

    /**
     * Removes this object as the SDK listener, which covers both one-shot and repeating requests
     * started here.
     */
    override fun stopLocation() {
        locationManager.removeUpdates(this)
    }

    override fun setLocationListener(listener: MapLocationListener) {
        this.listener = listener
    }

    override fun unRegisterLocationListener() {
        listener = null
    }

    override fun enableBackgroundLocation(notifyId: Int, notification: Notification?) {
        locationManager.enableForegroundLocation(notifyId, notification)
    }

    override fun disableBackgroundLocation(enable: Boolean) {
        locationManager.disableForegroundLocation(enable)
    }

    override fun onLocationChanged(
        p0: TencentLocation?,
        p1: Int,
        p2: String?
    ) {
        // A null fix forces error code -1 whatever code the SDK passed, and a null message becomes
        // empty; the listener still receives this bean.
        var locationBean = LocationBean(
            errorCode = if (null == p0) {
                -1
            } else {
                p1
            },
            errorMsg = p2.orEmpty()
        )
        if (locationBean.isSuc()) {
            // latLng gets the transformed coordinate, while originalLatLng below keeps the SDK's
            // raw latitude and longitude.
            locationBean.latLng = PositionTransformUtils.gcj_To_Gps84(
                p0!!.latitude, p0.longitude
            )
            locationBean.accuracy = p0.accuracy
            // Mock GPS fixes report an altitude of -1
            locationBean.altitude = if (p0.isMockGps == 1) {
                -1.0
            } else {
                p0.altitude
            }
            // Null text fields from the SDK become empty strings.
            locationBean.cityId = p0.cityCode.orEmpty()
            locationBean.provinceName = p0.province.orEmpty()
            locationBean.cityName = p0.city.orEmpty()
            locationBean.address = p0.address.orEmpty()
            locationBean.originalLatLng = LatLng(p0.latitude, p0.longitude)
            // The Location takes its provider name from the fix, and only position and accuracy
            // are copied into it.
            locationBean.locationExtra = Location(p0.provider).apply {
                latitude = p0.latitude
                longitude = p0.longitude
                accuracy = p0.accuracy
            }
            locationBean.originalLocation = p0
        }
        // Called for failures too, and only when a listener is still set.
        listener?.onLocationChanged(locationBean)
    }

    override fun onDestroy() {
        stopLocation()
    }

    override fun onStatusUpdate(status: String?, code: Int, reason: String?) {
    }

}
