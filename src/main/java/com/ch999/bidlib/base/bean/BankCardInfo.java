/*
 * Holds one bank card as mutable fields: ids, bank and account names, card number, display images,
 * status integers, a phone and a selection flag. Every getter returns the stored value and every
 * setter overwrites it without checks, so numeric fields read 0 and strings read null until set.
 */
package com.ch999.bidlib.base.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java serialization; with no serialVersionUID
 * declared, the runtime derives one from the class members, so adding, removing or renaming a
 * field makes earlier serialized instances fail to read back.
 */
public class BankCardInfo implements Serializable {
    private int bankId;
    private String bank;
    private String cardNo;
    private String accountName;
    private int bankAccountType;
    private String backgroundPic;
    private String icon;
    private int cardCheck;
    private int bindStatus;
    private String userPhone;
    /**
     * selcted is a primitive flag, so it starts false, and its field name is part of the
     * serialized form.
     */
    private boolean selcted;

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getBankAccountType() {
        return bankAccountType;
    }

    public void setBankAccountType(int bankAccountType) {
        this.bankAccountType = bankAccountType;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public void setBackgroundPic(String backgroundPic) {
        this.backgroundPic = backgroundPic;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getCardCheck() {
        return cardCheck;
    }

    public void setCardCheck(int cardCheck) {
        this.cardCheck = cardCheck;
    }

    public int getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(int bindStatus) {
        this.bindStatus = bindStatus;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public boolean isSelcted() {
        return selcted;
    }

    public void setSelcted(boolean selcted) {
        this.selcted = selcted;
    }
}
