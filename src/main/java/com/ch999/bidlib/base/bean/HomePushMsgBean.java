/*
 * Holds a push dialog payload: a needShowAlert flag, a dialogTitle, a MessageInfoBean with content
 * and url, and a ButtonBean with only text. The nested beans are optional objects that stay null
 * until their setters run.
 */
package com.ch999.bidlib.base.bean;

/**
 * 首页推送弹窗消息
 */
public class HomePushMsgBean {
    private boolean needShowAlert;
    private String dialogTitle;
    private MessageInfoBean messageInfo;
    private ButtonBean button;

    /**
     * Named getNeedShowAlert rather than isNeedShowAlert; JavaBeans introspection accepts either
     * prefix for a boolean property.
     */
    public boolean getNeedShowAlert() {
        return needShowAlert;
    }

    public void setNeedShowAlert(boolean needShowAlert) {
        this.needShowAlert = needShowAlert;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public MessageInfoBean getMessageInfo() {
        return messageInfo;
    }

    public void setMessageInfo(MessageInfoBean messageInfo) {
        this.messageInfo = messageInfo;
    }

    public ButtonBean getButton() {
        return button;
    }

    public void setButton(ButtonBean button) {
        this.button = button;
    }

    public static class MessageInfoBean {
        private String content;
        private String url;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Only text is held; the button carries no link of its own, and only messageInfo has a url.
     */
    public static class ButtonBean {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
