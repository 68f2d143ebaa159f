/*
 * Holds one page of the auction hall list: page and totalPage place the page, and data holds its
 * sessions, each described by AuctionHallInfo with plain fields only.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 拍场大厅分页列表
 */
public class AuctionHallBean {
    /**
     * Together with totalPage it tells whether more pages exist; page 3 with totalPage 3 is the
     * last page.
     */
    private int page;
    private int totalPage;
    /**
     * Null until set; callers should treat that case apart from an empty list.
     */
    private List<AuctionHallInfo> data;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<AuctionHallInfo> getData() {
        return data;
    }

    public void setData(List<AuctionHallInfo> data) {
        this.data = data;
    }

    /**
     * Holds one session in the hall: its identity, display text and counters.
     */
    public static class AuctionHallInfo {
        private int id;
        private String batchno;
        private String title;
        private String img;
        private String kind;
        /**
         * count and quoteCount are ints while quoteTotal is a String, so quoteTotal needs parsing
         * before any arithmetic.
         */
        private int count;
        private int quoteCount;
        private String quoteTotal;
        /**
         * Start and end times stay text; nothing here parses or compares them.
         */
        private String starttime;
        private String endtime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBatchno() {
            return batchno;
        }

        public void setBatchno(String batchno) {
            this.batchno = batchno;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getQuoteCount() {
            return quoteCount;
        }

        public void setQuoteCount(int quoteCount) {
            this.quoteCount = quoteCount;
        }

        public String getQuoteTotal() {
            return quoteTotal;
        }

        public void setQuoteTotal(String quoteTotal) {
            this.quoteTotal = quoteTotal;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }
    }
}
