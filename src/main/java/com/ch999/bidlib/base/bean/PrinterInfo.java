/*
 * Pairs a printer's area string with its client id; both are plain strings with no validation and
 * stay null until set.
 */
package com.ch999.bidlib.base.bean;

/**
 * 打印机
 */
public class PrinterInfo {
    private String area;
    private String clientId;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
