/*
 * Supplies the client fields that filling reads for each event. Device and app details come from
 * Build, the package manager and the connectivity service. Each getter except sessionId works out
 * its value on every read, so network type and version reflect the moment of the event. Fields
 * that only the app knows return empty strings until a subclass overrides them.
 */
package com.ch999.lib.statistics.filler

import android.app.Application
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import com.ch999.lib.statistics.model.data.IStatisticsClientInfo
import com.ch999.lib.statistics.model.data.StatisticsData
import java.util.UUID

/**
 * Client fields the device itself knows (system, app version, model, network, session);
 * the app overrides the ones only it knows (uuid, user, city, tenant, product type).
 */
open class JiujiStatisticsClientInfo(private val application: Application) : IStatisticsClientInfo {

    /**
     * Empty by default; a subclass overrides this and the other empty fields.
     */
    override val uuid: String get() = ""
    override val osVersion: String get() = StatisticsData.OS_VERSION_PREFIX_ANDROID + Build.VERSION.RELEASE
    override val appVersion: String
        get() = runCatching {
            application.packageManager.getPackageInfo(application.packageName, 0).versionName
        }.getOrNull() ?: ""
    override val platform: String get() = StatisticsData.PLATFORM_ANDROID
    override val browser: String get() = StatisticsData.BROWSER_APP
    override val cityId: String get() = ""
    override val deviceName: String get() = "${Build.BRAND} ${Build.MODEL}"
    override val userId: String get() = ""
    override val gps: String get() = ""
    override val saasTenant: String get() = ""
    override val xtenant: String get() = ""
    override val productType: String get() = StatisticsData.PRODUCT_TYPE_JIUJI

    /** One session per process, 32 hex digits. */
    override val sessionId: String by lazy { UUID.randomUUID().toString().replace("-", "") }

    @Suppress("DEPRECATION")
    override val networkType: String
        get() {
            // If the connectivity service cannot be obtained, a fixed marker value is returned
            // rather than guessing.
            val manager = application.getSystemService(Application.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return StatisticsData.NETWORK_TYPE_NO_SYSTEM_SERVICE
            // A failure reading the active network, such as a missing permission, is treated the
            // same as having no active network.
            val info = runCatching { manager.activeNetworkInfo }.getOrNull()
                ?: return StatisticsData.NETWORK_TYPE_NO_ACTIVE
            if (!info.isConnected) return StatisticsData.NETWORK_TYPE_NOT_CONNECTED
            // A connected network that is neither Wi-Fi nor mobile reports the unknown-type prefix
            // followed by its numeric type.
            return when (info.type) {
                ConnectivityManager.TYPE_WIFI -> StatisticsData.NETWORK_TYPE_WIFI
                // Mobile subtypes are grouped by generation, with IWLAN counted as 4G. An unlisted
                // subtype reports the unknown-subtype prefix followed by its code, for example
                // prefix plus "99".
                ConnectivityManager.TYPE_MOBILE -> when (info.subtype) {
                    TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_GSM ->
                        StatisticsData.NETWORK_TYPE_2G
                    TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_TD_SCDMA -> StatisticsData.NETWORK_TYPE_3G
                    TelephonyManager.NETWORK_TYPE_LTE, TelephonyManager.NETWORK_TYPE_IWLAN -> StatisticsData.NETWORK_TYPE_4G
                    TelephonyManager.NETWORK_TYPE_NR -> StatisticsData.NETWORK_TYPE_5G
                    else -> StatisticsData.NETWORK_TYPE_UNKNOWN_SUBTYPE + info.subtype
                }
                else -> StatisticsData.NETWORK_TYPE_UNKNOWN_TYPE + info.type
            }
        }
}
