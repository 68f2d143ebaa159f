/*
 * Holds past auction batches as a list of RecordsBean, each with a name, a status code, a price
 * and product counts.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 拍卖历史（分页）
 */
public class AuctionHistoryBean {
    /**
     * Null until set.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    public static class RecordsBean {
        private String batchName;
        /**
         * Numeric status code; its values are not defined here.
         */
        private int batchStatus;
        private String price;
        /**
         * totalProductNum is a number for logic, while the two Des fields are ready-made text;
         * they are set separately, so nothing here keeps them in agreement.
         */
        private int totalProductNum;
        private String totalProductNumDes;
        private String myDelProductNumDes;

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public int getBatchStatus() {
            return batchStatus;
        }

        public void setBatchStatus(int batchStatus) {
            this.batchStatus = batchStatus;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getTotalProductNum() {
            return totalProductNum;
        }

        public void setTotalProductNum(int totalProductNum) {
            this.totalProductNum = totalProductNum;
        }

        public String getTotalProductNumDes() {
            return totalProductNumDes;
        }

        public void setTotalProductNumDes(String totalProductNumDes) {
            this.totalProductNumDes = totalProductNumDes;
        }

        public String getMyDelProductNumDes() {
            return myDelProductNumDes;
        }

        public void setMyDelProductNumDes(String myDelProductNumDes) {
            this.myDelProductNumDes = myDelProductNumDes;
        }
    }
}
