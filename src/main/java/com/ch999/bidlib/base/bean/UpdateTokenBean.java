/*
 * Result of a token refresh: the new token string, and whether the account has passed real-name
 * verification, which defaults to false.
 */
package com.ch999.bidlib.base.bean;

/**
 * 刷新后的登录令牌
 */
public class UpdateTokenBean {
    private String token;
    private boolean realNameVerified;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isRealNameVerified() {
        return realNameVerified;
    }

    public void setRealNameVerified(boolean realNameVerified) {
        this.realNameVerified = realNameVerified;
    }
}
