/*
 * Callback for IMapView.setOnMyLocationChangeListener, receiving the map's own location as
 * LocationBean.
 */
package com.ch999.lib.map.core.interfaces

import com.ch999.lib.map.core.data.LocationBean

interface OnMyLocationChangeListener {
    fun onMyLocationChange(location: LocationBean)
}
