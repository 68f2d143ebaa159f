/*
 * Holds one address search hit: a title, an address line and a position.
 */
package com.ch999.bidlib.base.bean;

/**
 * 地址关键字搜索结果（坐标以字符串传递）
 */
public class AddrData {
    private String title;
    private String address;
    /**
     * Coordinates are strings, so callers must parse them, for example with Double.parseDouble,
     * which throws on null or non-numeric text.
     */
    private String latitude;
    private String longitude;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
