// Stand-in for the IM SDK's database helper: opens (and creates) the per-user message database
// with the tables of the message stores and the conversation list.
package com.torvinor.bauhinia.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class MessageDatabaseHelper {
    private static final MessageDatabaseHelper instance = new MessageDatabaseHelper();
    private static final int VERSION = 1;
    private static final String[] MESSAGE_TABLES = {"peer_message", "secret_peer_message", "group_message", "customer_message"};

    public static MessageDatabaseHelper getInstance() { return instance; }

    private SQLiteOpenHelper helper;

    public void open(Context context, String path) {
        if (helper != null) {
            helper.close();
        }
        helper = new SQLiteOpenHelper(context, path, null, VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String t : MESSAGE_TABLES) {
                    db.execSQL("CREATE TABLE " + t + " (id INTEGER PRIMARY KEY AUTOINCREMENT, cid INTEGER NOT NULL,"
                            + " sender INTEGER, receiver INTEGER, timestamp INTEGER, flags INTEGER DEFAULT 0, content TEXT,"
                            + " uuid TEXT, read_stats INTEGER DEFAULT 0, msg_stats INTEGER DEFAULT 0, fid INTEGER DEFAULT 0)");
                    db.execSQL("CREATE INDEX " + t + "_cid ON " + t + " (cid, timestamp)");
                    db.execSQL("CREATE INDEX " + t + "_uuid ON " + t + " (uuid)");
                }
                db.execSQL("CREATE TABLE conversation (id INTEGER PRIMARY KEY AUTOINCREMENT, cid INTEGER, type INTEGER,"
                        + " name TEXT, state INTEGER DEFAULT 0, unread INTEGER DEFAULT 0, last_msg_content TEXT,"
                        + " last_msg_time INTEGER DEFAULT 0, UNIQUE (cid, type))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }
}
