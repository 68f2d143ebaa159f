/*
 * Marker click callback receiving the IMarker; its Boolean result goes back to the map
 * implementation.
 */
package com.ch999.lib.map.core.interfaces

interface OnMarkerClickListener {
    fun onMarkerClick(marker: IMarker): Boolean
}
