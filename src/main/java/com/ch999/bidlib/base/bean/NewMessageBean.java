/*
 * Holds one page of messages, with currentPage and totalPage for paging and msgList holding one
 * MsgListBean per message. Each message exposes id, title, content, time, image, a read flag and
 * link, but only link has a setter.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 消息列表（分页）
 */
public class NewMessageBean {
    private int currentPage;
    private int totalPage;
    private List<MsgListBean> msgList;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<MsgListBean> getMsgList() {
        return msgList;
    }

    public void setMsgList(List<MsgListBean> msgList) {
        this.msgList = msgList;
    }

    /**
     * The other private fields have getters only, so any value for them must be written to the
     * fields directly; otherwise they stay null, 0 or false.
     */
    public static class MsgListBean {
        private int id;
        private String title;
        private String content;
        private String time;
        private String image;
        /**
         * read defaults to false, so a message whose flag was never written counts as unread.
         */
        private boolean read;
        private String link;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getImage() {
            return image;
        }

        public boolean isRead() {
            return read;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
