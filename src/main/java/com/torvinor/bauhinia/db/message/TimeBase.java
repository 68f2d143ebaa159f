/*
 * Adds a timestamp, set through the newTimeBase factory, and reports MESSAGE_TIME_BASE instead of
 * the notification type it inherits.
 */
package com.torvinor.bauhinia.db.message;

/** The time divider the chat list inserts between messages more than three minutes apart. */
public class TimeBase extends Notification {
    public long timestamp;

    public static TimeBase newTimeBase(long timestamp) {
        TimeBase tb = new TimeBase();
        tb.timestamp = timestamp;
        return tb;
    }

    @Override
    public MessageType getType() {
        return MessageType.MESSAGE_TIME_BASE;
    }
}
