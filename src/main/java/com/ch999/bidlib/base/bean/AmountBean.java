package com.ch999.bidlib.base.bean;

/**
 * 提交报价的返回
 */
public class AmountBean {
}
