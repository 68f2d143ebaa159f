package com.ch999.bidlib.base.bean;

/**
 * 拍场品牌
 */
public class BrandBean {
}
