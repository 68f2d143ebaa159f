package com.ch999.bidlib.base.bean;

/**
 * 订单详情（旧接口）
 */
public class MyOrderDetailBean {
}
