/*
 * Search results for auction items nest three levels. The outer bean holds productDetailVOPage,
 * which holds the current page number and its records. Each record describes one item with its
 * prices, status codes and a ButtonBean that styles its action button. Reading a record needs a
 * null check at each level, since any of them can be unset.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 综合搜索的拍品分页
 */
public class AuctionProductBean {
    /**
     * Null until set; check it before reaching records.
     */
    private ProductDetailVOPageBean productDetailVOPage;

    public ProductDetailVOPageBean getProductDetailVOPage() {
        return productDetailVOPage;
    }

    public void setProductDetailVOPage(ProductDetailVOPageBean productDetailVOPage) {
        this.productDetailVOPage = productDetailVOPage;
    }

    public static class ProductDetailVOPageBean {
        /**
         * Current page number only; there is no total here, so the end of paging cannot be told
         * from this object alone.
         */
        private int current;
        /**
         * May be null or empty.
         */
        private List<RecordsBean> records;

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {
            /**
             * productId and goodId are separate ints, and neither is derived from the other here.
             */
            private int productId;
            private int goodId;
            private String name;
            private String level;
            private String des;
            private String image;
            /**
             * auctionType is a code and auctionTypeName is its text; they are set separately, so
             * nothing here keeps them consistent.
             */
            private int auctionType;
            private String auctionTypeName;
            /**
             * displayType, productState, joinFlag, joinType and resultType are numeric codes with
             * no values defined in this class; an unset code reads as 0, which cannot be told
             * apart from a real 0.
             */
            private int displayType;
            private int productState;
            private int joinFlag;
            private int joinType;
            private int resultType;
            private String reason;
            /**
             * Prices come as strings; each offer has a plain field and a Str field set
             * independently, so when building a record by hand, both must be filled.
             */
            private String advisePrice;
            private String startPriceStr;
            private String onePriceStr;
            private String currentProductHighestOffer;
            private String currentProductHighestOfferStr;
            private String currentUserHighestOffer;
            private String currentUserHighestOfferStr;
            /**
             * Styling for the item's button; null until set.
             */
            private ButtonBean button;

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getGoodId() {
                return goodId;
            }

            public void setGoodId(int goodId) {
                this.goodId = goodId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getAuctionType() {
                return auctionType;
            }

            public void setAuctionType(int auctionType) {
                this.auctionType = auctionType;
            }

            public String getAuctionTypeName() {
                return auctionTypeName;
            }

            public void setAuctionTypeName(String auctionTypeName) {
                this.auctionTypeName = auctionTypeName;
            }

            public int getDisplayType() {
                return displayType;
            }

            public void setDisplayType(int displayType) {
                this.displayType = displayType;
            }

            public int getProductState() {
                return productState;
            }

            public void setProductState(int productState) {
                this.productState = productState;
            }

            public int getJoinFlag() {
                return joinFlag;
            }

            public void setJoinFlag(int joinFlag) {
                this.joinFlag = joinFlag;
            }

            public int getJoinType() {
                return joinType;
            }

            public void setJoinType(int joinType) {
                this.joinType = joinType;
            }

            public int getResultType() {
                return resultType;
            }

            public void setResultType(int resultType) {
                this.resultType = resultType;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getAdvisePrice() {
                return advisePrice;
            }

            public void setAdvisePrice(String advisePrice) {
                this.advisePrice = advisePrice;
            }

            public String getStartPriceStr() {
                return startPriceStr;
            }

            public void setStartPriceStr(String startPriceStr) {
                this.startPriceStr = startPriceStr;
            }

            public String getOnePriceStr() {
                return onePriceStr;
            }

            public void setOnePriceStr(String onePriceStr) {
                this.onePriceStr = onePriceStr;
            }

            public String getCurrentProductHighestOffer() {
                return currentProductHighestOffer;
            }

            public void setCurrentProductHighestOffer(String currentProductHighestOffer) {
                this.currentProductHighestOffer = currentProductHighestOffer;
            }

            public String getCurrentProductHighestOfferStr() {
                return currentProductHighestOfferStr;
            }

            public void setCurrentProductHighestOfferStr(String currentProductHighestOfferStr) {
                this.currentProductHighestOfferStr = currentProductHighestOfferStr;
            }

            public String getCurrentUserHighestOffer() {
                return currentUserHighestOffer;
            }

            public void setCurrentUserHighestOffer(String currentUserHighestOffer) {
                this.currentUserHighestOffer = currentUserHighestOffer;
            }

            public String getCurrentUserHighestOfferStr() {
                return currentUserHighestOfferStr;
            }

            public void setCurrentUserHighestOfferStr(String currentUserHighestOfferStr) {
                this.currentUserHighestOfferStr = currentUserHighestOfferStr;
            }

            public ButtonBean getButton() {
                return button;
            }

            public void setButton(ButtonBean button) {
                this.button = button;
            }

            public static class ButtonBean {
                /**
                 * backgroundColor holds one value and backgroundColors holds a list; which one
                 * applies is decided by the caller, and both must be turned into color ints with
                 * null handled.
                 */
                private String backgroundColor;
                private List<String> backgroundColors;
                /**
                 * The text color is a string too; converting it with
                 * android.graphics.Color.parseColor throws on text it cannot read.
                 */
                private String textColor;
                private String text;

                public String getBackgroundColor() {
                    return backgroundColor;
                }

                public void setBackgroundColor(String backgroundColor) {
                    this.backgroundColor = backgroundColor;
                }

                public List<String> getBackgroundColors() {
                    return backgroundColors;
                }

                public void setBackgroundColors(List<String> backgroundColors) {
                    this.backgroundColors = backgroundColors;
                }

                public String getTextColor() {
                    return textColor;
                }

                public void setTextColor(String textColor) {
                    this.textColor = textColor;
                }

                public String getText() {
                    return text;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }
        }
    }
}
