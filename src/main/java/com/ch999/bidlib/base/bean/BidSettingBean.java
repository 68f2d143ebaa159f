/*
 * Describes a settings entry with title, description and link, and nests entries of the same type
 * through children, so one instance can be the root of a tree of any depth.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 设置页条目（可带子条目）
 */
public class BidSettingBean {
    private String title;
    private String description;
    private String link;
    /**
     * Null or empty both leave this entry with no sub-entries; the class treats neither case
     * specially.
     */
    private List<BidSettingBean> children;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<BidSettingBean> getChildren() {
        return children;
    }

    public void setChildren(List<BidSettingBean> children) {
        this.children = children;
    }
}
