/*
 * Result callback passed with each IPoiSearch.doSearch call, receiving a PoiResult.
 */
package com.ch999.lib.map.core.interfaces

import com.ch999.lib.map.core.data.PoiResult

interface OnPoiSearchListener {
    fun onPoiSearched(result: PoiResult)
}
