/*
 * Camera callback with one hook for change and one for finished change, both given a
 * CameraPosition.
 */
package com.ch999.lib.map.core.interfaces

import com.ch999.lib.map.core.data.CameraPosition

interface OnCameraChangeListener {
    fun onCameraChange(position: CameraPosition)
    fun onCameraChangeFinished(position: CameraPosition)
}
