/*
 * A route held as a list of steps, each carrying its own polyline.
 */
package com.ch999.lib.map.core.data

data class RoutePath(
    val steps: List<RouteStep>
)
