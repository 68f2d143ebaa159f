/*
 * Holds the tracking record of one shipment: the carrier name and number, plus an ordered list of
 * trace entries that each pair a time string with a remark. It has no logic, and every value is
 * kept exactly as set.
 */
package com.ch999.bidlib.base.bean;

import java.util.List;

/**
 * 物流轨迹
 */
public class OrderLogisticsBean {
    private List<TracesBean> traces;
    private String expressName;
    private String expressNo;

    /**
     * expressName and expressNo have getters but no setters in this class, so nothing here ever
     * assigns them.
     */
    public String getExpressName() {
        return expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public List<TracesBean> getTraces() {
        return traces;
    }

    public void setTraces(List<TracesBean> traces) {
        this.traces = traces;
    }

    public static class TracesBean {
        private String acceptTime;
        private String remark;

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
