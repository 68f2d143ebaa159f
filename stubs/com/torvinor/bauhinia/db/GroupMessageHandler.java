// Stand-in for the IM SDK's group message handler: stores group messages into GroupMessageDB.
package com.torvinor.bauhinia.db;

import com.torvinor.im.IMMessage;

public class GroupMessageHandler extends PeerMessageHandler {
    private static final GroupMessageHandler instance = new GroupMessageHandler();

    public static GroupMessageHandler getInstance() { return instance; }

    @Override
    protected IMessageDB store(IMMessage msg) {
        return GroupMessageDB.getInstance();
    }
}
