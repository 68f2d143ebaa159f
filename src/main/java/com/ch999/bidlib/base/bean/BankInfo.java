/*
 * Pairs a bank id and name with a selected flag; all three are plain mutable fields, with bankId 0
 * and selected false until a setter runs.
 */
package com.ch999.bidlib.base.bean;

public class BankInfo {
    private int bankId;
    private String bankName;
    private boolean selected;

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
