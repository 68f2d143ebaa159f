/*
 * Shows the single download-progress notification for the upgrade flow. The constructor registers
 * a low-importance channel whose id is the app package name. notify rebuilds the whole
 * notification on each call and posts it under one fixed id, so each update replaces the last one,
 * and cancel removes that same id. Only a completed notification gets a tap action, which opens
 * the upgrade activity with the install path and update data.
 */
package com.ch999.upgrade.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.blankj.utilcode.util.AppUtils
import com.ch999.upgrade.JiujiUpgradeActivity
import com.ch999.upgrade.R
import com.ch999.upgrade.entity.UpdateBean

class NotificationUtil(private val context: Context) {
    private var builder: NotificationCompat.Builder? = null
    /**
     * The package name is used as the channel id, shared by the channel and every builder.
     */
    private val channelId: String by lazy { AppUtils.getAppPackageName() }

    /**
     * With a fixed id, notify always replaces the same entry and cancel always removes it.
     */
    private val notificationId = 100

    init {
        createNotificationChannel()
        createNotification()
    }

    /**
     * Channels exist only from API 26 (Android 8.0). Earlier versions skip this block and ignore
     * the channel id. IMPORTANCE_LOW shows updates without sound.
     */
    private fun createNotificationChannel() {
        // 通知管理通道触过8.0的api来创建

        //创建通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = "App更新"
            val description = "App更新"
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(channelId, name, importance)
            channel.description = description
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * The defaults describe a fresh entry at 0%. While isComplete is false there is no tap action
     * and no auto-cancel. When it is true, tapping opens the upgrade screen and dismisses the
     * entry.
     */
    fun notify(
        content: String = "下载进度",
        progress: Int = 0,
        isComplete: Boolean = false,
        installPath: String? = null,
        data: UpdateBean? = null
    ) {
        val AppNmae = AppUtil.getAppName(context)
        // Falls back to a fixed title when the app name cannot be read.
        val appName = AppNmae ?: "更新"
        builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.ic_update)
            .setContentTitle(appName)
            .setContentText(content)
            .setContentIntent(
                if (isComplete) createPendingIntent(
                    installPath, data
                ) else null
            )
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setProgress(100, progress, false)
            .setAutoCancel(isComplete)
        // builder was assigned just above, so this always posts.
        builder?.let {
            NotificationManagerCompat.from(context).notify(notificationId, it.build())
        }
    }


    /**
     * Removes id 100 whether or not notify has posted. builder is non-null after the check, so the
     * cancel always runs.
     */
    fun cancel() {
        if (builder == null) {
            builder = NotificationCompat.Builder(context, channelId)
        }
        builder?.let {
            NotificationManagerCompat.from(context).cancel(notificationId)
        }
    }


    /**
     * Uses request code 0 and FLAG_IMMUTABLE. Extras are added only when present, so with no path
     * the activity receives no install_path.
     */
    private fun createPendingIntent(
        installPath: String? = null,
        data: UpdateBean? = null
    ): PendingIntent {
        val resultIntent = Intent(context, JiujiUpgradeActivity::class.java).apply {
            if (!installPath.isNullOrEmpty()) putExtra("install_path", installPath)
            if (data != null) putExtra("update_data", data)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        return PendingIntent.getActivity(
            context, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun createNotification() {
    }

}
