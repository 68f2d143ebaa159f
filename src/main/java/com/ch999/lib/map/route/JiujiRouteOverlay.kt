/*
 * Wraps a route overlay: construction builds, by reflection, the overlay class supplied by
 * JiujiMap.mapImplClass with the same context, map view and route result, and addToMap forwards to
 * it. Because construction throws without a delegate, any built wrapper has one.
 */
package com.ch999.lib.map.route

import android.content.Context
import com.ch999.lib.map.JiujiMap
import com.ch999.lib.map.core.interfaces.IMapView
import com.ch999.lib.map.core.interfaces.IRouteOverlay
import com.ch999.lib.map.core.interfaces.RouteSearch.RouteResult

class JiujiRouteOverlay(
    context: Context,
    mapView: IMapView,
    routeResult: RouteResult
) : IRouteOverlay(context, mapView, routeResult) {
    /**
     * Declared before init, so this null initializer runs first and the instance assigned in init
     * is not overwritten.
     */
    private var routeOverlay: IRouteOverlay? = null

    override fun addToMap() {
        routeOverlay?.addToMap()
    }

    init {
        // Instantiate the overlay implementation registered with JiujiMap
        JiujiMap.mapImplClass?.routeOverlayClass?.let {
            // The check passes only for a direct subclass; a class reaching IRouteOverlay through
            // an intermediate superclass is skipped and construction throws.
            if (it.superclass == IRouteOverlay::class.java) {
                routeOverlay =
                    it.getDeclaredConstructor(
                        Context::class.java,
                        IMapView::class.java,
                        RouteResult::class.java
                    )?.newInstance(
                        context, mapView, routeResult
                    ) as IRouteOverlay
            }
        }
        if (routeOverlay == null) {
            throw Exception("Can't find RouteOverlay Implement")
        }
    }
}
