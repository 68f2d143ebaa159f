// Stand-in for the IM SDK's message store base (IMessageDB): one SQLite table per kind of
// conversation (peer, group, customer, secret peer), messages keyed by a local id and grouped
// by conversation id (cid). Values always go in as parameters.
package com.torvinor.bauhinia.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

public abstract class IMessageDB {
    static final String COLUMNS = "id, cid, sender, receiver, timestamp, flags, content, uuid, read_stats, msg_stats, fid";

    protected SQLiteDatabase db;

    public SQLiteDatabase getDb() { return db; }

    public void setDb(SQLiteDatabase db) { this.db = db; }

    protected abstract String table();

    /** The conversation a message belongs to: the peer for peer chats, the group for group chats. */
    protected abstract long conversationId(IMessage msg);

    static IMessage read(Cursor c) {
        IMessage m = new IMessage();
        m.msgLocalID = c.getLong(0);
        m.sender = c.getLong(2);
        m.receiver = c.getLong(3);
        m.timestamp = c.getLong(4);
        m.flags = c.getInt(5);
        m.setContent(c.getString(6));
        m.readStats = c.getInt(8);
        m.msgStats = c.getInt(9);
        m.fid = c.getLong(10);
        return m;
    }

    protected boolean insert(IMessage msg, long cid) {
        ContentValues v = new ContentValues();
        v.put("cid", cid);
        v.put("sender", msg.sender);
        v.put("receiver", msg.receiver);
        v.put("timestamp", msg.timestamp);
        v.put("flags", msg.flags);
        v.put("content", msg.content == null ? null : msg.content.getRaw());
        v.put("uuid", msg.getUUID());
        v.put("read_stats", msg.readStats);
        v.put("msg_stats", msg.msgStats);
        v.put("fid", msg.fid);
        long id = db.insert(table(), null, v);
        if (id < 0) {
            return false;
        }
        msg.msgLocalID = id;
        return true;
    }

    public boolean saveMessage(IMessage msg) {
        return insert(msg, conversationId(msg));
    }

    private MessageIterator query(String where, String[] args, String order) {
        if (db == null) {
            return null;
        }
        return new MessageIterator(db, "SELECT " + COLUMNS + " FROM " + table()
                + (where == null ? "" : " WHERE " + where) + " ORDER BY " + order, args);
    }

    /** Every message of every conversation, newest first. */
    public MessageIterator newMessageIterator() {
        return query(null, null, "id DESC");
    }

    /** The messages of one conversation, newest first. */
    public MessageIterator newMessageIterator(long cid) {
        return query("cid = ?", new String[]{String.valueOf(cid)}, "timestamp DESC, id DESC");
    }

    /** Messages older than the given time, newest first (paging back through history). */
    public MessageIterator newForwardMessageIterator(long cid, long timestamp) {
        return query("cid = ? AND timestamp < ?", new String[]{String.valueOf(cid), String.valueOf(timestamp)},
                "timestamp DESC, id DESC");
    }

    /** Messages newer than the given time, oldest first. */
    public MessageIterator newBackwardMessageIterator(long cid, long timestamp) {
        return query("cid = ? AND timestamp > ?", new String[]{String.valueOf(cid), String.valueOf(timestamp)},
                "timestamp ASC, id ASC");
    }

    public IMessage getMessage(long msgLocalID) {
        return first("id = ?", String.valueOf(msgLocalID));
    }

    public IMessage getMessageByUUID(String uuid) {
        return first("uuid = ?", uuid);
    }

    private IMessage first(String where, String arg) {
        MessageIterator it = query(where, new String[]{arg}, "id DESC");
        return it == null ? null : it.next();
    }

    private int update(String set, Object[] setArgs, IMessage msg) {
        if (db == null) {
            return 0;
        }
        // A message from the service may not know its local id yet; its uuid finds it then.
        boolean byId = msg.msgLocalID > 0;
        SQLiteStatement st = db.compileStatement("UPDATE " + table() + " SET " + set
                + (byId ? " WHERE id = ?" : " WHERE uuid = ?"));
        try {
            int i = 1;
            for (Object a : setArgs) {
                st.bindLong(i++, ((Number) a).longValue());
            }
            if (byId) {
                st.bindLong(i, msg.msgLocalID);
            } else {
                st.bindString(i, msg.getUUID());
            }
            return st.executeUpdateDelete();
        } finally {
            st.close();
        }
    }

    private boolean updateFlag(IMessage msg, int set, int clear) {
        return update("flags = (flags | ?) & ~?", new Object[]{set, clear}, msg) > 0;
    }

    public boolean acknowledgeMessage(IMessage msg) {
        return updateFlag(msg, IMessage.MESSAGE_FLAG_ACK, IMessage.MESSAGE_FLAG_FAILURE);
    }

    public boolean markMessageFailure(IMessage msg) {
        return updateFlag(msg, IMessage.MESSAGE_FLAG_FAILURE, 0);
    }

    public boolean markMessageListened(IMessage msg) {
        return updateFlag(msg, IMessage.MESSAGE_FLAG_LISTENED, 0);
    }

    public boolean setMessageReadStats(IMessage msg, int readStats) {
        return update("read_stats = ?", new Object[]{readStats}, msg) > 0;
    }

    public boolean setMessageStats(long msgLocalID, int msgStats) {
        ContentValues v = new ContentValues();
        v.put("msg_stats", msgStats);
        return db.update(table(), v, "id = ?", new String[]{String.valueOf(msgLocalID)}) > 0;
    }

    private int readInt(String column, IMessage msg) {
        IMessage stored = msg.msgLocalID > 0 ? getMessage(msg.msgLocalID) : getMessageByUUID(msg.getUUID());
        if (stored == null) {
            return 0;
        }
        return "read_stats".equals(column) ? stored.readStats : stored.msgStats;
    }

    /** The stored read state (1 read, 0 unread). */
    public int getUnReadStatus(IMessage msg) {
        return readInt("read_stats", msg);
    }

    /** The stored message state (0 normal, 1 hidden, 2 recalled). */
    public int getMsgStatus(IMessage msg) {
        return readInt("msg_stats", msg);
    }

    private boolean setForIds(String column, int value, List<Long> ids) {
        if (db == null || ids == null || ids.isEmpty()) {
            return false;
        }
        int n = 0;
        ContentValues v = new ContentValues();
        v.put(column, value);
        for (Long id : ids) {
            n += db.update(table(), v, "id = ?", new String[]{String.valueOf(id)});
        }
        return n > 0;
    }

    public boolean setAllMsgReadStats(List<Long> msgLocalIDs) {
        return setForIds("read_stats", 1, msgLocalIDs);
    }

    public boolean setMsgsRecallStats(List<Long> msgLocalIDs) {
        return setForIds("msg_stats", 2, msgLocalIDs);
    }

    public boolean clearConversation(long cid) {
        return db.delete(table(), "cid = ?", new String[]{String.valueOf(cid)}) > 0;
    }
}
