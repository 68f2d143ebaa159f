/*
 * Declares a search taking a PoiSearchQuery and reporting a PoiResult to the listener passed with
 * it.
 */
package com.ch999.lib.map.core.interfaces

import com.ch999.lib.map.core.data.PoiSearchQuery

interface IPoiSearch {
    fun doSearch(params: PoiSearchQuery, listener: OnPoiSearchListener)
}
