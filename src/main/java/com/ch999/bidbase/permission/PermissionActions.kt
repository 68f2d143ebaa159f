/*
 * Holds integer request codes for single permissions and permission groups, numbered consecutively
 * from 4097 to 4109. Because the numbers run in sequence, a combined code such as camera plus
 * storage is a separate value, not an OR of the single codes.
 */
package com.ch999.bidbase.permission

object PermissionActions {
    const val PERMISSION_CAMERA = 4097
    const val PERMISSION_READ_CONTACT = 4098
    const val PERMISSION_LOCATION = 4099
    const val PERMISSION_RECORD_AUDIO = 4100
    const val PERMISSION_EXTERNAL_STORAGE = 4101
    const val PERMISSION_NOTIFICATION = 4102
    const val PERMISSION_CAMERA_STORAGE = 4103
    const val PERMISSION_CAMERA_STORAGE_AUDIO = 4104
    const val PERMISSION_LOCATION_STORAGE_PHONE = 4105
    const val PERMISSION_AUDIO_STORAGE = 4106
    const val PERMISSION_LOCATION_STORAGE = 4107
    const val PERMISSION_CAMERA_PHONE_LOCATION_STORAGE = 4108
    const val PERMISSION_BLUETOOTH_SCAN_CONNECT = 4109
}
