/*
 * Carries an order-list screen's data as two independent lists: tabs, each pairing a display text
 * with an int value, and orderData, with one OrderDataBean per order. Nothing here links a tab to
 * the orders, so pairing them is left to the caller. All prices and deadlines are stored as
 * strings, and each order keeps a local select flag beside the other fields.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 我的订单：分类标签和订单列表
 */
public class MyOrderBean {
    /**
     * Both list getters return the stored reference itself, so changes made through a returned
     * list are seen by this object; either list is null until its setter is called.
     */
    private List<TabsBean> tabs;
    private List<OrderDataBean> orderData;

    public List<TabsBean> getTabs() {
        return tabs;
    }

    public void setTabs(List<TabsBean> tabs) {
        this.tabs = tabs;
    }

    public List<OrderDataBean> getOrderData() {
        return orderData;
    }

    public void setOrderData(List<OrderDataBean> orderData) {
        this.orderData = orderData;
    }

    public static class TabsBean {
        private String tabText;
        /**
         * tabVal is the int that goes with tabText; this class gives it no meaning, and it
         * defaults to 0.
         */
        private int tabVal;

        public String getTabText() {
            return tabText;
        }

        public void setTabText(String tabText) {
            this.tabText = tabText;
        }

        public int getTabVal() {
            return tabVal;
        }

        public void setTabVal(int tabVal) {
            this.tabVal = tabVal;
        }
    }

    public static class OrderDataBean {
        private String orderNo;
        /**
         * status is numeric while statusStr holds its display text; the two are set separately and
         * nothing here keeps them consistent.
         */
        private int status;
        private String statusStr;
        private String orderTypeDes;
        private String desc;
        /**
         * totalPrice, totalBuyFee and orderTotalPrice are three separate strings, and none is
         * computed from the others in this class, so changing one never updates the rest.
         */
        private String totalPrice;
        private String totalBuyFee;
        private String orderTotalPrice;
        private String refundTip;
        /**
         * deadline and deadlineTips are independent strings that are not parsed here.
         */
        private String deadline;
        private String deadlineTips;
        /**
         * Entries are ButtonsBean objects, and the list is kept as given, including null.
         */
        private List<ButtonsBean> buttons;
        /**
         * select defaults to false and changes only through setSelect; it is not derived from any
         * other field.
         */
        private boolean select;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public String getOrderTypeDes() {
            return orderTypeDes;
        }

        public void setOrderTypeDes(String orderTypeDes) {
            this.orderTypeDes = orderTypeDes;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getTotalBuyFee() {
            return totalBuyFee;
        }

        public void setTotalBuyFee(String totalBuyFee) {
            this.totalBuyFee = totalBuyFee;
        }

        public String getOrderTotalPrice() {
            return orderTotalPrice;
        }

        public void setOrderTotalPrice(String orderTotalPrice) {
            this.orderTotalPrice = orderTotalPrice;
        }

        public String getRefundTip() {
            return refundTip;
        }

        public void setRefundTip(String refundTip) {
            this.refundTip = refundTip;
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

        public List<ButtonsBean> getButtons() {
            return buttons;
        }

        public void setButtons(List<ButtonsBean> buttons) {
            this.buttons = buttons;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
