/*
 * Plain holder for a dialog built from server data. It is Serializable together with
 * MessageItemsBean, so the whole dialog, pieces included, can travel as one object. It only stores
 * values; choosing between message and messageItems and opening links is left to whoever shows the
 * dialog.
 */
package com.ch999.bidbase.data;

import java.io.Serializable;
import java.util.List;

/**
 * 服务端下发的弹窗：标题、正文（可由带链接的片段组成）、按钮文字与链接
 */
public class DialogBean implements Serializable {
    private String title;
    private String message;
    /**
     * Gives the body as ordered pieces, each with its own optional link, as an alternative to the
     * single message string. It is null when not set.
     */
    private List<MessageItemsBean> messageItems;
    /**
     * Defaults to false, so an unset value asks for no cancel button.
     */
    private boolean showCancelBtn;
    private String confirmBtnText;
    private String cancelBtnText;
    /**
     * Links are kept per button, so confirm and cancel can lead to different places.
     */
    private String confirmLink;
    private String cancelLink;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<MessageItemsBean> getMessageItems() {
        return messageItems;
    }

    public void setMessageItems(List<MessageItemsBean> messageItems) {
        this.messageItems = messageItems;
    }

    public boolean isShowCancelBtn() {
        return showCancelBtn;
    }

    public void setShowCancelBtn(boolean showCancelBtn) {
        this.showCancelBtn = showCancelBtn;
    }

    public String getConfirmBtnText() {
        return confirmBtnText;
    }

    public void setConfirmBtnText(String confirmBtnText) {
        this.confirmBtnText = confirmBtnText;
    }

    public String getCancelBtnText() {
        return cancelBtnText;
    }

    public void setCancelBtnText(String cancelBtnText) {
        this.cancelBtnText = cancelBtnText;
    }

    public String getConfirmLink() {
        return confirmLink;
    }

    public void setConfirmLink(String confirmLink) {
        this.confirmLink = confirmLink;
    }

    public String getCancelLink() {
        return cancelLink;
    }

    public void setCancelLink(String cancelLink) {
        this.cancelLink = cancelLink;
    }

    /**
     * One piece of the body: its text and the link for that text, if any.
     */
    public static class MessageItemsBean implements Serializable {
        private String message;
        private String link;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }
    }
}
