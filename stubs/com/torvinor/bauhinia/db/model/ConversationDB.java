// Stand-in for the IM SDK's conversation store: the conversation table of the message database.
package com.torvinor.bauhinia.db.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class ConversationDB {
    private static final ConversationDB instance = new ConversationDB();

    public static ConversationDB getInstance() { return instance; }

    private SQLiteDatabase db;

    public SQLiteDatabase getDb() { return db; }

    public void setDb(SQLiteDatabase db) { this.db = db; }

    public Conversation getConversation(long cid, int type) {
        if (db == null) {
            return null;
        }
        try (Cursor c = db.rawQuery("SELECT id, cid, type, state, unread, last_msg_content, last_msg_time"
                + " FROM conversation WHERE cid = ? AND type = ?", new String[]{String.valueOf(cid), String.valueOf(type)})) {
            if (!c.moveToFirst()) {
                return null;
            }
            Conversation conv = new Conversation();
            conv.rowid = c.getLong(0);
            conv.cid = c.getLong(1);
            conv.type = c.getInt(2);
            conv.state = c.getInt(3);
            conv.newCount = c.getInt(4);
            conv.lastMsgContent = c.getString(5);
            conv.lastMsgTime = c.getLong(6);
            return conv;
        }
    }

    /** Stores the conversation (replacing one of the same cid and type) and sets its rowid. */
    public boolean addConversation(Conversation conv) {
        ContentValues v = new ContentValues();
        v.put("cid", conv.cid);
        v.put("type", conv.type);
        v.put("state", conv.state);
        v.put("unread", conv.newCount);
        v.put("last_msg_content", conv.lastMsgContent);
        v.put("last_msg_time", conv.lastMsgTime);
        long id = db.insertWithOnConflict("conversation", null, v, SQLiteDatabase.CONFLICT_REPLACE);
        if (id < 0) {
            return false;
        }
        conv.rowid = id;
        return true;
    }

    private boolean update(long rowid, ContentValues v) {
        return db != null && db.update("conversation", v, "id = ?", new String[]{String.valueOf(rowid)}) > 0;
    }

    public boolean setState(long rowid, int state) {
        ContentValues v = new ContentValues();
        v.put("state", state);
        return update(rowid, v);
    }

    public boolean setNewCount(long rowid, int count) {
        ContentValues v = new ContentValues();
        v.put("unread", count);
        return update(rowid, v);
    }

    public boolean setLastMsgContentAndTime(Conversation conv) {
        ContentValues v = new ContentValues();
        v.put("last_msg_content", conv.lastMsgContent);
        v.put("last_msg_time", conv.lastMsgTime);
        return update(conv.rowid, v);
    }
}
