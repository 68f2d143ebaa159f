/*
 * Holds one page of fixed-price listings: the current page number, the page count and the records
 * on that page, each record being title, level, content, priceStr and link strings.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 首页一口价商品（分页）
 */
public class HomeOnePriceBean {
    /**
     * current and pages are independent ints; nothing here keeps current within 1 to pages, and
     * both read 0 until set.
     */
    private int current;
    private int pages;
    /**
     * Null until setRecords runs; the getter hands back the stored list itself.
     */
    private List<RecordsBean> records;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String title;
        private String level;
        private String content;
        /**
         * priceStr is text; the bean does no parsing or arithmetic on it.
         */
        private String priceStr;
        private String link;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getPriceStr() {
            return priceStr;
        }

        public void setPriceStr(String priceStr) {
            this.priceStr = priceStr;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
