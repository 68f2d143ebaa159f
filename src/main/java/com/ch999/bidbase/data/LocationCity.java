package com.ch999.bidbase.data;

/**
 * 按坐标定位到的城市
 */
public class LocationCity {
}
