// Stand-in for XPush (xuexiang) XPushMsg: a pushed message or notification handed to the receivers.
package com.xuexiang.xpush.entity;

import java.io.Serializable;
import java.util.Map;

public class XPushMsg implements Serializable {
    private int id;
    private String title;
    private String content;
    private String msg;
    private String extraMsg;
    private Map<String, String> keyValue;

    public XPushMsg() {
    }

    public XPushMsg(int id, String title, String content, String msg, String extraMsg, Map<String, String> keyValue) {
        this.id = id;
        this.title = title;
        this.content = content;
        this.msg = msg;
        this.extraMsg = extraMsg;
        this.keyValue = keyValue;
    }

    public int getId() { return id; }

    public String getTitle() { return title; }

    public String getContent() { return content; }

    public String getMsg() { return msg; }

    public String getExtraMsg() { return extraMsg; }

    public Map<String, String> getKeyValue() { return keyValue; }

    @Override
    public String toString() {
        return "XPushMsg{id=" + id + ", title='" + title + "', content='" + content + "', msg='" + msg
                + "', extraMsg='" + extraMsg + "', keyValue=" + keyValue + '}';
    }
}
