/*
 * Flat mutable record of one default entry: id and numbers as strings, an amount string, a numeric
 * status with a separate description, a type description, a phone and two time strings. Each
 * getter returns the field as last set, with no validation or conversion.
 */
package com.ch999.bidlib.base.bean;

/**
 * 违约单
 */
public class BuyerDefaultBean {
    private String id;
    private String orderNo;
    private String violationNo;
    private String violationAmount;
    /**
     * status is an int and statusDes a separate string; setting one does not update the other, so
     * nothing here keeps them in agreement.
     */
    private int status;
    private String statusDes;
    private String typeDes;
    private String phone;
    /**
     * createTime and updateTime are plain strings; the bean neither parses nor compares them.
     */
    private String createTime;
    private String updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getViolationNo() {
        return violationNo;
    }

    public void setViolationNo(String violationNo) {
        this.violationNo = violationNo;
    }

    public String getViolationAmount() {
        return violationAmount;
    }

    public void setViolationAmount(String violationAmount) {
        this.violationAmount = violationAmount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusDes() {
        return statusDes;
    }

    public void setStatusDes(String statusDes) {
        this.statusDes = statusDes;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public void setTypeDes(String typeDes) {
        this.typeDes = typeDes;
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
}
