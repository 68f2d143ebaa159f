/*
 * Groups six Class references as one value, one for each map feature: client, route, route
 * overlay, POI search, input tips and geocode search. equals and hashCode are written by hand over
 * all six fields.
 */
package com.ch999.lib.map.core.data

data class MapImplClass(
    val clientClass: Class<*>,
    val routeClass: Class<*>,
    val routeOverlayClass: Class<*>,
    val poiSearchClass: Class<*>,
    val inputTipsQueryClass: Class<*>,
    val geocodeSearchClass: Class<*>
) {
    /**
     * Two instances are equal only when every one of the six Class references matches; the first
     * mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MapImplClass) return false

        if (clientClass != other.clientClass) return false
        if (routeClass != other.routeClass) return false
        if (routeOverlayClass != other.routeOverlayClass) return false
        if (poiSearchClass != other.poiSearchClass) return false
        if (inputTipsQueryClass != other.inputTipsQueryClass) return false
        if (geocodeSearchClass != other.geocodeSearchClass) return false

        return true
    }

    /**
     * Combines the six hashes in declaration order with a multiplier of 31, matching the fields
     * compared in equals.
     */
    override fun hashCode(): Int {
        var result = clientClass.hashCode()
        result = 31 * result + routeClass.hashCode()
        result = 31 * result + routeOverlayClass.hashCode()
        result = 31 * result + poiSearchClass.hashCode()
        result = 31 * result + inputTipsQueryClass.hashCode()
        result = 31 * result + geocodeSearchClass.hashCode()
        return result
    }
}
