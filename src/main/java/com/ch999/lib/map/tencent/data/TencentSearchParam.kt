/*
 * Picks one of two search shapes for the Tencent search SDK, depending on whether a bound is
 * given.
 */
package com.ch999.lib.map.tencent.data

import com.ch999.lib.map.core.data.PoiSearchBound
import com.ch999.lib.map.tencent.extension.convert
import com.tencent.lbssearch.`object`.param.SearchParam

/**
 * Builds the Tencent place-search parameter of a POI query: around bound.center within
 * bound.radius metres (nearest first when bound.isDistanceSort) when a bound is given, otherwise
 * in the city cityId, widening to other cities when the city has no match.
 */
object TencentSearchParam {
    fun getSearchParam(keywords: String, cityId: String, bound: PoiSearchBound?): SearchParam {
        if (bound == null) {
            // Without a bound, searches by city, with automatic widening turned on.
            return SearchParam(keywords, SearchParam.Region(cityId).autoExtend(true))
        }
        // Widening is off here, so results stay within the circle. bound.isDistanceSort is passed
        // straight to orderby.
        return SearchParam(keywords, SearchParam.Nearby(bound.center.convert(), bound.radius).autoExtend(false))
            .orderby(bound.isDistanceSort)
    }
}
