/*
 * Wraps one Tencent SDK polyline so callers can remove it through IPolyline.
 */
package com.ch999.lib.map.tencent.widget

import com.ch999.lib.map.core.interfaces.IPolyline

class Polyline(private val polyline: com.tencent.tencentmap.mapsdk.maps.model.Polyline) : IPolyline {
    override fun remove() {
        polyline.remove()
    }
}
