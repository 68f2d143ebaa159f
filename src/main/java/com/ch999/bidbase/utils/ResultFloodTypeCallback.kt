/*
 * Base class for HTTP callbacks that checks a JSON envelope before the generic base class handles
 * it. `validateReponse` stores the JSON text in `extraData` and the code via `setRequestCode`,
 * then picks a message. It returns either that message or one of two marker strings. On code 0 it
 * also fills `validateData` and `extraMsg`.
 */
package com.ch999.bidbase.utils

import android.content.Context
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.gardevex.baselib.http.callback.GenericsFloodTypeCallback
import com.gardevex.mylib.Tools.Tools

abstract class ResultFloodTypeCallback<T>(var context: Context) :
    GenericsFloodTypeCallback<T>() {
    override fun validateReponse(response: String, id: Int): String {
        val jsonObject = JSON.parseObject(response)
        // A null parse result returns a fixed error text and leaves `extraData` unset.
        if (jsonObject == null) {
            return "Response is not json data!!"
        }
        extraData = jsonObject.toJSONString()
        if (jsonObject.containsKey("code")) {
            val code: Int = jsonObject.getIntValue("code")
            setRequestCode(code)
            val data = jsonObject.getString("data")
            // `userMsg` takes priority over `msg`. For example, `userMsg` "" with `msg` "fail"
            // gives "fail", and both empty gives "".
            val msg: String = if (Tools.isEmpty(jsonObject.getString("userMsg"))
                && Tools.isEmpty(jsonObject.getString("msg"))
            ) {
                ""
            } else if (Tools.isEmpty(jsonObject.getString("userMsg"))
                && !Tools.isEmpty(jsonObject.getString("msg"))
            ) {
                jsonObject.getString("msg")
            } else {
                jsonObject.getString("userMsg")
            }
            if (code == 1000) {
                // Code 1000 is sent on RxBus only for responses that are not from cache. The
                // message is returned either way.
                if (isCache()) {
                    return msg
                } else {
                    RxBus.getInstance().send(1000)
                    return msg
                }
            }
            if (code == 1004) {
                if (context != null) {
                    if (jsonObject.containsKey("dialog")) {
                        BidUiTools.showDialogBeanMsgDerect(
                            context,
                            jsonObject.getString("dialog")
                        )
                    }
                }
                // The dialog appears only when the payload has a `dialog` key, but the truncated
                // marker is returned regardless.
                return "error_msg_validate_onTruncated"
            }
            if (code == 0) {
                this.extraMsg = msg
                if (!TextUtils.isEmpty(data)) {
                    // For example, `{"code":0,"data":"","msg":"ok"}` sets `validateData` to "ok".
                    validateData = data
                } else {
                    // Without data, the message itself is passed on as the result
                    validateData = msg
                }
                return "error_msg_validate_onSuccess"
            } else {
                return msg
            }
        }
        // A response without a `code` key counts as success and leaves `validateData` untouched.
        return "error_msg_validate_onSuccess"
    }

}
