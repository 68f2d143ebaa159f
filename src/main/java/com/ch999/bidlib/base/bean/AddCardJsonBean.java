/*
 * Holds the card fields submitted when a card is saved; all of them come in through the
 * constructor, and the setters allow edits before sending.
 */
package com.ch999.bidlib.base.bean;

/**
 * 添加/修改银行卡时提交的 JSON（id 为空表示新增）
 */
public class AddCardJsonBean {
    private String cardNo;
    private int bankId;
    private String id;
    private String accountName;
    private int bindType;

    /**
     * Argument order matters: cardNo, id and accountName are all Strings, so swapping two of them
     * still compiles.
     */
    public AddCardJsonBean(String cardNo, int bankId, String id, String accountName, int bindType) {
        this.cardNo = cardNo;
        this.bankId = bankId;
        this.id = id;
        this.accountName = accountName;
        this.bindType = bindType;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public int getBindType() {
        return bindType;
    }

    public void setBindType(int bindType) {
        this.bindType = bindType;
    }
}
