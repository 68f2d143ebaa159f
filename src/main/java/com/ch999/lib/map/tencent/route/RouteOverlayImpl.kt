/*
 * Turns a route result into one polyline on the map. The steps' point lists are appended in step
 * order, so each step's points follow the previous step's.
 */
package com.ch999.lib.map.tencent.route

import android.content.Context
import android.graphics.Color
import com.ch999.lib.map.core.data.PolylineOptions
import com.ch999.lib.map.core.interfaces.IMapView
import com.ch999.lib.map.core.interfaces.IRouteOverlay
import com.ch999.lib.map.core.interfaces.RouteSearch

/**
 * Draws the first path of a successful route result as one line through all its steps, in order.
 */
class RouteOverlayImpl(
    context: Context,
    mapView: IMapView,
    routeResult: RouteSearch.RouteResult
) : IRouteOverlay(context, mapView, routeResult) {

    override fun addToMap() {
        if (!routeResult.isSuc) return
        // Only the first path is drawn; a null or empty path list draws nothing.
        val path = routeResult.paths?.firstOrNull() ?: return
        // The width is 4 in dp, turned into pixels by screen density; for example, 12 px at
        // density 3.
        val options = PolylineOptions().color(LINE_COLOR).width(LINE_WIDTH * context.resources.displayMetrics.density)
        path.steps.forEach { options.addAll(it.polyline) }
        // A line needs two points; with fewer, nothing is added to the map.
        if (options.points.size >= 2) {
            mapView.addPolyline(options)
        }
    }

    companion object {
        private val LINE_COLOR = Color.parseColor("#FF3B86F7")
        private const val LINE_WIDTH = 4f
    }
}
