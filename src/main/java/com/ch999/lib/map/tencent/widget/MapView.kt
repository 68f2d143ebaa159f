package com.ch999.lib.map.tencent.widget

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.util.AttributeSet
import com.ch999.lib.map.core.data.CameraPosition
import com.ch999.lib.map.core.data.LatLng
import com.ch999.lib.map.core.data.LocationBean
import com.ch999.lib.map.core.data.MapConfig
import com.ch999.lib.map.core.data.MarkerOptions
import com.ch999.lib.map.core.data.MyLocationStyle
import com.ch999.lib.map.core.data.PolylineOptions
import com.ch999.lib.map.core.interfaces.IMapView
import com.ch999.lib.map.core.interfaces.IMarker
import com.ch999.lib.map.core.interfaces.IPolyline
import com.ch999.lib.map.core.interfaces.LocationSource
import com.ch999.lib.map.core.interfaces.OnCameraChangeListener
import com.ch999.lib.map.core.interfaces.OnMarkerClickListener
import com.ch999.lib.map.core.interfaces.OnMyLocationChangeListener
import com.ch999.lib.map.core.utils.PositionTransformUtils
import com.ch999.lib.map.tencent.extension.convert
import com.tencent.tencentmap.mapsdk.maps.TencentMap
import com.tencent.tencentmap.mapsdk.maps.UiSettings

class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : com.tencent.tencentmap.mapsdk.maps.MapView(context, attrs, defStyleAttr), IMapView {
    var config: MapConfig? = null
    override fun onMapCreate(savedInstanceState: Bundle?) {

    }

    override fun init(config: MapConfig) {
        this.config = config
        // The config is always stored, but the settings below are applied only if the map exists
        // at this point.
        this.map?.run {
            this.uiSettings?.run {
                this.isZoomControlsEnabled = config.isZoomControlsEnabled
                this.isZoomGesturesEnabled = config.isZoomGesturesEnabled
                this.isCompassEnabled = config.isCompassEnabled
                this.isMyLocationButtonEnabled = config.isMyLocationButtonEnabled
                this.setLogoPosition(config.logoPosition.getTencent())
            }
            this.isMyLocationEnabled = config.isMyLocationEnabled
        }
    }

    override fun setMyLocationStyle(locationStyle: MyLocationStyle) {
        map.setMyLocationStyle(locationStyle.convert())
    }

    override fun setTrafficEnabled(enable: Boolean) {
        map.isTrafficEnabled = enable
    }

    override fun moveCamera(position: CameraPosition) {
        map.moveCamera(position.convert())
    }

    override fun animateCamera(position: CameraPosition) {
        map.animateCamera(position.convert())
    }

    override fun addMarker(options: MarkerOptions): IMarker {
        val marker = map.addMarker(options.convert())
        return Marker(marker)
    }

    override fun addPolyline(options: PolylineOptions): IPolyline {
        val polyline = map.addPolyline(options.convert())
        return Polyline(polyline)
    }

    override fun setMyLocationEnabled(enable: Boolean) {
        map.isMyLocationEnabled = enable
    }

    override fun setLocationSource(source: LocationSource?) {
        // A null source returns early, so any source set before stays on the map; it is never
        // cleared here.
        source ?: return
        map.setLocationSource(object : com.tencent.tencentmap.mapsdk.maps.LocationSource {
            override fun activate(listener: com.tencent.tencentmap.mapsdk.maps.LocationSource.OnLocationChangedListener?) {
                // Each activate call wraps a fresh adapter that forwards fixes to the map's
                // listener; a null listener drops them.
                source.activate(object : LocationSource.OnLocationChangedListener {
                    override fun onLocationChanged(location: Location?) {
                        listener?.onLocationChanged(location)
                    }
                })
            }

            override fun deactivate() {
                source.deactivate()
            }
        })
    }

    override fun setOnMarkerClickListener(listener: OnMarkerClickListener) {
        // Each click wraps a new Marker, so it is not the same object addMarker returned; compare
        // through getObject instead.
        map.setOnMarkerClickListener {
            return@setOnMarkerClickListener listener.onMarkerClick(Marker(it))
        }
    }

    override fun setOnCameraChangeListener(listener: OnCameraChangeListener?) {
        // A null listener returns early and leaves any earlier camera listener attached.
        listener ?: return
        map.setOnCameraChangeListener(object : TencentMap.OnCameraChangeListener {
            override fun onCameraChange(p0: com.tencent.tencentmap.mapsdk.maps.model.CameraPosition?) {
                // A null camera position from the map is passed on as null.
                listener.onCameraChange(p0?.convert())
            }

            override fun onCameraChangeFinished(p0: com.tencent.tencentmap.mapsdk.maps.model.CameraPosition?) {
                listener.onCameraChangeFinished(p0?.convert())
            }
        })
    }

    override fun setOnMyLocationChangeListener(listener: OnMyLocationChangeListener?) {
        // A null listener returns early; the earlier location listener stays in place.
        listener ?: return
        map.setOnMyLocationChangeListener {
            // Position converted from GCJ-02 to WGS-84; the raw coordinates are kept in latLng
            listener.onMyLocationChange(LocationBean(PositionTransformUtils.gcj_To_Gps84(it.latitude, it.longitude), it.accuracy, it.altitude, latLng = LatLng(latitude = it.latitude, longitude = it.longitude), location = it))
        }
    }

    /**
     * Forwards the core lifecycle calls to the Tencent MapView's own lifecycle.
     */
    override fun onMapResume() {
        super.onResume()
    }

    override fun onMapPause() {
        super.onPause()
    }

    override fun onMapDestroy() {
        super.onDestroy()
    }

    override fun onMapSaveInstanceState(outState: Bundle?) {

    }

    override fun clear() {
        map.clearAllOverlays()
    }

    /**
     * This view implements IMapView itself, so it returns itself.
     */
    override val mapView: IMapView
        get() = this
}
