/*
 * Checks whether notifications are enabled and, if they are not, asks for the notification
 * permission through JiujiRxPermissions using the PERMISSION_NOTIFICATION code. Both Java-facing
 * entry points funnel into the lambda-based request. requestWithResult also shows a service dialog
 * when the result is false.
 */
package com.ch999.baseres.permission

import android.app.Activity
import androidx.core.app.NotificationManagerCompat
import com.ch999.baseres.R
import com.ch999.commonUI.UITools
import com.ch999.util.AndroidVersionCompact

object JiujiNotificationPermissionUtil {

    /**
     * 触发通知权限请求逻辑
     * @return 是否触发了权限请求（Android 13 及以上）
     */
    private fun triggerNotificationPermissionRequest(activity: Activity, callback: (Boolean) -> Unit) : Boolean {
        // A request is sent only when this AndroidVersionCompact check passes. Returning false
        // tells the caller nothing was asked, so it must report the current state itself.
        if (with(AndroidVersionCompact) { activity.isVersionAllTIRAMISU() }) {
            JiujiRxPermissions(activity).request(JiujiPermissionAction.PERMISSION_NOTIFICATION, callback)
            return true
        }
        return false
    }


    /**
     * 请求通知权限，未授权时弹出提示对话框
     */
    @JvmStatic
    fun requestWithResult(activity: Activity?) {
        // A null activity returns silently, with no request and no dialog.
        if (activity == null) return
        request(activity) { isGranted ->
            if (!isGranted) {
                UITools.showServiceDialog(activity, R.string.common_notification_permission_open_tip)
            }
        }
    }

    /**
     * 请求通知权限并通过回调返回权限结果
     */
    @JvmStatic
    fun request(activity: Activity, callback: JiujiRxPermissions.JiujiPermissionResultCallBack) {
        request(activity) { isGranted ->
            callback.onResult(isGranted)
        }
    }

    /**
     * 请求通知权限并通过回调返回权限结果
     */
    fun request(activity: Activity, callback:  (Boolean) -> Unit) {
        val notificationEnabled = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        // The && short-circuits, so enabled notifications never start a request. For example, if
        // notifications are disabled and the version check fails, the trigger returns false and
        // the callback receives false at once.
        if (!notificationEnabled && triggerNotificationPermissionRequest(activity) { isGranted ->
                callback(isGranted)
            }) {
            // 已触发权限请求，等待用户操作
        } else {
            // 未触发权限请求或无需请求，直接回调当前通知状态
            callback(notificationEnabled)
        }
    }

}
