/*
 * Holds bankname, bankcard, bankuser, bg and icon, all strings that start null and that the
 * setters store unchanged.
 */
package com.ch999.bidlib.base.bean;

/**
 * 拍卖账户绑定的银行卡
 */
public class BidBankCardBean {
    private String bankname;
    private String bankcard;
    private String bankuser;
    /**
     * bg is stored and returned as given; the class applies no format or default to it.
     */
    private String bg;
    private String icon;

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBankcard() {
        return bankcard;
    }

    public void setBankcard(String bankcard) {
        this.bankcard = bankcard;
    }

    public String getBankuser() {
        return bankuser;
    }

    public void setBankuser(String bankuser) {
        this.bankuser = bankuser;
    }

    public String getBg() {
        return bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
