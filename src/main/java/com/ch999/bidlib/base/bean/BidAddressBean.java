/*
 * Carries one address as mutable fields: id, name and phone, city id and name, street, free-text
 * address, and coordinates. Getters return exactly what the setters stored, and nothing here
 * validates the phone or checks that cityId and cityName agree.
 */
package com.ch999.bidlib.base.bean;

/**
 * 收货地址（编辑页）
 */
public class BidAddressBean {
    private int id;
    private String name;
    private String phone;
    private int cityId;
    private String cityName;
    private String streetName;
    private String address;
    /**
     * Latitude and longitude are kept as strings, so the bean never parses or range-checks them;
     * null means the setter was never called or was given null.
     */
    private String latitude;
    private String longitude;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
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
