/*
 * Holds the batches of one hall sub-list; each BatchVOListBean carries a name, a product count,
 * two status codes, a start time, a countdown and three price strings.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 拍场大厅子列表
 */
public class AuctionHallListBean {
    /**
     * Null until set.
     */
    private List<BatchVOListBean> batchVOList;

    public List<BatchVOListBean> getBatchVOList() {
        return batchVOList;
    }

    public void setBatchVOList(List<BatchVOListBean> batchVOList) {
        this.batchVOList = batchVOList;
    }

    public static class BatchVOListBean {
        private String batchName;
        private int productNum;
        /**
         * auctionType and state are numeric codes whose values are not listed here; compare them
         * as ints.
         */
        private int auctionType;
        private int state;
        private String startTime;
        /**
         * The countdown is a String; to tick it, a caller must parse it first, and nothing here
         * fixes its unit.
         */
        private String countdown;
        /**
         * Prices are strings that keep the exact text delivered; parse them before comparing,
         * because as text "100" sorts before "99".
         */
        private String startPrice;
        private String lowestPrice;
        private String highestPrice;

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
        }

        public int getProductNum() {
            return productNum;
        }

        public void setProductNum(int productNum) {
            this.productNum = productNum;
        }

        public int getAuctionType() {
            return auctionType;
        }

        public void setAuctionType(int auctionType) {
            this.auctionType = auctionType;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getCountdown() {
            return countdown;
        }

        public void setCountdown(String countdown) {
            this.countdown = countdown;
        }

        public String getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(String startPrice) {
            this.startPrice = startPrice;
        }

        public String getLowestPrice() {
            return lowestPrice;
        }

        public void setLowestPrice(String lowestPrice) {
            this.lowestPrice = lowestPrice;
        }

        public String getHighestPrice() {
            return highestPrice;
        }

        public void setHighestPrice(String highestPrice) {
            this.highestPrice = highestPrice;
        }
    }
}
