package com.ch999.bidlib.base.bean;

/**
 * 消息列表
 */
public class MessageBean {
}
