/*
 * Pairs a display name with a link string; both start null and the setters store them without
 * checks.
 */
package com.ch999.bidlib.base.bean;

/**
 * 搜索联想的拍品
 */
public class BidSearchProductBean {
    private String name;
    private String link;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
