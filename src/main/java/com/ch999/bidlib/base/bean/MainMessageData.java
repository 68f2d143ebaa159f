/*
 * Holds three independent int counters with plain getters and setters; each reads 0 until set, and
 * no setter rejects negative values or ties one count to another.
 */
package com.ch999.bidlib.base.bean;

/**
 * 底部消息入口的计数
 */
public class MainMessageData {
    /** 未读消息数（消息标签） */
    private int messageCount;
    /** 易购标签的计数 */
    private int easyBuyCount;
    /** 购物车商品数 */
    private int cartCount;

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }

    public int getEasyBuyCount() {
        return easyBuyCount;
    }

    public void setEasyBuyCount(int easyBuyCount) {
        this.easyBuyCount = easyBuyCount;
    }

    public int getCartCount() {
        return cartCount;
    }

    public void setCartCount(int cartCount) {
        this.cartCount = cartCount;
    }
}
