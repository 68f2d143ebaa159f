/*
 * Holds chat message content and parses it from the raw IM string. fromRaw yields a Text when the
 * string is a JSON object with msg_body, swapping in the typed extras bean, and otherwise a bare
 * MessageContent reporting MESSAGE_UNKNOWN; subclasses override getType to report their kind.
 */
package com.torvinor.bauhinia.db.message;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Content of a chat message: the raw string the IM service carries, parsed into its kind.
 * Text (the JSON body with msg_uuid and msg_body) is what the chat sends and receives; time bases
 * and notifications are made locally for the list.
 */
public class MessageContent {
    public enum MessageType {
        MESSAGE_UNKNOWN,
        MESSAGE_TEXT,
        MESSAGE_GROUP_NOTIFICATION,
        MESSAGE_TIME_BASE,
        MESSAGE_P2P_SESSION
    }

    /** The string as sent over the IM connection; not part of the JSON itself. */
    public transient String raw;

    public String msg_uuid;

    public MessageType getType() {
        return MessageType.MESSAGE_UNKNOWN;
    }

    public String getRaw() {
        return raw;
    }

    public String getUUID() {
        return msg_uuid;
    }

    /** Parses a raw message body; a body that is no Text JSON stays unknown content. */
    public static MessageContent fromRaw(String raw) {
        MessageContent content = null;
        try {
            // A null raw skips parsing, and malformed JSON throws JsonSyntaxException, a
            // RuntimeException caught below, so both end as unknown content.
            JsonElement json = raw == null ? null : JsonParser.parseString(raw);
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has("msg_body")) {
                JsonObject body = json.getAsJsonObject();
                Text text = new Gson().fromJson(body, Text.class);
                JsonElement msgBody = body.get("msg_body");
                // Gson gives the base extras; the typed bean comes from the extras' "type".
                if (msgBody.isJsonObject() && msgBody.getAsJsonObject().get("extras") instanceof JsonObject) {
                    // Only the extras are re-parsed: the new bean takes the text Gson already
                    // read, then replaces msg_body.
                    Text.MsgBodyBean bean = Text.parseMsgBodyBean(msgBody.getAsJsonObject());
                    bean.text = text.msg_body.text;
                    text.msg_body = bean;
                }
                content = text;
            }
        } catch (RuntimeException e) {
            content = null;
        }
        if (content == null) {
            content = new MessageContent();
        }
        // raw is set on every result, so getRaw returns the exact input; e.g. fromRaw("hello")
        // gives a plain MessageContent with raw "hello" and a null UUID.
        content.raw = raw;
        return content;
    }
}
