package com.ch999.bidlib.base.bean;

/**
 * 拍卖账户信息
 */
public class AuctionBean {
}
