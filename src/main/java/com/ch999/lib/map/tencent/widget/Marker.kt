/*
 * Wraps one Tencent SDK marker behind IMarker and converts core values to SDK types in each
 * setter.
 */
package com.ch999.lib.map.tencent.widget

import com.ch999.lib.map.core.data.LatLng
import com.ch999.lib.map.core.interfaces.IMarker
import com.ch999.lib.map.tencent.extension.convert

class Marker(private val marker: com.tencent.tencentmap.mapsdk.maps.model.Marker) : IMarker {
    override fun showInfoWindow() = marker.showInfoWindow()

    override fun remove() {
        marker.remove()
    }

    override fun setRotateAngle(rotation: Float) {
        marker.rotation = rotation
    }

    override fun setPosition(position: LatLng) {
        marker.position = position.convert()
    }

    override fun setZIndex(zIndex: Int) {
        // The Int is widened to the SDK's Float, so 3 becomes 3.0f.
        marker.zIndex = zIndex.toFloat()
    }

    /**
     * The tag is stored on the SDK marker, so every wrapper around that same marker reads it back.
     */
    override fun setObject(tag: Any?) {
        marker.tag = tag
    }

    override fun getObject(): Any? = marker.tag
}
