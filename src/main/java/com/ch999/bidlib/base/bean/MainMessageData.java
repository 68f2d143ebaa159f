package com.ch999.bidlib.base.bean;

/**
 * 底部消息入口的计数
 */
public class MainMessageData {
}
