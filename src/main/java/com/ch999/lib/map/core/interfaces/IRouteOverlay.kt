/*
 * Base for drawing a RouteSearch.RouteResult on an IMapView; subclasses implement addToMap from
 * the constructor values.
 */
package com.ch999.lib.map.core.interfaces

import android.content.Context

abstract class IRouteOverlay(
    val context: Context,
    val mapView: IMapView,
    val routeResult: RouteSearch.RouteResult
) {
    abstract fun addToMap()
}
