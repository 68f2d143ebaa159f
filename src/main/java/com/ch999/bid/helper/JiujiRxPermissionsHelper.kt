/*
 * Registers a table with JiujiRxPermissions that maps numeric request codes to PermissionDescBean
 * entries, and offers a Bluetooth request that uses one of those codes. Each entry holds the
 * permissions to ask for, plus a title and description formatted with the app's name. init builds
 * the table from string resources, adds the Bluetooth entry 4109 only when isVersionAllSnowCone
 * holds, and then passes the whole map on. requestBluetoothPermission applies the same check, so
 * on older devices or older target SDKs it skips the request and runs the callback directly. The
 * combined entries from 4103 to 4108 take their permission lists from
 * AndroidVersionCompact.getStoragePermissionCompact13, called with the listed permissions as
 * arguments.
 */
package com.ch999.bid.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build

import com.ch999.baseres.permission.JiujiRxPermissions
import com.ch999.baseres.permission.PermissionDescBean
import com.ch999.bid.R
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.util.AndroidVersionCompact

object JiujiRxPermissionsHelper {
    fun init(context: Context) {
        val res = context.resources
        // Read once and passed as a format argument to every title and description; entries with
        // combined text pass it several times, such as four times for code 4108.
        val appName = res.getString(R.string.app_name)
        // Request codes mapped to the permissions they ask for and the text explaining them
        val permissionsMap = mapOf(
            4097 to
                PermissionDescBean(
                    listOf(Manifest.permission.CAMERA),
                    res.getString(R.string.permission_camera_title, appName),
                    res.getString(R.string.permission_camera_desc, appName)
                ),
            4098 to
                PermissionDescBean(
                    listOf(Manifest.permission.READ_CONTACTS),
                    res.getString(R.string.permission_read_contact_title, appName),
                    res.getString(R.string.permission_read_contact_desc, appName)
                ),
            4099 to
                PermissionDescBean(
                    listOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    res.getString(R.string.permission_location_title, appName),
                    res.getString(R.string.permission_location_desc, appName)
                ),
            4100 to
                PermissionDescBean(
                    listOf(Manifest.permission.RECORD_AUDIO),
                    res.getString(R.string.permission_record_audio_title, appName),
                    res.getString(R.string.permission_record_audio_desc, appName)
                ),
            4101 to
                PermissionDescBean(
                    listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    res.getString(R.string.permission_read_write_storage_title, appName),
                    res.getString(R.string.permission_read_write_storage_desc, appName)
                ),
            4103 to
                PermissionDescBean(
                    AndroidVersionCompact.getStoragePermissionCompact13(
                        context,
                        Manifest.permission.CAMERA
                    ),

                    res.getString(R.string.permission_combine_title, appName),
                    res.getString(R.string.permission_camera_storage_desc,
                        appName,
                        appName)
                ),
            4104 to
                PermissionDescBean(
                    AndroidVersionCompact.getStoragePermissionCompact13(
                        context,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    ),
                    res.getString(R.string.permission_combine_title, appName),
                    res.getString(R.string.permission_audio_camera_storage_desc,
                        appName,
                        appName,
                        appName)
                ),
            4105 to
                PermissionDescBean(
                    AndroidVersionCompact.getStoragePermissionCompact13(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE
                    ),
                    res.getString(R.string.permission_combine_title, appName),
                    res.getString(R.string.permission_location_storage_phone_desc,
                        appName,
                        appName,
                        appName)
                ),
            4106 to
                PermissionDescBean(
                    AndroidVersionCompact.getStoragePermissionCompact13(
                        context,
                        Manifest.permission.RECORD_AUDIO
                    ),
                    res.getString(R.string.permission_combine_title, appName),
                    res.getString(R.string.permission_audio_storage, appName, appName)
                ),
            4107 to
                PermissionDescBean(
                    AndroidVersionCompact.getStoragePermissionCompact13(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ),
                    res.getString(R.string.permission_combine_title, appName),
                    res.getString(R.string.permission_location_storage, appName, appName)
                ),
            4108 to
                PermissionDescBean(
                    AndroidVersionCompact.getStoragePermissionCompact13(
                        context,
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE
                    ),
                    res.getString(R.string.permission_combine_title, appName),
                    res.getString(R.string.permission_camera_location_storage_phone, appName, appName, appName, appName)
                )
        ).toMutableMap()
        // Code 4109 exists only when this check passes; the map was made mutable with toMutableMap
        // so this entry can be added afterwards.
        if (context.isVersionAllSnowCone()) {
            // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions from Android 12 (API
            // 31), which is why the entry is added only under the check above.
            permissionsMap[4109] =
                PermissionDescBean(
                    listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT),
                    res.getString(R.string.permission_combine_title, appName),
                    res.getString(R.string.permission_bluetooth_scan_connect,appName)
                )
        }
        // Called after the optional 4109 entry is in place, so the map handed over includes it
        // whenever the version check passed.
        JiujiRxPermissions.setPermissionsMap(permissionsMap)
    }

    /**
     * An extension on Context so both init and requestBluetoothPermission can use it, the latter
     * on an Activity.
     */
    fun Context.isVersionAllSnowCone(): Boolean {
        // Both sides must reach S (API 31): a device on API 33 running an app that targets API 30
        // returns false, as does an API 30 device with any target.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && applicationInfo.targetSdkVersion >= Build.VERSION_CODES.S
    }

    /**
     * JvmStatic makes this callable as a static method from Java; the callback runs only when
     * Bluetooth access is granted or is not requested at all.
     */
    @JvmStatic
    fun requestBluetoothPermission(activity: Activity, msg: String, callback: () -> Unit) {
        if (activity.isVersionAllSnowCone()) {
            // 4109 matches the key that init adds under the same check, so the request code and
            // its registered entry are tied to that condition.
            JiujiRxPermissions(activity).request(4109) {
                // it is the grant result: on denial the dialog shows msg and callback is never
                // invoked.
                if (!it)
                    BidCustomMsgDialog.showMsgDialogClickOne(activity, msg, false)
                else
                    callback()
            }
        } else {
            // Below the version threshold no runtime request is made and callback runs right away.
            callback()
        }
    }
}
