/*
 * Holds the recalled message ids as one list of strings; the list is null until set.
 */
package com.ch999.bidbase.data;

import java.util.List;

/**
 * 客服撤回的消息 id
 */
public class RecalledMsgIds {
    private List<String> msgUUIDs;

    public List<String> getMsgUUIDs() {
        return msgUUIDs;
    }

    public void setMsgUUIDs(List<String> msgUUIDs) {
        this.msgUUIDs = msgUUIDs;
    }
}
