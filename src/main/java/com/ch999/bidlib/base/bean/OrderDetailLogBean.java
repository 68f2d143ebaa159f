/*
 * Holds an order's progress log in two levels: logs groups entries under a label, and each group
 * holds pairs of content and time. orderNo and totalPrice have getters only and are stored beside
 * the log without any link to it.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 订单进度
 */
public class OrderDetailLogBean {
    /**
     * The logs getter returns the stored list itself, so callers that modify it change this
     * object; the list is null until set.
     */
    private List<LogsBean> logs;
    private String orderNo;
    private String totalPrice;

    public String getOrderNo() {
        return orderNo;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public List<LogsBean> getLogs() {
        return logs;
    }

    public void setLogs(List<LogsBean> logs) {
        this.logs = logs;
    }

    public static class LogsBean {
        private String label;
        private List<LogContentListBean> logContentList;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<LogContentListBean> getLogContentList() {
            return logContentList;
        }

        public void setLogContentList(List<LogContentListBean> logContentList) {
            this.logContentList = logContentList;
        }
    }

    public static class LogContentListBean {
        private String content;
        /**
         * time is a plain string, and entries keep their list order and are never sorted here.
         */
        private String time;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
