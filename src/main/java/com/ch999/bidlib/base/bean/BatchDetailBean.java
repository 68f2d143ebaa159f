package com.ch999.bidlib.base.bean;

/**
 * 拍场商品列表
 */
public class BatchDetailBean {
}
