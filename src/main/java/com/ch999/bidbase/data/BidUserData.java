/*
 * Serializable bean that holds a bidding user's account, binding and signing state through plain
 * getters and setters. The static isAutoPay flag sits outside that per-object state.
 */
package com.ch999.bidbase.data;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * members changes it, and copies serialized earlier then fail to deserialize.
 */
public class BidUserData implements Serializable {
    private int auctionid;
    private String auctionname;
    private String accesstoken;
    private boolean isbind;
    private String mobile;
    private String refundmobile;
    private String header;
    private boolean hezuoSing;
    private boolean lianzhengSing;
    /**
     * Because it is static, this is one value shared across the whole process rather than part of
     * any instance. Java serialization skips static fields, so it is neither saved nor restored
     * with the object.
     */
    public static boolean isAutoPay;

    public int getAuctionid() {
        return auctionid;
    }

    public void setAuctionid(int auctionid) {
        this.auctionid = auctionid;
    }

    public String getAuctionname() {
        return auctionname;
    }

    public void setAuctionname(String auctionname) {
        this.auctionname = auctionname;
    }

    public String getAccesstoken() {
        return accesstoken;
    }

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public boolean isIsbind() {
        return isbind;
    }

    public void setIsbind(boolean isbind) {
        this.isbind = isbind;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRefundmobile() {
        return refundmobile;
    }

    public void setRefundmobile(String refundmobile) {
        this.refundmobile = refundmobile;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }


    public boolean isHezuoSing() {
        return hezuoSing;
    }

    public void setHezuoSing(boolean hezuoSing) {
        this.hezuoSing = hezuoSing;
    }

    public boolean isLianzhengSing() {
        return lianzhengSing;
    }

    public void setLianzhengSing(boolean lianzhengSing) {
        this.lianzhengSing = lianzhengSing;
    }
}
