package com.ch999.bidlib.base.bean;

/**
 * 一口价商品详情
 */
public class OnePriceDetailBean {
}
