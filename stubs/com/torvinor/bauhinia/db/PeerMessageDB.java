// Stand-in for the IM SDK's peer message store: one-to-one messages, grouped by the other party.
package com.torvinor.bauhinia.db;

import java.util.List;

public class PeerMessageDB extends IMessageDB {
    private static final PeerMessageDB instance = new PeerMessageDB();

    public static PeerMessageDB getInstance() { return instance; }

    @Override
    protected String table() { return "peer_message"; }

    @Override
    protected long conversationId(IMessage msg) {
        return msg.isOutgoing ? msg.receiver : msg.sender;
    }

    /** Stores messages fetched from the server history of the chat with the given peer. */
    public boolean insertMessages(List<IMessage> msgs, long peerUid) {
        boolean ok = true;
        db.beginTransaction();
        try {
            for (IMessage m : msgs) {
                ok &= insert(m, peerUid);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return ok;
    }
}
