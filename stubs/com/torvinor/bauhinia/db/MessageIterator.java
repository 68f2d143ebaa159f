// Stand-in for the IM SDK's message iterator: walks a cursor over stored messages, newest or
// oldest first as the query that opened it says; next() gives null at the end.
package com.torvinor.bauhinia.db;

import android.database.Cursor;

public class MessageIterator {
    private final Cursor cursor;

    MessageIterator(Cursor cursor) {
        this.cursor = cursor;
    }

    public IMessage next() {
        if (cursor == null || cursor.isClosed()) {
            return null;
        }
        if (!cursor.moveToNext()) {
            cursor.close();
            return null;
        }
        return IMessageDB.read(cursor);
    }
}
