/*
 * Builds one ACTION_VIEW intent for the apk and starts it.
 */
package com.ch999.upgrade.util

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File

/**
 * Opens the system installer for a downloaded apk; from Android 7 the file is handed over through
 * the FileProvider declared in the manifest (authority "<package>.upgrade.fileprovider").
 */
object InstallUtil {
    @JvmStatic
    fun installApp(apkFile: File, context: Context) {
        // A missing file returns without starting anything or reporting it.
        if (!apkFile.exists()) return
        // NEW_TASK lets the call come from a non-Activity context such as a service.
        val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The read grant lets the installer open the content Uri; from Android 7 a file Uri
            // sent to another app is refused.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            FileProvider.getUriForFile(context, context.packageName + ".upgrade.fileprovider", apkFile)
        } else {
            android.net.Uri.fromFile(apkFile)
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }
}
