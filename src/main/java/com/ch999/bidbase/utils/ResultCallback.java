/*
 * Checks the raw JSON response before the generic callback uses it. It stores the whole JSON and
 * the code, prefers userMsg over msg, and returns either the marker
 * "error_msg_validate_onSuccess", a truncation marker, or a message string for GenericsCallback to
 * act on.
 */
package com.ch999.bidbase.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gardevex.baselib.http.callback.GenericsCallback;
import com.gardevex.baselib.http.callback.JsonGenericsSerializator;
import com.gardevex.mylib.Tools.Tools;

public abstract class ResultCallback<T> extends GenericsCallback<T> {
    private Context context;
    public ResultCallback(Context context, JsonGenericsSerializator serializator) {
        super(serializator);
        this.context = context;
    }

    @Override
    public String validateReponse(String response, int id) {
        JSONObject jsonObject = JSON.parseObject(response);
        // fastjson returns null for input such as an empty string, which is reported as non-JSON.
        if(jsonObject == null) return  "Response is not json data!!";
        setExtraData(jsonObject.toJSONString());
        if (jsonObject.containsKey("code")) {
            int code = jsonObject.getIntValue("code");
            setRequestCode(code);
            String data = jsonObject.getString("data");
            String msg = "";
            // Message choice: userMsg if non-empty, else msg, else "".
            if (Tools.isEmpty(jsonObject.getString("userMsg")) && Tools.isEmpty(jsonObject.getString("msg"))) {
                msg = "";
            } else if (Tools.isEmpty(jsonObject.getString("userMsg")) && !Tools.isEmpty(jsonObject.getString("msg"))) {
                msg = jsonObject.getString("msg");
            } else {
                msg = jsonObject.getString("userMsg");
            }

            // Code 1000 posts 1000 on RxBus for subscribers to handle. For a cached response this
            // branch is skipped, so the else branch returns msg because the code is non-zero.
            if (code == 1000 && !isCache()) {//重新登录
                RxBus.getInstance().send(1000);
                return msg;
            } else if (code == 1004) {//弹出对话框
                if (null != context && jsonObject.containsKey("dialog")){
                    BidUiTools.showDialogBeanMsgDerect(context, jsonObject.getString("dialog"));
                }
                return "error_msg_validate_onTruncated";
            } else {
                // Code 0 with empty data still succeeds and stores the message as validate data;
                // any other non-zero code returns the message as the error.
                if (code != 0 || TextUtils.isEmpty(data)) {
                    if (code == 0) {
                        setExtraMsg(msg);
                        setValidateData(msg);
                        return "error_msg_validate_onSuccess";
                    } else {
                        return msg;
                    }
                }
                setExtraMsg(msg);
                setValidateData(data);
            }
        }
        // A response without a "code" key passes as success with no validate data set.
        return "error_msg_validate_onSuccess";
    }
}
