/*
 * Adds common headers to every outgoing request: Authorization, device name, app version,
 * platform, SDK level and a stored UUID. The token comes from the cached NewUserInfo when one
 * exists. Otherwise it comes from the older Authorization value in preferences.
 */
package com.ch999.bidbase.request

import android.app.Application
import com.blankj.utilcode.util.DeviceUtils
import com.ch999.bidbase.data.NewUserInfo
import com.ch999.lib.jiujihttp.interceptor.RequestInterceptor
import com.ch999.lib.jiujihttp.request.GenericRequest
import com.gardevex.cache.MDCache
import com.gardevex.mylib.Tools.Tools
import config.PreferencesProcess

class JiujiCommonRequestInterceptor(private val application: Application) : RequestInterceptor {

    private val appVersion by lazy {
        try {
            application.packageManager.getPackageInfo(application.packageName, 0).versionName
        } catch (e: Throwable) {
            ""
        }
    }

    private val systemVersion by lazy {
        "android/${android.os.Build.VERSION.RELEASE}"
    }

    private val platform by lazy {
        "Android/$appVersion"
    }

    private val model by lazy {
        android.os.Build.MODEL ?: ""
    }

    override fun intercept(request: GenericRequest<*>) {
        val mdCache =  MDCache(application)
        // The cache is read again on every request, so a login or logout applies to the next call
        // without rebuilding the interceptor.
        val newUserBean = mdCache.getObject("newUserData") as NewUserInfo?
        if (newUserBean != null) {//用新用户登录
            request.header("Authorization",newUserBean?.token);
        } else {//没有新用户登录时用旧用户取
            // An empty string is sent when no old token was saved.
            request.header( "Authorization",PreferencesProcess.getString("Authorization", ""));
        }
        request.header("devicename",android.os.Build.MANUFACTURER + " " + DeviceUtils.getModel())
        request.header("appversion","Android/"+ Tools.getVersionName(application))
        request.header("Platform","Android/"+ Tools.getVersionName(application))
        // This is the numeric SDK level, for example "33", not the release name.
        request.header("sysversion", android.os.Build.VERSION.SDK_INT.toString()+"")
        request.header("UUID", PreferencesProcess.getString("BID_UUID", ""))
    }
}
