/*
 * Turns the map returned by the payment call into three string fields.
 */
package com.ch999.bidlib.base.bean;

import android.text.TextUtils;
import java.util.Map;

/**
 * 支付宝 app 支付的回调结果（resultStatus、result、memo）
 */
public class AliPayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * Copies only the keys resultStatus, result and memo and ignores other keys; a missing key or
     * a null map leaves the field null. TextUtils.equals is null-safe, so a null key does not
     * throw.
     */
    public AliPayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
