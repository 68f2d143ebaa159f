/*
 * Declares a handle to one placed marker: an untyped tag object through setObject and getObject,
 * plus position, stacking order, rotation and removal.
 */
package com.ch999.lib.map.core.interfaces

import com.ch999.lib.map.core.data.LatLng

interface IMarker {
   fun  setObject(tag: Any?)
   fun getObject(): Any?
   fun setPosition(latLng: LatLng)
   fun showInfoWindow()
   fun remove()
   fun setZIndex(index: Int)
   fun setRotateAngle(angle: Float)
}
