/*
 * Models one order's detail view as several nested parts: userType, base order info, price info, a
 * list of products with their tags, a list of ButtonsBean entries, the delivery address and the
 * shipping data. Each part is a separate object, so each can be null on its own, and nothing is
 * recalculated across them. The address, the delivery data and several base-info fields have
 * getters but no setters, so they can only be filled by writing the fields directly. All prices
 * are strings, and each product carries a local selected flag that starts false.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 订单详情
 */
public class NewOrderDetailBean {
    /**
     * userType is an int that defaults to 0, and this class attaches no meaning to its values.
     */
    private int userType;
    private OrderBaseInfoBean orderBaseInfo;
    private PriceInfoBean priceInfo;
    private List<ProductInfoListBean> productInfoList;
    /**
     * The buttons list is kept as given, including null, and its entries are ButtonsBean objects.
     */
    private List<ButtonsBean> buttons;
    /**
     * addressInfo and deliveryInfo have no setters, so outside this file no method can assign
     * them, and they stay null unless written directly.
     */
    private AddressInfoBean addressInfo;
    private DeliveryInfoBean deliveryInfo;

    public AddressInfoBean getAddressInfo() {
        return addressInfo;
    }

    public DeliveryInfoBean getDeliveryInfo() {
        return deliveryInfo;
    }

    /**
     * 收货信息；canChange 为 true 时买家可以修改收货地址
     */
    public static class AddressInfoBean {
        private String receiver;
        private String phone;
        private String address;
        /**
         * canChange defaults to false, so an object whose flag was never written reports the
         * address as not changeable.
         */
        private boolean canChange;

        public String getReceiver() {
            return receiver;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public boolean isCanChange() {
            return canChange;
        }
    }

    /**
     * 物流信息：快递公司与单号，link 为物流页的路由
     */
    public static class DeliveryInfoBean {
        private String expressName;
        private String expressNo;
        /**
         * Each field is independent: link may be set without expressNo, and none of them is
         * checked here.
         */
        private String link;

        public String getExpressName() {
            return expressName;
        }

        public String getExpressNo() {
            return expressNo;
        }

        public String getLink() {
            return link;
        }
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public OrderBaseInfoBean getOrderBaseInfo() {
        return orderBaseInfo;
    }

    public void setOrderBaseInfo(OrderBaseInfoBean orderBaseInfo) {
        this.orderBaseInfo = orderBaseInfo;
    }

    public PriceInfoBean getPriceInfo() {
        return priceInfo;
    }

    public void setPriceInfo(PriceInfoBean priceInfo) {
        this.priceInfo = priceInfo;
    }

    public List<ProductInfoListBean> getProductInfoList() {
        return productInfoList;
    }

    public void setProductInfoList(List<ProductInfoListBean> productInfoList) {
        this.productInfoList = productInfoList;
    }

    public List<ButtonsBean> getButtons() {
        return buttons;
    }

    public void setButtons(List<ButtonsBean> buttons) {
        this.buttons = buttons;
    }

    /**
     * orderNo, orderTime and userName have setters, while status, statusStr, statusTips and
     * orderTypeDes can only be read from outside this file.
     */
    public static class OrderBaseInfoBean {
        private String orderNo;
        private String orderTime;
        private String userName;
        /**
         * status is numeric and statusStr is its text; they are stored separately and never
         * checked against each other.
         */
        private int status;
        private String statusStr;
        private String statusTips;
        private String orderTypeDes;

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getStatusTips() {
            return statusTips;
        }

        public String getOrderTypeDes() {
            return orderTypeDes;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * All five amounts are strings and none is derived from the others here, so a caller that
     * needs sums or differences must parse each one, and setting one leaves the rest unchanged.
     */
    public static class PriceInfoBean {
        private String totalPrice;
        private String refundPrice;
        private String totalBuyFee;
        private String payFee;
        private String orderNeedPayPrice;

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getRefundPrice() {
            return refundPrice;
        }

        public void setRefundPrice(String refundPrice) {
            this.refundPrice = refundPrice;
        }

        public String getTotalBuyFee() {
            return totalBuyFee;
        }

        public void setTotalBuyFee(String totalBuyFee) {
            this.totalBuyFee = totalBuyFee;
        }

        public String getPayFee() {
            return payFee;
        }

        public void setPayFee(String payFee) {
            this.payFee = payFee;
        }

        public String getOrderNeedPayPrice() {
            return orderNeedPayPrice;
        }

        public void setOrderNeedPayPrice(String orderNeedPayPrice) {
            this.orderNeedPayPrice = orderNeedPayPrice;
        }
    }

    public static class ProductInfoListBean {
        /**
         * productId is an int here and defaults to 0 when unset, while productNo is a string.
         */
        private int productId;
        private String productName;
        private String productNo;
        private String imagePath;
        private String level;
        private String des;
        private String oaOrderId;
        private String imei;
        /**
         * number is an int count that defaults to 0; the prices below are separate strings and
         * this class never multiplies them by it.
         */
        private int number;
        /**
         * dealPrice, finalPrice, payPrice, advisePrice and buyFee are separate strings, and no
         * relation between them is enforced here.
         */
        private String dealPrice;
        private String finalPrice;
        private String payPrice;
        private String advisePrice;
        private String buyFee;
        /**
         * productStatus is an int whose values are not defined in this class; textColor is a
         * separate string and is not derived from it.
         */
        private int productStatus;
        private String textColor;
        /**
         * Each TagsBean carries text, fontColor, backgroundColor and url strings; the list is
         * returned as stored, so edits through it change this product.
         */
        private List<TagsBean> tags;
        /**
         * afterSale is a boolean that defaults to false, while afterSaleStatus is a separate
         * string, and nothing keeps the two consistent.
         */
        private boolean afterSale;
        private String afterSaleStatus;
        /**
         * deadline and deadlineTips are kept as strings; nothing here parses the deadline or
         * compares it with the current time.
         */
        private String deadline;
        private String deadlineTips;
        /**
         * selected starts false and changes only through setSelected.
         */
        private boolean selected;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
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

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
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

        public String getOaOrderId() {
            return oaOrderId;
        }

        public void setOaOrderId(String oaOrderId) {
            this.oaOrderId = oaOrderId;
        }

        public String getImei() {
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getDealPrice() {
            return dealPrice;
        }

        public void setDealPrice(String dealPrice) {
            this.dealPrice = dealPrice;
        }

        public String getFinalPrice() {
            return finalPrice;
        }

        public void setFinalPrice(String finalPrice) {
            this.finalPrice = finalPrice;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(String payPrice) {
            this.payPrice = payPrice;
        }

        public String getAdvisePrice() {
            return advisePrice;
        }

        public void setAdvisePrice(String advisePrice) {
            this.advisePrice = advisePrice;
        }

        public String getBuyFee() {
            return buyFee;
        }

        public void setBuyFee(String buyFee) {
            this.buyFee = buyFee;
        }

        public int getProductStatus() {
            return productStatus;
        }

        public void setProductStatus(int productStatus) {
            this.productStatus = productStatus;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public boolean isAfterSale() {
            return afterSale;
        }

        public void setAfterSale(boolean afterSale) {
            this.afterSale = afterSale;
        }

        public String getAfterSaleStatus() {
            return afterSaleStatus;
        }

        public void setAfterSaleStatus(String afterSaleStatus) {
            this.afterSaleStatus = afterSaleStatus;
        }

        public String getDeadline() {
            return deadline;
        }

        public void setDeadline(String deadline) {
            this.deadline = deadline;
        }

        public String getDeadlineTips() {
            return deadlineTips;
        }

        public void setDeadlineTips(String deadlineTips) {
            this.deadlineTips = deadlineTips;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * The colours are held as strings exactly as set, with no parsing or validation.
     */
    public static class TagsBean {
        private String text;
        private String fontColor;
        private String backgroundColor;
        /**
         * url stays null when never set, so callers must check it before using it.
         */
        private String url;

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

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
