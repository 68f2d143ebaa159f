/*
 * Holds the values of a messaging sign-in signature, together with a group id and a list of
 * per-target message cutoffs. All of these are plain fields, read and written through getters and
 * setters.
 */
package com.ch999.bidbase.data;

import java.util.List;

public class JchatSignature {

    private String randomKey;
    private String randomStr;
    private String randomSign;
    private String signature;
    private String appkey;
    private String userName;
    /**
     * Kept as a String; nothing here parses it or checks its range.
     */
    private String timestamp;
    /**
     * Stays null until it is set, and getDeleteMsgBefore returns it as is. Callers must check for
     * null before iterating, unlike NewBrandBean.getProducts, which supplies an empty list.
     */
    private List<DeleteMsgBeforeBean> deleteMsgBefore;
    /**
     * This is a primitive long, so it reads 0 when it was never set, not null.
     */
    private long groupId;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public List<DeleteMsgBeforeBean> getDeleteMsgBefore() {
        return deleteMsgBefore;
    }


    public void setDeleteMsgBefore(List<DeleteMsgBeforeBean> deleteMsgBefore) {
        this.deleteMsgBefore = deleteMsgBefore;
    }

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

    /**
     * Prints under the label OaSignature and covers only the seven String fields; groupId and
     * deleteMsgBefore never appear in the output.
     */
    @Override
    public String toString() {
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

    /**
     * Static nested class, so instances need no enclosing JchatSignature. Both targetId and time
     * stay Strings and are not parsed here.
     */
    public static class DeleteMsgBeforeBean {

        private String targetId;
        private String time;

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
