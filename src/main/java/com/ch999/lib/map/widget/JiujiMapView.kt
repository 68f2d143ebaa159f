/*
 * Wraps a map view inside a FrameLayout so that callers can use it through the IMapView interface.
 * At construction it inflates a layout and adds that layout's root as its only child. Every
 * IMapView call is then passed on unchanged to the child with id idViewJiujiMap, including the
 * lifecycle hooks. The wrapper does not observe any lifecycle itself, so the host must call
 * onMapCreate, onMapResume, onMapPause, onMapSaveInstanceState and onMapDestroy for the inner map
 * to receive them.
 */
package com.ch999.lib.map.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.ch999.lib.map.core.data.CameraPosition
import com.ch999.lib.map.core.data.MapConfig
import com.ch999.lib.map.core.data.MarkerOptions
import com.ch999.lib.map.core.data.MyLocationStyle
import com.ch999.lib.map.core.data.PolylineOptions
import com.ch999.lib.map.core.databinding.LayoutJiujiSdkMapViewBinding
import com.ch999.lib.map.core.interfaces.IMapView
import com.ch999.lib.map.core.interfaces.IMarker
import com.ch999.lib.map.core.interfaces.IPolyline
import com.ch999.lib.map.core.interfaces.LocationSource
import com.ch999.lib.map.core.interfaces.OnCameraChangeListener
import com.ch999.lib.map.core.interfaces.OnMarkerClickListener
import com.ch999.lib.map.core.interfaces.OnMyLocationChangeListener

/**
 * 地图 FrameLayout
 */
class JiujiMapView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IMapView {

    val binding: LayoutJiujiSdkMapViewBinding

    init {
        // The parent is passed only so the root gets FrameLayout layout params, and attaching is
        // off, so the next addView is what actually puts the map on screen.
        binding = LayoutJiujiSdkMapViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
    }

    /**
     * The cast runs again on every access, so the layout's idViewJiujiMap view must implement
     * IMapView or each forwarded call throws ClassCastException.
     */
    override val mapView: IMapView
        get() = this.binding.idViewJiujiMap as IMapView

    override fun init(config: MapConfig) {
        mapView.init(config)
    }

    override fun setMyLocationStyle(locationStyle: MyLocationStyle) {
        mapView.setMyLocationStyle(locationStyle)
    }

    override fun moveCamera(position: CameraPosition) {
        mapView.moveCamera(position)
    }

    override fun animateCamera(position: CameraPosition) {
        mapView.animateCamera(position)
    }

    override fun addMarker(options: MarkerOptions): IMarker {
        return mapView.addMarker(options)
    }

    override fun addPolyline(options: PolylineOptions): IPolyline {
        return mapView.addPolyline(options)
    }

    override fun setMyLocationEnabled(enable: Boolean) {
        mapView.setMyLocationEnabled(enable)
    }

    override fun setLocationSource(source: LocationSource?) {
        mapView.setLocationSource(source)
    }

    override fun setOnMarkerClickListener(listener: OnMarkerClickListener) {
        mapView.setOnMarkerClickListener(listener)
    }

    override fun setOnCameraChangeListener(listener: OnCameraChangeListener?) {
        mapView.setOnCameraChangeListener(listener)
    }

    override fun setOnMyLocationChangeListener(listener: OnMyLocationChangeListener?) {
        mapView.setOnMyLocationChangeListener(listener)
    }

    override fun setTrafficEnabled(enable: Boolean) {
        mapView.setTrafficEnabled(enable)
    }

    /**
     * The saved state is handed on as is, so the inner map restores from whatever bundle the host
     * supplies.
     */
    override fun onMapCreate(savedInstanceState: Bundle?) {
        mapView.onMapCreate(savedInstanceState)
    }

    override fun onMapDestroy() {
        mapView.onMapDestroy()
    }

    override fun onMapResume() {
        mapView.onMapResume()
    }

    override fun onMapPause() {
        mapView.onMapPause()
    }

    override fun onMapSaveInstanceState(outState: Bundle?) {
        mapView.onMapSaveInstanceState(outState)
    }

    override fun clear() {
        mapView.clear()
    }
}
