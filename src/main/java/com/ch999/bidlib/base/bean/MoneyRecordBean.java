/*
 * Holds one page of money records: page and totalPage give the position in a paged list, and data
 * carries the entries as RechargeInfo objects whose values are all strings. The class only stores
 * and returns what it is given, with no parsing, formatting or checks.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 充值/退款记录（分页）
 */
public class MoneyRecordBean {
    /**
     * page and totalPage are ints, so an unset object reports 0 for both rather than null.
     */
    private int page;
    private int totalPage;
    private List<RechargeInfo> data;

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

    public List<RechargeInfo> getData() {
        return data;
    }

    public void setData(List<RechargeInfo> data) {
        this.data = data;
    }

    public static class RechargeInfo {
        private String statename;
        private String dsc;
        /**
         * money, time and checktime are kept as text, so any arithmetic or date comparison needs
         * the caller to parse them first.
         */
        private String money;
        private String time;
        private String checktime;

        public String getStatename() {
            return statename;
        }

        public void setStatename(String statename) {
            this.statename = statename;
        }

        public String getDsc() {
            return dsc;
        }

        public void setDsc(String dsc) {
            this.dsc = dsc;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getChecktime() {
            return checktime;
        }

        public void setChecktime(String checktime) {
            this.checktime = checktime;
        }
    }
}
