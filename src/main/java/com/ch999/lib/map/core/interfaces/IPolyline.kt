/*
 * Handle for a polyline returned by IMapView.addPolyline; its only operation is remove.
 */
package com.ch999.lib.map.core.interfaces

interface IPolyline {
    fun remove()
}
