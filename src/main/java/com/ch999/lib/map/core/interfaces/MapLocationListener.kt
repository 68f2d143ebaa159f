/*
 * Callback type that IMapLocationClient holds and accepts; it receives locations as LocationBean.
 */
package com.ch999.lib.map.core.interfaces

import com.ch999.lib.map.core.data.LocationBean

interface MapLocationListener {
    fun onLocationChanged(location: LocationBean)
}
