/*
 * Opens app routes through MDRouters, optionally with a Bundle of parameters and a request code.
 * The Any overload turns an object into a Bundle by way of JSON, then delegates to the Bundle or
 * plain overload. Every overload does nothing when `url` is null or empty.
 */
package com.ch999.bidbase.utils

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.GsonUtils
import com.gardevex.mylib.Routers.MDRouters
import org.json.JSONException
import org.json.JSONObject

object RouterOpenUtil {

    @Throws(JSONException::class)
    fun openUrl(context: Context?, url: String?, params: Any) {
        // `params` must serialize to a JSON object. A list or a bare string makes `JSONObject`
        // throw JSONException.
        val json = GsonUtils.toJson(params)
        val jObj = JSONObject(json)
        val keys = jObj.keys()
        val parameters = Bundle()
        while (keys.hasNext()) {
            val key = keys.next()
            val o = jObj[key]
            // Only Int and String keep their type. Other values are stored as their `toString`
            // text; for example, a Double 2.5 becomes "2.5" and a nested object becomes its JSON
            // text.
            if (o is Int) {
                parameters.putInt(key, o)
            } else if (o is String) {
                parameters.putString(key, o)
            } else {
                parameters.putString(key, o.toString())
            }
        }
        // An empty JSON object gives an empty Bundle, and the route opens without parameters.
        if (parameters.isEmpty) {
            openUrl(context, url)
        } else {
            openUrl(context, url, parameters)
        }
    }

    fun openUrl(context: Context?, url: String?, params: Bundle) {
        if (!url.isNullOrEmpty()) {
            MDRouters.Builder()
                .build(url)
                .bind(params)
                .create(context)
                .go()
        }
    }

    fun openUrl(context: Context?, url: String?) {
        if (!url.isNullOrEmpty()) {
            MDRouters.Builder()
                .build(url)
                .create(context)
                .go()
        }
    }

    /**
     * The requestCode overloads take an Activity, so the opened page can return a result to it.
     */
    fun openUrl(activity: Activity, url: String?, params: Bundle, requestCode: Int) {
        if (!url.isNullOrEmpty()) {
            MDRouters.Builder()
                .build(url)
                .requestCode(requestCode)
                .bind(params)
                .create(activity)
                .go()
        }
    }

    fun openUrl(activity: Activity, url: String?, requestCode: Int) {
        if (!url.isNullOrEmpty()) {
            MDRouters.Builder()
                .build(url)
                .requestCode(requestCode)
                .create(activity)
                .go()
        }
    }
}
