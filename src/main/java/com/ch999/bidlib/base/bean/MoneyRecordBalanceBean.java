/*
 * Holds one page of balance records: page, totalpage and a list of DataBean rows with kind,
 * comment, money and dtime strings.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 余额变动记录（分页）
 */
public class MoneyRecordBalanceBean {
    /**
     * page and totalpage are independent ints that read 0 until set; nothing checks page against
     * totalpage, so page 4 with totalpage 3 is stored as given.
     */
    private int page;
    private int totalpage;
    private List<DataBean> data;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String kind;
        private String comment;
        /**
         * money and dtime are strings, so sign, decimals and time format are whatever the setter
         * received.
         */
        private String money;
        private String dtime;

        public String getKind() {
            return kind;
        }

        public void setKind(String kind) {
            this.kind = kind;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getDtime() {
            return dtime;
        }

        public void setDtime(String dtime) {
            this.dtime = dtime;
        }
    }
}
