/*
 * Checks a JSON response body before the base callback handles it: it extracts the payload and a
 * message, and it returns either the literal "error_msg_validate_onSuccess" for an accepted
 * response or a message text. Along the way it stores the full JSON with setExtraData, the status
 * with setRequestCode, the payload with setValidateData and the message with setExtraMsg. Two
 * shapes are read: a "code" field, where 0 is accepted, and a "stats" field, where 1 is accepted.
 * A body with neither field is accepted as is.
 */
package com.ch999.upgrade.remote;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.gardevex.baselib.http.callback.GenericsFloodTypeCallback;

public abstract class ResultCallback<T> extends GenericsFloodTypeCallback<T> {

    private Context context;
    public ResultCallback(Context context){
        this.context=context;
    }
	
	@Override
    public String validateReponse(String response, int id) {
        // Processing stops early when an Activity context is no longer alive; a non-Activity
        // context is never checked.
        if (context instanceof Activity && !ActivityUtils.isActivityAlive(context))
            return "请求数据的页面已关闭";//页面已销毁，不做后续处理

        String msg = "";
        String dataStr = response;//内容
        int code = 0;
        JSONObject jo = JSON.parseObject(response);
        if (jo == null) {
            return "Response is not json data!!";
        } else{
            setExtraData(jo.toJSONString());
        }
        // The payload comes from "data", then "result", then "Data", and the first key present
        // wins; a blank value falls back to the whole JSON text, and with none of these keys the
        // raw response is kept.
        if (jo.containsKey("data")) {
            dataStr = jo.getString("data");
            if (TextUtils.isEmpty(dataStr)) dataStr = jo.toJSONString();
        } else if (jo.containsKey("result")) {
            dataStr = jo.getString("result");
            if (TextUtils.isEmpty(dataStr)) dataStr = jo.toJSONString();
        } else if(jo.containsKey("Data")){//特殊情况
            dataStr = jo.getString("Data");
            if (TextUtils.isEmpty(dataStr)) dataStr = jo.toJSONString();
        }
        if (jo.containsKey("code")) {
            code = jo.getIntValue("code");
            setRequestCode(code);
            // userMsg wins over msg, and both blank give an empty message.
            if (TextUtils.isEmpty(jo.getString("userMsg")) && TextUtils.isEmpty(jo.getString("msg")))
                msg = "";
            else if (TextUtils.isEmpty(jo.getString("userMsg")) && !TextUtils.isEmpty(jo.getString("msg")))
                msg = jo.getString("msg");
            else msg = jo.getString("userMsg");
            if (code == 0 && !TextUtils.isEmpty(dataStr)) {
                setExtraMsg(msg);
                setValidateData(dataStr);
                return "error_msg_validate_onSuccess";
            } else if (code == 0) {
                setExtraMsg(msg);
                setValidateData(msg);
                return "error_msg_validate_onSuccess";
            } else {
                // A nonzero code returns the message, which is empty when neither field is set.
                return msg;
            }
        } else if (jo.containsKey("stats")) {
            code = jo.getIntValue("stats");
            setRequestCode(code);
            // With a "result" field, the result text is the payload when stats is 1 and the
            // returned message otherwise.
            if (jo.containsKey("result")) {
                if (code != 1)
                    return jo.getString("result");
                else {
                    setValidateData(dataStr);
                    return "error_msg_validate_onSuccess";
                }
            } else {
                msg = jo.getString("msg");
                if (!TextUtils.isEmpty(msg)) {
                    setExtraMsg(msg);
                } else{
                    // Without msg, the payload text becomes the message returned when the response
                    // is not accepted.
                    msg = dataStr;
                }
                if (code == 1 && !TextUtils.isEmpty(dataStr)) {
                    setValidateData(dataStr);
                    return "error_msg_validate_onSuccess";
                } else
                    return msg;
            }
        } else {
            // With neither code nor stats the response is accepted and no payload is set.
            return "error_msg_validate_onSuccess";
        }
    }
}
