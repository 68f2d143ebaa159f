/*
 * Forwards POI searches, each with its own listener, to an IPoiSearch built by reflection from the
 * class supplied by JiujiMap.mapImplClass.
 */
package com.ch999.lib.map.search

import android.content.Context
import com.ch999.lib.map.JiujiMap
import com.ch999.lib.map.core.data.PoiSearchQuery
import com.ch999.lib.map.core.interfaces.IPoiSearch
import com.ch999.lib.map.core.interfaces.OnPoiSearchListener

class JiujiPoiSearch(
    context: Context
) : IPoiSearch {
    private var searchImpl: IPoiSearch? = null

    /**
     * After init succeeds searchImpl is non-null, so each call reaches the delegate with params
     * and listener unchanged.
     */
    override fun doSearch(params: PoiSearchQuery, listener: OnPoiSearchListener) {
        searchImpl?.doSearch(params, listener)
    }

    init {
        // Instantiate the POI search implementation registered with JiujiMap
        JiujiMap.mapImplClass?.poiSearchClass?.let {
            if (it.interfaces.contains(IPoiSearch::class.java)) {
                searchImpl = it.getDeclaredConstructor(Context::class.java)?.newInstance(
                    context
                ) as IPoiSearch
            }
        }
        if (searchImpl == null) {
            throw Exception("Can't find PoiSearch Implement")
        }
    }
}
