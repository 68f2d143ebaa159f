// Stand-in for the IM SDK's peer message handler: stores what IMService receives, acks and
// fails into PeerMessageDB (secret messages into EPeerMessageDB).
package com.torvinor.bauhinia.db;

import com.torvinor.im.IMMessage;
import com.torvinor.im.IMPeerMessageHandler;

public class PeerMessageHandler implements IMPeerMessageHandler {
    private static final PeerMessageHandler instance = new PeerMessageHandler();

    public static PeerMessageHandler getInstance() { return instance; }

    protected long uid;

    public void setUID(long uid) { this.uid = uid; }

    protected IMessageDB store(IMMessage msg) {
        return msg.secret ? EPeerMessageDB.getInstance() : PeerMessageDB.getInstance();
    }

    @Override
    public boolean handleMessage(IMMessage msg) {
        IMessageDB db = store(msg);
        if (db.getDb() == null) {
            return false;
        }
        IMessage imsg = new IMessage();
        imsg.sender = msg.sender;
        imsg.receiver = msg.receiver;
        imsg.timestamp = msg.timestamp;
        imsg.setContent(msg.content);
        imsg.isOutgoing = msg.sender == uid;
        if (imsg.isOutgoing) {
            imsg.setAck(true);
        }
        // A message already stored (our own, come back from another device) keeps its row.
        IMessage stored = imsg.getUUID().isEmpty() ? null : db.getMessageByUUID(imsg.getUUID());
        if (stored != null) {
            msg.msgLocalID = stored.msgLocalID;
            return true;
        }
        boolean ok = db.saveMessage(imsg);
        msg.msgLocalID = imsg.msgLocalID;
        return ok;
    }

    private IMessage local(IMMessage msg) {
        IMessage m = new IMessage();
        m.msgLocalID = msg.msgLocalID;
        m.setContent(msg.content);
        return m;
    }

    @Override
    public boolean handleMessageACK(IMMessage msg) {
        return store(msg).getDb() != null && store(msg).acknowledgeMessage(local(msg));
    }

    @Override
    public boolean handleMessageFailure(IMMessage msg) {
        return store(msg).getDb() != null && store(msg).markMessageFailure(local(msg));
    }
}
