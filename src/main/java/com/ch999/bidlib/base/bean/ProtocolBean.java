/*
 * One entry of an agreement list: its title, whether it has been signed, and the sign time and
 * signature image. issign defaults to false, and signtime and signimg stay null until set.
 */
package com.ch999.bidlib.base.bean;

/**
 * 协议列表项
 */
public class ProtocolBean {
    private String title;
    private String signtime;
    private boolean issign;
    private String signimg;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSigntime() {
        return signtime;
    }

    public void setSigntime(String signtime) {
        this.signtime = signtime;
    }

    public boolean isIssign() {
        return issign;
    }

    public void setIssign(boolean issign) {
        this.issign = issign;
    }

    public String getSignimg() {
        return signimg;
    }

    public void setSignimg(String signimg) {
        this.signimg = signimg;
    }
}
