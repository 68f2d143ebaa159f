/*
 * Sends drive, bus, walk and ride route searches, and the result listener, to a RouteSearch built
 * by reflection from the class supplied by JiujiMap.mapImplClass, passing only the context. Every
 * method forwards its argument unchanged, and the wrapper stores nothing itself, so results arrive
 * however the delegate reports them to its listener.
 */
package com.ch999.lib.map.route

import android.content.Context
import com.ch999.lib.map.JiujiMap
import com.ch999.lib.map.core.interfaces.RouteSearch
import com.ch999.lib.map.core.interfaces.RouteSearch.OnRouteSearchListener
import com.ch999.lib.map.core.interfaces.RouteSearch.RouteQuery

class JiujiRouteSearch(
    context: Context
) : RouteSearch {

    private var searchImpl: RouteSearch? = null

    override fun setRouteSearchListener(listener: OnRouteSearchListener) {
        searchImpl?.setRouteSearchListener(listener)
    }

    override fun calculateDriveRouteAsyn(query: RouteQuery) {
        searchImpl?.calculateDriveRouteAsyn(query)
    }

    override fun calculateBusRouteAsyn(query: RouteQuery) {
        searchImpl?.calculateBusRouteAsyn(query)
    }

    override fun calculateWalkRouteAsyn(query: RouteQuery) {
        searchImpl?.calculateWalkRouteAsyn(query)
    }

    override fun calculateRideRouteAsyn(query: RouteQuery) {
        searchImpl?.calculateRideRouteAsyn(query)
    }

    init {
        // Instantiate the route search implementation registered with JiujiMap
        JiujiMap.mapImplClass?.routeClass?.let {
            // Class.interfaces lists only interfaces the class declares itself, so an
            // implementation inheriting RouteSearch from a superclass fails here.
            if (it.interfaces.contains(RouteSearch::class.java)) {
                // getDeclaredConstructor throws NoSuchMethodException when there is no constructor
                // taking exactly one Context, ending construction with that error instead of the
                // one below.
                searchImpl = it.getDeclaredConstructor(
                    Context::class.java
                )?.newInstance(
                    context
                ) as RouteSearch
            }
        }
        if (searchImpl == null) {
            throw Exception("Can't find RouteSearch Implement")
        }
    }
}
