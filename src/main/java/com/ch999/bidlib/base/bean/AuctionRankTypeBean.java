/*
 * Holds one ranking filter option as a label string and a select flag, both mutable, with select
 * false until set.
 */
package com.ch999.bidlib.base.bean;

/**
 * 拍卖排行筛选项
 */
public class AuctionRankTypeBean {
    private String typeStr;
    private boolean select;

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
