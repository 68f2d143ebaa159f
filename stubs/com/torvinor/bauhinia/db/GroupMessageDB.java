// Stand-in for the IM SDK's group message store: messages grouped by the group (receiver).
package com.torvinor.bauhinia.db;

import java.util.List;

public class GroupMessageDB extends IMessageDB {
    private static final GroupMessageDB instance = new GroupMessageDB();

    public static GroupMessageDB getInstance() { return instance; }

    @Override
    protected String table() { return "group_message"; }

    @Override
    protected long conversationId(IMessage msg) { return msg.receiver; }

    /** Stores messages fetched from the server history; true when all went in. */
    public boolean insertMessages(List<IMessage> msgs) {
        boolean ok = true;
        db.beginTransaction();
        try {
            for (IMessage m : msgs) {
                ok &= saveMessage(m);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return ok;
    }
}
