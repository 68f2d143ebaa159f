/*
 * Runs an APK download in a started service. The start intent carries an UpdateBean under "data",
 * and its url is fetched into a fixed file in the app's external "apk" directory.
 * FileDownloadUtils reports to a listener, which mirrors progress in a notification through
 * NotificationUtil and keeps UpgradeUtil.downloadBackgroundIng true from start until completion or
 * failure. On completion it saves the version name and path through UpgradeSpUtil and opens the
 * upgrade activity to install. On failure it removes the notification and reopens that activity
 * with a retry label.
 */
package com.ch999.upgrade.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import android.util.Patterns
import android.webkit.URLUtil

import com.ch999.upgrade.JiujiUpgradeActivity
import com.ch999.upgrade.R
import com.ch999.upgrade.UpgradeSpUtil
import com.ch999.upgrade.UpgradeUtil
import com.ch999.upgrade.download.FileDownloadUtils
import com.ch999.upgrade.entity.UpdateBean
import com.ch999.upgrade.entity.UpdateVersionData
import com.ch999.upgrade.util.NotificationUtil

import java.io.File
import java.math.BigDecimal
import java.util.Locale

/**
 * @Description: apk 下载服务
 */
class ApkDownloadService : Service() {
    /**
     * Replaced on every start command and read by the listener callbacks when they finish, so a
     * new start before completion changes the data they report.
     */
    private var updateData: UpdateBean? = null
    /**
     * Created lazily on first use, when the service Context is ready, because NotificationUtil
     * registers its channel in its constructor.
     */
    private val notificationUtil by lazy {
        NotificationUtil(this)
    }

    /**
     * An intent without an UpdateBean, or one whose url is null, starts nothing. The return value
     * is Service's default.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        updateData = intent?.getSerializableExtra("data") as? UpdateBean
        updateData?.url?.let {
            downloadApk(it)
        }
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Returns a plain Binder with no interface, so a bound client gets nothing to call.
     */
    override fun onBind(intent: Intent?): IBinder {
        return Binder()
    }

    private fun downloadApk(url: String?) {
        if (url == null) {
            return
        }
        // The directory is app-specific external storage and is created if it is missing.
        val path = getExternalFilesDir("apk")
        if (path?.exists() == false) {
            path.mkdirs()
        }
        // The file name is always the same, so any earlier file is deleted first and each download
        // starts from byte 0.
        val fileName = "${path?.path}/jiuji_app.apk"
        val file = File(fileName)
        if (file.exists()) {
            file.delete()
        }
        // Both URLUtil and Patterns.WEB_URL must accept the url. Otherwise nothing is downloaded
        // and no notification appears.
        if (isValidUrl(url)) {
            FileDownloadUtils.download(url,
                object : FileDownloadUtils.DownloadListener {
                    // Total size reported by start() and used as the divisor in loading(). It is 0
                    // until start() runs.
                    var totalLength: Long = 0L
                    override fun start(max: Long) {
                        totalLength = max
                        UpgradeUtil.downloadBackgroundIng = true
                    }

                    override fun loading(downloadBytes: Long) {
                        // Locale.US keeps a dot as the decimal separator so BigDecimal can parse
                        // the text. For example, 2 of 3 bytes gives "66.67", rounded half up to
                        // 67; 512 of 2048 gives "25.00" and 25.
                        val process = String.format(
                            Locale.US, "%.2f", downloadBytes.toFloat() / totalLength * 100
                        )
                        val progress = BigDecimal(process)
                            .setScale(0, BigDecimal.ROUND_HALF_UP).toInt()
                        notificationUtil.notify(
                            content = "下载进度：$process%",
                            progress = progress,
                        )
                    }

                    // The order is: record the downloaded version, open the install screen, then
                    // turn the notification into a tappable, auto-cancelling entry that carries
                    // the same path and data.
                    override fun complete(path: String?) {
                        //下载完成安装新版本
                        UpgradeSpUtil.saveInstallApkVersion(
                            UpdateVersionData(
                                versionName = updateData?.versionName, filePath = path
                            )
                        )
                        openInstallPage(path)
                        notificationUtil.notify(
                            content = getString(R.string.app_to_install),
                            progress = 100,
                            isComplete = true,
                            installPath = path,
                            data = updateData
                        )
                        // Cleared only after every completion step above has run.
                        UpgradeUtil.downloadBackgroundIng = false
                    }

                    // Removes the progress notification and sends the user back to the upgrade
                    // screen with the retry-download button text.
                    override fun fail(msg: String?) {
                        Log.e("TAG", "fail:$msg")
                        notificationUtil.cancel()
                        openDownloadPage()
                        UpgradeUtil.downloadBackgroundIng = false
                    }
                }, file, 0L
            )
        }
    }

    /**
     * Null or blank strings are rejected before the two platform checks.
     */
    private fun isValidUrl(urlStr: String?): Boolean {
        if (urlStr.isNullOrBlank()) {
            return false
        }
        return URLUtil.isValidUrl(urlStr) && Patterns.WEB_URL.matcher(urlStr).matches()
    }

    /**
     * Does nothing when the downloader gives no path. FLAG_ACTIVITY_NEW_TASK is required because
     * the activity is started from a Service context.
     */
    private fun openInstallPage(installPath: String?) {
        if (installPath == null) return
        val intent = Intent(this, JiujiUpgradeActivity::class.java).apply {
            putExtra("install_path", installPath)
            putExtra("update_data", updateData)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }

    /**
     * Passes confirm_text so the activity shows the retry label. No install_path is passed here.
     */
    private fun openDownloadPage() {
        val intent = Intent(this, JiujiUpgradeActivity::class.java).apply {
            putExtra("confirm_text", getString(R.string.app_download_fail_download))
            putExtra("update_data", updateData)
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(intent)
    }
}
