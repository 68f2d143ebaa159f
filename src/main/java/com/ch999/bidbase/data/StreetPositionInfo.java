/*
 * Carries only the city id of a street lookup; it is 0 until set.
 */
package com.ch999.bidbase.data;

/**
 * 按坐标解析出的街道信息
 */
public class StreetPositionInfo {
    private int cityId;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }
}
