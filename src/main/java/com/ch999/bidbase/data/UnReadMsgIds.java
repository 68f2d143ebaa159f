/*
 * Same shape as RecalledMsgIds, but the list field is msgUUID, singular; null until set.
 */
package com.ch999.bidbase.data;

import java.util.List;

/**
 * 会话中未读的消息 id
 */
public class UnReadMsgIds {
    private List<String> msgUUID;

    public List<String> getMsgUUID() {
        return msgUUID;
    }

    public void setMsgUUID(List<String> msgUUID) {
        this.msgUUID = msgUUID;
    }
}
