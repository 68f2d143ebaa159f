/*
 * Fetches and checks an image slide captcha on a fixed validation host. Both methods read a
 * NewUserInfo from MDCache under "newUserData" and send its token. When no such object is cached,
 * they fall back to the "BID_UUID" preference, which defaults to empty. The check therefore
 * carries the same token as the fetch only if the cache and the preference stay unchanged between
 * the two calls. Each request is tagged with the context, so cancelling by that tag stops it.
 */
package com.ch999.bidlib.base.control

import android.content.Context

import com.ch999.bidbase.data.NewUserInfo
import com.ch999.bidbase.utils.ResultCallback
import com.ch999.commonModel.CaptchaImgData
import com.gardevex.baselib.http.OkHttpUtils
import com.gardevex.cache.MDCache

import config.PreferencesProcess

class SwipeCaptchaControl {

    fun getCaptchaCode(context: Context?, resultCallback: ResultCallback<CaptchaImgData?>?) {
        // A null context throws here, and a null resultCallback throws later at execute().
        val cache = MDCache(context!!)
        val newUserInfo: NewUserInfo? = when (val cacheData = cache.getObject("newUserData")) {
            is NewUserInfo -> cacheData
            else -> null
        }
        OkHttpUtils().post().url("https://m.vendor.example/validation/api/image/getCode")
            .param("spec", "300*200")
            .param(
                "token",
                newUserInfo?.token ?: PreferencesProcess.getString("BID_UUID", "")
            )
            .tag(context)
            .build()
            .execute(resultCallback!!)
    }

    /**
     * The point is sent as an Int parameter, while timeDiff is turned into a string by
     * concatenation, e.g. 1532 becomes "1532".
     */
    fun checkCaptchaCode(context: Context?, point: Int, timeDiff: Long, timeEvent: String, resultCallback: ResultCallback<String?>?) {
        val cache = MDCache(context!!)
        val newUserInfo: NewUserInfo? = when (val cacheData = cache.getObject("newUserData")) {
            is NewUserInfo -> cacheData
            else -> null
        }
        OkHttpUtils().post()
            .url("https://m.vendor.example/validation/api/image/check")
            .param("point", point)
            .param("timeDiff", "" + timeDiff)
            .param("timeEvent", timeEvent)
            .param(
                "token",
                newUserInfo?.token ?: PreferencesProcess.getString("BID_UUID", "")
            )
            .tag(context)
            .build()
            .execute(resultCallback!!)
    }

}
