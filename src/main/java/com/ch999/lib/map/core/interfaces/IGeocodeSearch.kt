/*
 * Declares geocode lookups; both query methods return Unit, so results reach callers only through
 * the listener set with setOnGeocodeSearchListener.
 */
package com.ch999.lib.map.core.interfaces

import com.ch999.lib.map.core.data.GeocodeQuery
import com.ch999.lib.map.core.data.RegeocodeQuery

interface IGeocodeSearch {
    fun setOnGeocodeSearchListener(listener: OnGeocodeSearchListener)
    fun getFromLocationAsyn(query: RegeocodeQuery)
    fun getFromLocationNameAsyn(query: GeocodeQuery)
}
