/*
 * Declares route planning for four travel modes; each calculate method takes a RouteQuery and
 * returns nothing, so outcomes reach the OnRouteSearchListener set beforehand as a RouteResult.
 */
package com.ch999.lib.map.core.interfaces

import com.ch999.lib.map.core.data.LatLng
import com.ch999.lib.map.core.data.RoutePath

interface RouteSearch {
    enum class TYPE {
        Bus,Driving,Walk,Ride
    }
    /**
     * code and type are fixed at construction; result and isSuc are var with null and false
     * defaults, so a RouteResult can be filled in after creation.
     */
    data class RouteResult(
        val code: Int,
        val type: TYPE,
        var result:Any?=null,
        var isSuc:Boolean = false
    ){
        /**
         * Declared in the body, so it is left out of the data-class equals, hashCode, copy and
         * toString.
         */
        var paths:List<RoutePath>?=null
    }
    data class FromAndTo(
        val from: LatLng,
        val to: LatLng
    )
    /**
     * passLatLng defaults to an empty list, giving a plain from-to route.
     */
    data class RouteQuery(
        val fromAndTo: FromAndTo,
        val passLatLng:List<LatLng> = mutableListOf()
    ){
        /**
         * Also outside the data-class equality and copy; it starts as an empty string.
         */
        var cityCode = ""
    }
    fun setRouteSearchListener(listener:OnRouteSearchListener)
    fun calculateBusRouteAsyn(query: RouteQuery)
    fun calculateDriveRouteAsyn(query: RouteQuery)
    fun calculateWalkRouteAsyn(query: RouteQuery)
    fun calculateRideRouteAsyn(query: RouteQuery)
    interface OnRouteSearchListener {
        fun onRouteSearched(result: RouteResult)
    }
}
