/*
 * Collects a polyline's color, width and points; color() and width() return this so calls chain,
 * while add() and addAll() append points.
 */
package com.ch999.lib.map.core.data

class PolylineOptions {

    var color:Int = 0
    var width:Float = 0f
    /**
     * Appended points keep call order, and duplicates are kept.
     */
    var points:MutableList<LatLng> = mutableListOf()

    fun add(point: LatLng) {
        this.points.add(point)
    }

    fun addAll(list: List<LatLng>) {
        this.points.addAll(list)
    }

    fun color(color:Int):PolylineOptions{
        this.color = color
        return this
    }

    fun width(width:Float):PolylineOptions{
        this.width = width
        return this
    }
}
