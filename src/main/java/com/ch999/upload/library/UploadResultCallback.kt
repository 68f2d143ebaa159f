/*
 * Parses an upload response string as JSON and records its parts on the GenericsCallback base
 * through setExtraData, setRequestCode, setExtraMsg and setValidateData. validateReponse returns
 * the marker "error_msg_validate_onSuccess" on success. Otherwise it returns a fixed error text or
 * the response's message.
 */
package com.ch999.upload.library

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.gardevex.baselib.http.callback.GenericsCallback
import com.gardevex.baselib.http.callback.JsonGenericsSerializator

abstract class UploadResultCallback<T>(context: Context?, jsonGenericsSerializator: JsonGenericsSerializator?) : GenericsCallback<T>(jsonGenericsSerializator!!) {
    private val context: Context?

    override fun validateReponse(response: String, id: Int): String? {
        var jsonObject: JSONObject?
        try {
            // A parse exception is caught so that a non-JSON body reaches the null check below
            // instead of escaping.
            jsonObject = JSON.parseObject(response)
        } catch (e: Exception) {
            e.printStackTrace()
            jsonObject = null
        }
        if (jsonObject == null) {
            Log.e("JiujiUploadUtils", "Response is not json data->$response")
            return "数据解析出错，请稍后再试"
        }
        val jsonString = jsonObject.toJSONString()
        setExtraData(jsonString)
        var validateData: String? = null
        if (jsonObject.containsKey("data")) {
            validateData = jsonObject.getString("data")
            // A missing or empty "data" value falls back to the whole JSON text, so validateData
            // is non-null whenever the "data" key exists.
            if (TextUtils.isEmpty(validateData)) {
                validateData = jsonObject.toJSONString()
            }
        }
        if (jsonObject.containsKey("code")) {
            val code = jsonObject.getIntValue("code")
            setRequestCode(code)
            var userMsg = jsonObject.getString("userMsg")
            if (TextUtils.isEmpty(userMsg)) {
                userMsg = jsonObject.getString("msg")
            }
            setExtraMsg(userMsg)
            // For example {"code":0} without a "data" key still returns userMsg, which may be
            // null.
            if (code == 0 || code == 2004) {
                if (validateData != null) {
                    setValidateData(validateData)
                    return "error_msg_validate_onSuccess"
                }
            }
            return userMsg
        }
        // Without a "code" key the response counts as success, and setValidateData is never
        // called.
        return "error_msg_validate_onSuccess"
    }

    init {
        this.context = context
    }
}
