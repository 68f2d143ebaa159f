/*
 * Describes one way to recharge: an int type code, display name, image, fee rate, remark and
 * whether it is the default choice. No getter or setter transforms its value.
 */
package com.ch999.bidlib.base.bean;

/**
 * 充值方式
 */
public class RechargeTypesBean {
    private int type;
    private String name;
    private String img;
    /**
     * Stored as given; this class never converts it to a percentage or applies it to an amount.
     */
    private double feeRate;
    private String remark;
    private boolean isDefault;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public double getFeeRate() {
        return feeRate;
    }

    public void setFeeRate(double feeRate) {
        this.feeRate = feeRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
