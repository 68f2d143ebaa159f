/*
 * Holds a default entry's detail as strings and one int status, plus productNum, times and a list
 * of LogListBean entries, each with operName, operContent and createTime.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 违约单详情
 */
public class DefaultDetailBean {
    /**
     * Returned as the stored list itself and null until setLogList runs, so an entry with no log
     * lines may read as null rather than empty.
     */
    private List<LogListBean> logList;
    private String id;
    private String orderNo;
    private String violationNo;
    private String violationAmount;
    private int status;
    private String statusDes;
    private String typeDes;
    private String phone;
    private String createTime;
    private String productNum;
    private String times;

    /**
     * No setter exists for id, status or the other outer fields besides logList, so code outside
     * this class can only read them.
     */
    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getViolationNo() {
        return violationNo;
    }

    public String getViolationAmount() {
        return violationAmount;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusDes() {
        return statusDes;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public String getPhone() {
        return phone;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getProductNum() {
        return productNum;
    }

    public String getTimes() {
        return times;
    }

    public List<LogListBean> getLogList() {
        return logList;
    }

    public void setLogList(List<LogListBean> logList) {
        this.logList = logList;
    }

    /**
     * Static nested and fully mutable, unlike most outer fields, so log entries can be built and
     * filled one by one.
     */
    public static class LogListBean {
        private String operName;
        private String operContent;
        private String createTime;

        public String getOperName() {
            return operName;
        }

        public void setOperName(String operName) {
            this.operName = operName;
        }

        public String getOperContent() {
            return operContent;
        }

        public void setOperContent(String operContent) {
            this.operContent = operContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
