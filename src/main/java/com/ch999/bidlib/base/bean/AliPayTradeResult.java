package com.ch999.bidlib.base.bean;

/**
 * 支付宝支付结果中 result 字段的 JSON
 */
public class AliPayTradeResult {
}
