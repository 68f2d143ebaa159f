/*
 * Wraps the list of refund reason tags, each an int id with its display text. The list is kept by
 * reference and is null when never set.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 退款原因标签
 */
public class RefrundReasonTagBean {
    private List<TagListBean> tagList;

    public List<TagListBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagListBean> tagList) {
        this.tagList = tagList;
    }

    public static class TagListBean {
        private int id;
        private String tag;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }
}
