/*
 * Holds one account balance record, with id, balance, phone, creation time and update time as
 * strings and payVerifyType as an int. The class only stores and returns these values.
 */
package com.ch999.bidlib.base.bean;

/**
 * 账户余额信息
 */
public class NewBalanceInfo {
    private String id;
    /**
     * balance is text, so it must be parsed before any arithmetic, and an unset object returns
     * null.
     */
    private String balance;
    private String phone;
    private String createTime;
    private String updateTime;
    /**
     * payVerifyType defaults to 0 when never set; this class defines no meaning for its values.
     */
    private int payVerifyType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getPayVerifyType() {
        return payVerifyType;
    }

    public void setPayVerifyType(int payVerifyType) {
        this.payVerifyType = payVerifyType;
    }
}
