/*
 * Holds the place resolved from a coordinate: street name, city id and name, an address, and
 * formatted_addresses. Every field is set and read as is, and cityId reads 0 when never set.
 */
package com.ch999.bidlib.base.bean;

/**
 * 按坐标解析出的街道和城市
 */
public class StreetDataForLoc {
    private String streetName;
    private int cityId;
    private String cityName;
    private String address;
    /**
     * Unlike the other fields, this name uses an underscore, and its getter and setter keep that
     * exact name.
     */
    private String formatted_addresses;

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFormatted_addresses() {
        return formatted_addresses;
    }

    public void setFormatted_addresses(String formatted_addresses) {
        this.formatted_addresses = formatted_addresses;
    }
}
