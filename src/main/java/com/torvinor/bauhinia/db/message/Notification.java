/*
 * Adds a description text and reports MESSAGE_GROUP_NOTIFICATION; fromRaw never builds one, so it
 * is only made in code.
 */
package com.torvinor.bauhinia.db.message;

/** A line shown in the chat list between messages (not a chat bubble). */
public class Notification extends MessageContent {
    public String description;

    @Override
    public MessageType getType() {
        return MessageType.MESSAGE_GROUP_NOTIFICATION;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
