// Stand-in for the IM SDK's conversation entry: one row of the conversation list.
package com.torvinor.bauhinia.db.model;

import com.torvinor.bauhinia.db.IMessage;

public class Conversation {
    public long rowid;
    public long cid;
    /** 1 peer, 2 group, others as the app names them. */
    public int type;
    public int state;
    public int newCount;
    public String lastMsgContent;
    public long lastMsgTime;
    private IMessage message;

    public IMessage getMessage() { return message; }

    public void setMessage(IMessage message) { this.message = message; }
}
