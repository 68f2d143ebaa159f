/*
 * One-flag bean; its package-private field is also reachable directly from same-package code.
 */
package com.ch999.bidbase.data;

public class IMSwitchBean {
    boolean goBelieveSwitch;

    public boolean isGoBelieveSwitch() {
        return goBelieveSwitch;
    }

    public void setGoBelieveSwitch(boolean goBelieveSwitch) {
        this.goBelieveSwitch = goBelieveSwitch;
    }
}
