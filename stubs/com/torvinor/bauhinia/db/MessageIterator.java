// Stand-in for the IM SDK's message iterator: walks stored messages in the order of the query
// that opened it; next() gives null at the end. Rows are read a page at a time and each cursor
// is closed at once, since callers stop iterating when their page is full.
package com.torvinor.bauhinia.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayDeque;
import java.util.Arrays;

public class MessageIterator {
    private static final int PAGE = 50;
    private final SQLiteDatabase db;
    private final String sql;
    private final String[] args;
    private final ArrayDeque<IMessage> buffer = new ArrayDeque<>();
    private int offset;
    private boolean end;

    MessageIterator(SQLiteDatabase db, String sql, String[] args) {
        this.db = db;
        this.sql = sql + " LIMIT ? OFFSET ?";
        this.args = args == null ? new String[2] : Arrays.copyOf(args, args.length + 2);
    }

    public IMessage next() {
        if (buffer.isEmpty() && !end) {
            args[args.length - 2] = String.valueOf(PAGE);
            args[args.length - 1] = String.valueOf(offset);
            try (Cursor c = db.rawQuery(sql, args)) {
                while (c.moveToNext()) {
                    buffer.add(IMessageDB.read(c));
                }
                end = c.getCount() < PAGE;
                offset += c.getCount();
            }
        }
        return buffer.poll();
    }
}
