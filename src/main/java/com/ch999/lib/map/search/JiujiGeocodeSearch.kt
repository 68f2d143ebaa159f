/*
 * Forwards reverse geocoding (RegeocodeQuery), geocoding (GeocodeQuery) and the listener to an
 * IGeocodeSearch built by reflection from the class supplied by JiujiMap.mapImplClass. The
 * delegate is a public property, so it can be replaced after construction. The wrapper keeps no
 * listener, so a replacement needs its listener set again.
 */
package com.ch999.lib.map.search

import android.content.Context
import com.ch999.lib.map.JiujiMap
import com.ch999.lib.map.core.data.GeocodeQuery
import com.ch999.lib.map.core.data.RegeocodeQuery
import com.ch999.lib.map.core.interfaces.IGeocodeSearch
import com.ch999.lib.map.core.interfaces.OnGeocodeSearchListener

class JiujiGeocodeSearch(
    context: Context
) : IGeocodeSearch {
    /**
     * If null is assigned later, every forwarding call below silently does nothing because each
     * uses a safe call.
     */
    var geocodeSearch: IGeocodeSearch? = null
        set(value) {
            field = value
        }

    override fun setOnGeocodeSearchListener(listener: OnGeocodeSearchListener) {
        geocodeSearch?.setOnGeocodeSearchListener(listener)
    }

    override fun getFromLocationAsyn(query: RegeocodeQuery) {
        geocodeSearch?.getFromLocationAsyn(query)
    }

    override fun getFromLocationNameAsyn(query: GeocodeQuery) {
        geocodeSearch?.getFromLocationNameAsyn(query)
    }

    init {
        // Instantiate the geocode search implementation registered with JiujiMap
        JiujiMap.mapImplClass?.geocodeSearchClass?.let {
            // Only directly declared interfaces count here, so inheriting IGeocodeSearch from a
            // superclass leaves the field null.
            if (it.interfaces.contains(IGeocodeSearch::class.java)) {
                geocodeSearch = it.getDeclaredConstructor(
                    Context::class.java
                )?.newInstance(
                    context
                ) as IGeocodeSearch
            }
        }
        if (geocodeSearch == null) {
            throw Exception("Can't find GeocodeSearch Implement")
        }
    }
}
