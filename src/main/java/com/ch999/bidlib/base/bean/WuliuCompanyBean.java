package com.ch999.bidlib.base.bean;

/**
 * 物流公司
 */
public class WuliuCompanyBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
