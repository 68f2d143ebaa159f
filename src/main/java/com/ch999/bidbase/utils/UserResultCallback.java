/*
 * Checks a JSON response body before it is deserialised and records its code, message and raw text
 * on the base callback. It returns a string that stands for the outcome: the success marker, the
 * truncated marker, or a message from the server.
 */
package com.ch999.bidbase.utils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardevex.baselib.http.callback.GenericsCallback;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.mylib.Tools.Tools;

public abstract class UserResultCallback<T> extends GenericsCallback<T> {
    private Context context;

    public UserResultCallback(Context context, JsonGenericsSerializator serializator) {
        super(serializator);
        this.context = context;
    }

    @Override
    public String validateReponse(String response, int id) {
        JSONObject obj = JSON.parseObject(response);
        if (obj == null) {
            return "Response is not json data!!";
        }
        // Stored before the code check, so even a response without a code keeps its JSON text.
        setExtraData(obj.toJSONString());
        if (!obj.containsKey("code")) {
            return "error_msg_validate_onSuccess";
        }

        int resultCode = obj.getIntValue("code");
        setRequestCode(resultCode);
        obj.getString("data");
        // userMsg is preferred. msg is used only when userMsg is empty and msg is not, and the
        // result stays empty when both are empty.
        String resultMsg = "";
        if (!Tools.isEmpty(obj.getString("userMsg")) || !Tools.isEmpty(obj.getString("msg"))) {
            if (Tools.isEmpty(obj.getString("userMsg")) && !Tools.isEmpty(obj.getString("msg"))) {
                resultMsg = obj.getString("msg");
            } else {
                resultMsg = obj.getString("userMsg");
            }
        }

        // A live code 1000 is broadcast as 1000 on RxBus. A cached 1000 skips the broadcast and
        // falls to the last branch, which returns the message.
        if (resultCode == 1000 && !isCache()) {
            RxBus.getInstance().send(1000);
            return resultMsg;
        } else if (resultCode == 1004) {
            // The server-supplied dialog is shown only when a Context was given.
            if (context!=null && obj.containsKey("dialog")) {
                BidUiTools.showDialogBeanMsgDerect(context, obj.getString("dialog"));
            }
            return "error_msg_validate_onTruncated";
        } else if (resultCode == 2000 || resultCode ==  0) {
            // Codes 2000 and 0 count as success, and the raw response is kept as the validated
            // data.
            setExtraMsg(resultMsg);
            setValidateData(response);
            return "error_msg_validate_onSuccess";
        } else {
            return resultMsg;
        }
    }
}
