/*
 * Mutable holder of seven string values, each with a plain getter and setter that store the
 * argument as given, with no validation or copying. Any field stays null until its setter is
 * called. The toString method writes all seven values, including signature, into one line of text.
 */
package com.ch999.imbid.entity;

public class OaSignature {

    private String randomKey;
    private String randomStr;
    private String randomSign;
    private String signature;
    private String appkey;
    private String userName;
    private String timestamp;

    public String getRandomKey() {
        return randomKey;
    }

    public void setRandomKey(String randomKey) {
        this.randomKey = randomKey;
    }

    public String getRandomStr() {
        return randomStr;
    }

    public void setRandomStr(String randomStr) {
        this.randomStr = randomStr;
    }

    public String getRandomSign() {
        return randomSign;
    }

    public void setRandomSign(String randomSign) {
        this.randomSign = randomSign;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' inside the quotes, because string concatenation turns a
        // null reference into the text null.
        return "OaSignature{" +
                "randomKey='" + randomKey + '\'' +
                ", randomStr='" + randomStr + '\'' +
                ", randomSign='" + randomSign + '\'' +
                ", signature='" + signature + '\'' +
                ", appkey='" + appkey + '\'' +
                ", userName='" + userName + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
