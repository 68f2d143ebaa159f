/*
 * Carries one page of account records: currentPage and totalPage place the page, and details holds
 * its rows, whose fields are all text.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 账户明细：分页的收支记录
 */
public class AccountDetailBean {
    /**
     * Together with totalPage it shows how many pages remain; for example, currentPage 2 with
     * totalPage 5 leaves three, and equal values mean the last page.
     */
    private int currentPage;
    private int totalPage;
    /**
     * Null until set, which is distinct from an empty page.
     */
    private List<DetailsBean> details;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    public static class DetailsBean {
        private String kindName;
        private String comment;
        /**
         * Amounts stay strings, so they are shown exactly as delivered with no rounding; parse
         * them before doing arithmetic.
         */
        private String money;
        private String smoney;
        /**
         * The time is kept as text; nothing here parses it.
         */
        private String dtime;

        public String getKindName() {
            return kindName;
        }

        public void setKindName(String kindName) {
            this.kindName = kindName;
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

        public String getSmoney() {
            return smoney;
        }

        public void setSmoney(String smoney) {
            this.smoney = smoney;
        }

        public String getDtime() {
            return dtime;
        }

        public void setDtime(String dtime) {
            this.dtime = dtime;
        }
    }
}
