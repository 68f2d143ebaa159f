/*
 * Declares the map widget contract: configuration through init, overlays returned as handles for
 * later changes, camera moves, own-location display, listeners, and lifecycle hooks taking Android
 * Bundle state.
 */
package com.ch999.lib.map.core.interfaces

import android.os.Bundle
import com.ch999.lib.map.core.data.CameraPosition
import com.ch999.lib.map.core.data.MapConfig
import com.ch999.lib.map.core.data.MarkerOptions
import com.ch999.lib.map.core.data.MyLocationStyle
import com.ch999.lib.map.core.data.PolylineOptions

interface IMapView {
    fun init(config: MapConfig)

    /**
     * Returns an IMarker handle; keep it to move, rotate or remove that marker later.
     */
    fun addMarker(options: MarkerOptions): IMarker
    fun addPolyline(options: PolylineOptions): IPolyline
    fun clear()
    fun moveCamera(position: CameraPosition)
    fun animateCamera(position: CameraPosition)
    /**
     * The parameter is nullable, as for the camera and own-location listener setters below, so
     * implementations must accept null.
     */
    fun setLocationSource(listener: LocationSource?)
    fun setOnMarkerClickListener(listener: OnMarkerClickListener)
    /**
     * 是否启用自我定位
     */
    fun setMyLocationEnabled(enable: Boolean)
    /**
     * 设置自己定位的蓝点条件
     */
    fun setMyLocationStyle(locationStyle: MyLocationStyle)
    /**
     * 设置地图缩放状态回调
     */
    fun setOnCameraChangeListener(listener: OnCameraChangeListener?)
    /**
     * 设置地图自己定位监听
     */
    fun setOnMyLocationChangeListener(listener: OnMyLocationChangeListener?)

    /**
     * 得到地图View
     */
    val mapView: IMapView

    /**
     * Both Bundle parameters in these hooks are nullable, so implementations must cope with no
     * saved state.
     */
    fun onMapCreate(savedInstanceState: Bundle?)
    fun onMapResume()
    fun onMapPause()
    fun onMapSaveInstanceState(outState: Bundle?)
    fun onMapDestroy()

    fun setTrafficEnabled(enabled: Boolean)

}
