/*
 * Receives IGeocodeSearch results: RegeocodeResult for getFromLocationAsyn, GeocodeResult for
 * getFromLocationNameAsyn.
 */
package com.ch999.lib.map.core.interfaces

import com.ch999.lib.map.core.data.GeocodeResult
import com.ch999.lib.map.core.data.RegeocodeResult

interface OnGeocodeSearchListener {
    fun onRegeocodeSearched(result:RegeocodeResult)
    fun onGeocodeSearched(result : GeocodeResult)
}
