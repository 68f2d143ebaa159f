// Stand-in for the IM kit's stored message (IMessage of the renamed third-party IM SDK):
// one chat message as the message store saves it and the chat list shows it.
package com.torvinor.bauhinia.db;

import com.torvinor.bauhinia.db.message.MessageContent;

public class IMessage {
    public static final int MESSAGE_FLAG_ACK = 2;
    public static final int MESSAGE_FLAG_FAILURE = 8;
    public static final int MESSAGE_FLAG_LISTENED = 16;

    public long msgLocalID;
    public long sender;
    public long receiver;
    public long timestamp;
    public int flags;
    /** Row of the local file (image, voice, video) this message was built from; 0 when none. */
    public long fid;
    /** 1 once the peer has read the message. */
    public int readStats;
    /** 0 normal, 1 hidden, 2 recalled. */
    public int msgStats;
    public MessageContent content;
    public boolean isOutgoing;
    public boolean isLoadEarlier;
    public boolean isLoadLater;
    public boolean isSelected;
    private String senderName;
    private String senderAvatar;

    public void setContent(MessageContent content) {
        this.content = content;
    }

    /** Parses the raw content the IM service carries. */
    public void setContent(String raw) {
        this.content = MessageContent.fromRaw(raw);
    }

    public MessageContent.MessageType getType() {
        return content == null ? MessageContent.MessageType.MESSAGE_UNKNOWN : content.getType();
    }

    public String getUUID() {
        return content == null || content.msg_uuid == null ? "" : content.msg_uuid;
    }

    public void setFlags(int flags) { this.flags = flags; }
    public int getFlags() { return flags; }
    public boolean isAck() { return (flags & MESSAGE_FLAG_ACK) != 0; }
    public boolean isFailure() { return (flags & MESSAGE_FLAG_FAILURE) != 0; }
    public boolean isListened() { return (flags & MESSAGE_FLAG_LISTENED) != 0; }
    public void setAck(boolean on) { setFlag(MESSAGE_FLAG_ACK, on); }
    public void setFailure(boolean on) { setFlag(MESSAGE_FLAG_FAILURE, on); }
    public void setListened(boolean on) { setFlag(MESSAGE_FLAG_LISTENED, on); }

    private void setFlag(int flag, boolean on) {
        flags = on ? (flags | flag) : (flags & ~flag);
    }

    public int getReadStats() { return readStats; }
    public void setReadStats(int readStats) { this.readStats = readStats; }
    public int getMsgStats() { return msgStats; }
    public void setMsgStats(int msgStats) { this.msgStats = msgStats; }
    public String getSenderName() { return senderName; }
    public void setSenderName(String senderName) { this.senderName = senderName; }
    public String getSenderAvatar() { return senderAvatar; }
    public void setSenderAvatar(String senderAvatar) { this.senderAvatar = senderAvatar; }
}
