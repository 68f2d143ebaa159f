/*
 * Carries a welcome message and a staff id as a plain mutable holder, with no logic beyond its
 * getters and setters.
 */
package com.ch999.imbid.model;

public class IMExclusiveWelcomeBean {
    private String welecomeMsg;
    private int staffId;

    public String getWelecomeMsg() {
        return welecomeMsg;
    }

    public void setWelecomeMsg(String welecomeMsg) {
        this.welecomeMsg = welecomeMsg;
    }

    public int getStaffId() {
        return staffId;
    }

    public void setStaffId(int staffId) {
        this.staffId = staffId;
    }
}
