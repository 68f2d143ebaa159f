/*
 * Unread summary for one message type: the type code, its name, the unread count, and the content
 * and time of the newest message. Values are stored without checks, and count is a plain int that
 * holds whatever is set.
 */
package com.ch999.bidlib.base.bean;

/**
 * 各类消息的未读数
 */
public class UnreadMsgBean {
    /** 消息类型，消息列表按它分页查询 */
    private int type;
    /** 类型名称 */
    private String name;
    /** 未读条数 */
    private int count;
    /** 最新一条消息的内容与时间 */
    private String content;
    private String time;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
