package com.ch999.bidlib.base.bean;

/**
 * 各类消息的未读数
 */
public class UnreadMsgBean {
}
