package com.ch999.bidlib.base.bean;

/**
 * 拍卖支持的银行
 */
public class BidBankBean {
}
