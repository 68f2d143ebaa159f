/*
 * Plain Serializable record of the signed-in user, so the whole object can be stored and read back
 * in one piece. Primitive fields default to 0 or false when missing; String fields and pwdFlag
 * default to null.
 */
package com.ch999.bidbase.data;

import java.io.Serializable;

/**
 * 登录用户信息，缓存在 MDCache 的 "newUserData" 下
 */
public class NewUserInfo implements Serializable {
    private int userId;
    private String userName;
    private String phoneNum;
    private String token;
    private String headPic;
    /**
     * Both flags default to false, so a record without them reads as not verified and no auto pay.
     */
    private boolean realNameVerified;
    private boolean autoPay;
    /**
     * This field is a boxed Integer, unlike userId, so it can be null. Unboxing it into an int
     * without a null check throws NullPointerException.
     */
    private Integer pwdFlag;
    private String pwdMsgTip;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public boolean isRealNameVerified() {
        return realNameVerified;
    }

    public void setRealNameVerified(boolean realNameVerified) {
        this.realNameVerified = realNameVerified;
    }

    public boolean isAutoPay() {
        return autoPay;
    }

    public void setAutoPay(boolean autoPay) {
        this.autoPay = autoPay;
    }

    public Integer getPwdFlag() {
        return pwdFlag;
    }

    public void setPwdFlag(Integer pwdFlag) {
        this.pwdFlag = pwdFlag;
    }

    public String getPwdMsgTip() {
        return pwdMsgTip;
    }

    public void setPwdMsgTip(String pwdMsgTip) {
        this.pwdMsgTip = pwdMsgTip;
    }
}
