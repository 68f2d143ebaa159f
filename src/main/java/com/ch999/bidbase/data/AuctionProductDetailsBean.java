/*
 * A plain data holder for one lot's detail page, filled through its setters and read through its
 * getters; no method computes or checks anything. Prices, ranks, the countdown and the tips arrive
 * as ready-made strings, so the page shows them as given. The report is four lists of
 * ItemListBean, and each item may hold children of the same type. ItemListBean's itemViewType
 * picks the row layout through MultiItemEntity. Every field starts as null, 0 or false until set,
 * and the list getters return the stored list itself, not a copy.
 */
package com.ch999.bidbase.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * 拍品详情：基本信息、出价状态、按钮样式、出价排行和检测报告各项
 */
public class AuctionProductDetailsBean {
    private String batchId;
    /**
     * Both ints default to 0 when the data leaves them out, so a 0 cannot be told apart from a
     * missing value.
     */
    private int auctionType;
    private int auctionStatus;
    private String auctionFailReason;
    private String productName;
    private String productNo;
    /**
     * level and levelDocumentLink are separate strings; the link is not built from the level here.
     */
    private String level;
    private String levelDocumentLink;
    private String nameType;
    private String desc;
    private String checkResult;
    /**
     * Two independent tip strings, each null until set.
     */
    private String tips1;
    private String tips2;
    private boolean flag;
    /**
     * The countdown is text, not a number; nothing here counts it down.
     */
    private String countdown;
    private String myRank;
    private String myOfferStr;
    private String priceStr;
    /**
     * startPrice, startPriceStr and startingPriceStr are separate fields with no link between
     * them; setting one leaves the others as they were.
     */
    private String startPrice;
    private String startPriceStr;
    private String startingPriceStr;
    /**
     * Image addresses as strings, kept in the order given.
     */
    private List<String> productImages;
    /**
     * Button text and colours are kept as strings; parsing the colours is left to whoever reads
     * them.
     */
    private ButtonBean buttonVO;
    /**
     * Rank entries are kept as given; this class sorts nothing.
     */
    private List<AuctionRankList> auctionRankList;
    /**
     * The four report groups are independent lists, and each may be null when absent.
     */
    private List<ItemListBean> baseItemList;
    private List<ItemListBean> usedItemList;
    private List<ItemListBean> functionItemList;
    private List<ItemListBean> faceItemList;
    private String functionRemark;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public int getAuctionType() {
        return auctionType;
    }

    public void setAuctionType(int auctionType) {
        this.auctionType = auctionType;
    }

    public int getAuctionStatus() {
        return auctionStatus;
    }

    public void setAuctionStatus(int auctionStatus) {
        this.auctionStatus = auctionStatus;
    }

    public String getAuctionFailReason() {
        return auctionFailReason;
    }

    public void setAuctionFailReason(String auctionFailReason) {
        this.auctionFailReason = auctionFailReason;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getLevelDocumentLink() {
        return levelDocumentLink;
    }

    public void setLevelDocumentLink(String levelDocumentLink) {
        this.levelDocumentLink = levelDocumentLink;
    }

    public String getNameType() {
        return nameType;
    }

    public void setNameType(String nameType) {
        this.nameType = nameType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getTips1() {
        return tips1;
    }

    public void setTips1(String tips1) {
        this.tips1 = tips1;
    }

    public String getTips2() {
        return tips2;
    }

    public void setTips2(String tips2) {
        this.tips2 = tips2;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getCountdown() {
        return countdown;
    }

    public void setCountdown(String countdown) {
        this.countdown = countdown;
    }

    public String getMyRank() {
        return myRank;
    }

    public void setMyRank(String myRank) {
        this.myRank = myRank;
    }

    public String getMyOfferStr() {
        return myOfferStr;
    }

    public void setMyOfferStr(String myOfferStr) {
        this.myOfferStr = myOfferStr;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    public String getStartPriceStr() {
        return startPriceStr;
    }

    public void setStartPriceStr(String startPriceStr) {
        this.startPriceStr = startPriceStr;
    }

    public String getStartingPriceStr() {
        return startingPriceStr;
    }

    public void setStartingPriceStr(String startingPriceStr) {
        this.startingPriceStr = startingPriceStr;
    }

    public List<String> getProductImages() {
        return productImages;
    }

    public void setProductImages(List<String> productImages) {
        // Stores the reference, so later changes to the caller's list show here too.
        this.productImages = productImages;
    }

    public ButtonBean getButtonVO() {
        return buttonVO;
    }

    public void setButtonVO(ButtonBean buttonVO) {
        this.buttonVO = buttonVO;
    }

    public List<AuctionRankList> getAuctionRankList() {
        // Returns the stored list itself, so a caller's edits change this object.
        return auctionRankList;
    }

    public void setAuctionRankList(List<AuctionRankList> auctionRankList) {
        this.auctionRankList = auctionRankList;
    }

    /**
     * Each getter of the four report groups likewise returns its stored list.
     */
    public List<ItemListBean> getBaseItemList() {
        return baseItemList;
    }

    public void setBaseItemList(List<ItemListBean> baseItemList) {
        this.baseItemList = baseItemList;
    }

    public List<ItemListBean> getUsedItemList() {
        return usedItemList;
    }

    public void setUsedItemList(List<ItemListBean> usedItemList) {
        this.usedItemList = usedItemList;
    }

    public List<ItemListBean> getFunctionItemList() {
        return functionItemList;
    }

    public void setFunctionItemList(List<ItemListBean> functionItemList) {
        this.functionItemList = functionItemList;
    }

    public List<ItemListBean> getFaceItemList() {
        return faceItemList;
    }

    public void setFaceItemList(List<ItemListBean> faceItemList) {
        this.faceItemList = faceItemList;
    }

    public String getFunctionRemark() {
        return functionRemark;
    }

    public void setFunctionRemark(String functionRemark) {
        this.functionRemark = functionRemark;
    }

    /**
     * The button's look as sent: text, font colour and background colours.
     */
    public static class ButtonBean {
        private String text;
        private String fontColor;
        /**
         * A list of colour strings, null until set, so readers must check it before use.
         */
        private List<String> backgroundColors;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getFontColor() {
            return fontColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public List<String> getBackgroundColors() {
            return backgroundColors;
        }

        public void setBackgroundColors(List<String> backgroundColors) {
            this.backgroundColors = backgroundColors;
        }
    }

    /**
     * One row of the bid ranking; name, time and offer are all ready-made strings.
     */
    public static class AuctionRankList {
        private String userName;
        private String time;
        private String offer;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getOffer() {
            return offer;
        }

        public void setOffer(String offer) {
            this.offer = offer;
        }
    }

    /**
     * 报告的一项；itemViewType 0 为标题、1 为检测项、2 为可复制的文字
     */
    public static class ItemListBean implements MultiItemEntity {
        private String itemName;
        private String itemRemark;
        /**
         * colorMark and showCopy default to false when not set.
         */
        private boolean colorMark;
        private boolean showCopy;
        /**
         * The item's images, each a file name paired with its address.
         */
        private List<ImageUrlBean> imgUrls;
        /**
         * Children are ItemListBean too, so items can nest to any depth.
         */
        private List<ItemListBean> children;
        /**
         * One value lies behind getType, getItemType and getItemViewType, so setItemViewType
         * changes all three.
         */
        private int itemViewType;

        /**
         * Reads the same field as isShowCopy; both names return showCopy.
         */
        public boolean getShowCopy() {
            return showCopy;
        }
        
        /** 报告项的显示类型，同 itemViewType（0 为标题，占满一行） */
        public int getType() {
            // Returns itemViewType unchanged; an item never given a type reports 0.
            return itemViewType;
        }
        
        /**
         * The adapter library calls this to choose the row's view type.
         */
        @Override
        public int getItemType() {
            return itemViewType;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemRemark() {
            return itemRemark;
        }

        public void setItemRemark(String itemRemark) {
            this.itemRemark = itemRemark;
        }

        public boolean isColorMark() {
            return colorMark;
        }

        public void setColorMark(boolean colorMark) {
            this.colorMark = colorMark;
        }

        public boolean isShowCopy() {
            return showCopy;
        }

        public void setShowCopy(boolean showCopy) {
            this.showCopy = showCopy;
        }

        public List<ImageUrlBean> getImgUrls() {
            return imgUrls;
        }

        public void setImgUrls(List<ImageUrlBean> imgUrls) {
            // Stores the list reference as given, null included.
            this.imgUrls = imgUrls;
        }

        public List<ItemListBean> getChildren() {
            return children;
        }

        public void setChildren(List<ItemListBean> children) {
            // Stores the given list as the children, replacing any earlier ones.
            this.children = children;
        }

        public int getItemViewType() {
            return itemViewType;
        }

        public void setItemViewType(int itemViewType) {
            this.itemViewType = itemViewType;
        }
    }

    /**
     * A file name and image address pair for a report item.
     */
    public static class ImageUrlBean {
        private String fileName;
        private String imgUrl;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
