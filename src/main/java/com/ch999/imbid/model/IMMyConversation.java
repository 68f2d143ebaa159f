/*
 * Holds the fields of one conversation-list entry through getters and setters, and turns such an
 * entry into a stored Conversation record. The static conversion reads only the target uid, the
 * last-message time and the last-message JSON body. It wraps that body in a Text inside a new
 * IMessage and derives a preview from it with IMMyMessageHelper.checkContent. It then adds the
 * finished Conversation to the ConversationDB singleton. The other fields travel with the entry
 * but are not read by that conversion.
 */
package com.ch999.imbid.model;

import com.torvinor.bauhinia.db.IMessage;
import com.torvinor.bauhinia.db.message.Text;
import com.torvinor.bauhinia.db.model.Conversation;
import com.torvinor.bauhinia.db.model.ConversationDB;
import com.ch999.bidbase.utils.BidTools;
import com.ch999.imbid.helper.IMMyMessageHelper;
import com.google.gson.JsonObject;

public class IMMyConversation {

    private String id;
    /**
     * Peer id kept as a string; the conversion parses it with BidTools.parseToLong and uses the
     * result as the stored conversation's cid.
     */
    private String targetUid;
    private boolean isGroup;
    private boolean isHide;
    private String targetId;
    private String appKey;
    private String nickname;
    private String avatar;
    private String remark;
    /**
     * Kept as text; once parsed to a long, the conversion uses it both as the message timestamp
     * and as the conversation's lastMsgTime.
     */
    private String lastMsgUpdateTime;
    private String lastMsgType;
    private int msgCount;
    private long deleteMsgBeforeTs;
    private boolean offline;
    private int oldStaffId;
    private String oldStaffName;
    private int staffId;
    private String staffType;
    private int orderId;
    /**
     * Raw JSON body of the last message, which the conversion passes to Text.parseMsgBodyBean to
     * build the stored message content.
     */
    private JsonObject lastMsgContent;
    private boolean staffUser;
    private boolean smallShopUser;

    public JsonObject getLastMsgContent() {
        return lastMsgContent;
    }

    public void setLastMsgContent(JsonObject lastMsgContent) {
        this.lastMsgContent = lastMsgContent;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTargetUid() {
        return targetUid;
    }

    public void setTargetUid(String targetUid) {
        this.targetUid = targetUid;
    }

    public boolean isIsGroup() {
        return isGroup;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public boolean isIsHide() {
        return isHide;
    }

    public void setIsHide(boolean isHide) {
        this.isHide = isHide;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLastMsgUpdateTime() {
        return lastMsgUpdateTime;
    }

    public void setLastMsgUpdateTime(String lastMsgUpdateTime) {
        this.lastMsgUpdateTime = lastMsgUpdateTime;
    }

    public String getLastMsgType() {
        return lastMsgType;
    }

    public void setLastMsgType(String lastMsgType) {
        this.lastMsgType = lastMsgType;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public long getDeleteMsgBeforeTs() {
        return deleteMsgBeforeTs;
    }

    public void setDeleteMsgBeforeTs(long deleteMsgBeforeTs) {
        this.deleteMsgBeforeTs = deleteMsgBeforeTs;
    }

    public boolean isOffline() {
        return offline;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public int getOldStaffId() {
        return oldStaffId;
    }

    public void setOldStaffId(int oldStaffId) {
        this.oldStaffId = oldStaffId;
    }

    public String getOldStaffName() {
        return oldStaffName;
    }

    public void setOldStaffName(String oldStaffName) {
        this.oldStaffName = oldStaffName;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }

    public String getStaffType() {
        return staffType;
    }

    public void setStaffType(String staffType) {
        this.staffType = staffType;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public boolean isStaffUser() {
        return staffUser;
    }

    public void setStaffUser(boolean staffUser) {
        this.staffUser = staffUser;
    }

    public boolean isSmallShopUser() {
        return smallShopUser;
    }

    public void setSmallShopUser(boolean smallShopUser) {
        this.smallShopUser = smallShopUser;
    }

    /**
     * Builds a Conversation from data, saves it, and returns the same instance that was saved;
     * data must not be null because its fields are read directly.
     */
    public static Conversation parserConversationAndSave(IMMyConversation data){
        Conversation conversation = new Conversation();
        // Every conversation built here gets type 1, whatever isGroup holds, since isGroup is not
        // read.
        conversation.type = 1;
        conversation.cid = BidTools.parseToLong(data.targetUid);
        IMessage message = new IMessage();
        // This parses the same field as lastMsgTime below, so the message timestamp and the
        // conversation time always come from one value.
        message.timestamp = BidTools.parseToLong(data.lastMsgUpdateTime);
        message.setContent(new Text(Text.parseMsgBodyBean(data.lastMsgContent)));
        conversation.setMessage(message);
        // The preview text comes from the attached message, with false as the second argument to
        // checkContent, rather than from the raw JSON.
        conversation.lastMsgContent = IMMyMessageHelper.checkContent(message, false);
        conversation.lastMsgTime = BidTools.parseToLong(data.lastMsgUpdateTime);
        // Each call writes a record, so a caller that needs no storage should not use this method
        // just to build a Conversation.
        ConversationDB.getInstance().addConversation(conversation);
        return conversation;
    }

}
