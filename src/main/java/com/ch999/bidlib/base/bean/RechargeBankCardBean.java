package com.ch999.bidlib.base.bean;

/**
 * 充值银行卡
 */
public class RechargeBankCardBean {
}
