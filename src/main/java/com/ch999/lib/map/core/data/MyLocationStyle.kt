/*
 * Describes how the user's own location is shown: type, interval, visibility and optional stroke
 * colour, fill colour and stroke width, which stay null unless set. The setters return Unit, so
 * their calls cannot be chained.
 */
package com.ch999.lib.map.core.data

data class MyLocationStyle(
    var type: Int = LOCATION_TYPE_FOLLOW_NO_CENTER,
    var interval: Long = 2000,
    var showMyLocation: Boolean = true,
    var strokeColor: Int? = null,
    var radiusFillColor: Int? = null,
    var strokeWidth:Int? = null
) {

    companion object {
        const val LOCATION_TYPE_FOLLOW_NO_CENTER = 1

        const val LOCATION_TYPE_FOLLOW = 0
    }

    /**
     * Any Int is accepted; nothing checks it against the two constants.
     */
    fun myLocationType(type: Int) {
        this.type = type
    }

    fun interval(interval: Long) {
        this.interval = interval
    }

    fun showMyLocation(show: Boolean) {
        this.showMyLocation = show
    }

    fun strokeColor(color:Int) {
        this.strokeColor = color
    }

    fun radiusFillColor(color:Int) {
        this.radiusFillColor = color
    }

    fun strokeWidth(width:Int) {
        this.strokeWidth = width
    }

}
