package com.ch999.bidlib.base.bean;

/**
 * 提交退货的返回
 */
public class RefunResultBean {
}
