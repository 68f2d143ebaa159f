/*
 * Holds the data for one order button: text and fontColor, an action string, a url, a tip, an
 * orderId, a money string and an optional ActionParamsBean with two url strings. All values are
 * stored exactly as set; the bean itself never interprets action or builds urls.
 */
package com.ch999.bidlib.base.bean;

/**
 * 订单按钮（action 决定点击行为，actionParams 给出打印相关的地址）
 */
public class ButtonsBean {
    private String text;
    private String fontColor;
    private String action;
    private String url;
    private String tip;
    /**
     * actionParams stays null until set, so reading printerListUrl or printActionUrl through it
     * needs a null check.
     */
    private ActionParamsBean actionParams;
    private String orderId;
    /**
     * money is a string, so this class does no arithmetic or rounding on it.
     */
    private String money;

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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public ActionParamsBean getActionParams() {
        return actionParams;
    }

    public void setActionParams(ActionParamsBean actionParams) {
        this.actionParams = actionParams;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Static nested, so it can be built and filled on its own before being attached with
     * setActionParams.
     */
    public static class ActionParamsBean {
        private String printerListUrl;
        private String printActionUrl;

        public String getPrinterListUrl() {
            return printerListUrl;
        }

        public void setPrinterListUrl(String printerListUrl) {
            this.printerListUrl = printerListUrl;
        }

        public String getPrintActionUrl() {
            return printActionUrl;
        }

        public void setPrintActionUrl(String printActionUrl) {
            this.printActionUrl = printActionUrl;
        }
    }
}
