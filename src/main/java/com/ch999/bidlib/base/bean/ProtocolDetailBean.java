/*
 * Full view of one agreement: body content, the jiafang party, creation time and chapter, plus the
 * same signing fields as the list entry (sign time, signed flag and signature image). Every value
 * is a string except issign, and nothing is parsed or checked here.
 */
package com.ch999.bidlib.base.bean;

/**
 * 协议详情
 */
public class ProtocolDetailBean {
    private String content;
    private String jiafang;
    private String createtime;
    private String chapter;
    private String signtime;
    /**
     * False by default, so an unset detail reads as unsigned; signtime and signimg are separate
     * fields and are never cleared or checked against this flag.
     */
    private boolean issign;
    private String signimg;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getJiafang() {
        return jiafang;
    }

    public void setJiafang(String jiafang) {
        this.jiafang = jiafang;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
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
