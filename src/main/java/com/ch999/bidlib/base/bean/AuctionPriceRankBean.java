/*
 * Holds the bid ranking as a list of RanklistBean rows, each with a rank, a name, a time and a
 * price.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 出价排行
 */
public class AuctionPriceRankBean {
    private List<RanklistBean> ranklist;

    public List<RanklistBean> getRanklist() {
        return ranklist;
    }

    public void setRanklist(List<RanklistBean> ranklist) {
        this.ranklist = ranklist;
    }

    public static class RanklistBean {
        /**
         * rank is an int and can order rows directly; price is a String, so sorting by price needs
         * parsing first, because as text "1200" sorts before "900".
         */
        private int rank;
        private String auctionname;
        private String dtime;
        private String price;

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public String getAuctionname() {
            return auctionname;
        }

        public void setAuctionname(String auctionname) {
            this.auctionname = auctionname;
        }

        public String getDtime() {
            return dtime;
        }

        public void setDtime(String dtime) {
            this.dtime = dtime;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
