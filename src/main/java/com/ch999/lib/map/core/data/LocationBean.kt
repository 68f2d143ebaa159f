/*
 * Holds one location result in mutable fields whose defaults describe a failed, empty fix:
 * errorCode -1, zero coordinates and blank strings. Success is judged only by errorCode. toString
 * prints a readable subset of the fields. equals and hashCode are written by hand over all twelve
 * fields and must be kept in step when a field is added.
 */
package com.ch999.lib.map.core.data

import android.location.Location

/**
 * 定位Bean，封装各厂商的定位结果
 */
data class LocationBean(
    // 经纬度
    var latLng: LatLng = LatLng(0.0, 0.0),

    //经纬度的精度
    var accuracy: Float = 0f,


    //地址海拔
    var altitude: Double = 0.0,

    // 地址
    var address: String = "",

    // 省名
    var provinceName: String = "",

    // 城市名
    var cityName: String = "",

    // 城市ID
    var cityId: String = "",

    // 0为成功
    var errorCode: Int = -1,
    var errorMsg: String = "",

    // 原始坐标
    var originalLatLng: LatLng = LatLng(0.0, 0.0),

    //附加信息
    var locationExtra: Location? = null,


    //原始位置
    var originalLocation: Any? = null
) {
    /**
     * Depends on errorCode alone, so a bean with coordinates filled in but errorCode left at -1
     * still reports false.
     */
    fun isSuc(): Boolean {
        return errorCode == 0
    }

    /**
     * Leaves out accuracy, altitude, locationExtra and originalLocation, so two beans that print
     * the same text may still be unequal.
     */
    override fun toString(): String {
        return "LocationBean(isSuc=${isSuc()}, latLng=${latLng}, address=$address, provinceName=$provinceName, " +
                "cityName=$cityName, cityId=$cityId, errorCode=$errorCode, errorMsg=$errorMsg, " +
                "originalLatLng=${originalLatLng})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationBean) return false

        if (latLng != other.latLng) return false
        // compareTo follows Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, which
        // matches how Float.hashCode treats those values below.
        if (accuracy.compareTo(other.accuracy) != 0) return false
        if (altitude.compareTo(other.altitude) != 0) return false
        if (address != other.address) return false
        if (provinceName != other.provinceName) return false
        if (cityName != other.cityName) return false
        if (cityId != other.cityId) return false
        if (errorCode != other.errorCode) return false
        if (errorMsg != other.errorMsg) return false
        if (originalLatLng != other.originalLatLng) return false
        if (locationExtra != other.locationExtra) return false
        if (originalLocation != other.originalLocation) return false
        return true
    }

    /**
     * Folds the same fields that equals compares, in the same order, multiplying by 31 at each
     * step, so equal beans always hash alike.
     */
    override fun hashCode(): Int {
        var result = latLng.hashCode()
        result = 31 * result + accuracy.hashCode()
        result = 31 * result + altitude.hashCode()
        result = 31 * result + address.hashCode()
        result = 31 * result + provinceName.hashCode()
        result = 31 * result + cityName.hashCode()
        result = 31 * result + cityId.hashCode()
        result = 31 * result + errorCode
        result = 31 * result + errorMsg.hashCode()
        result = 31 * result + originalLatLng.hashCode()
        // A null field adds 0, which is consistent with equals treating two nulls as equal.
        result = 31 * result + (locationExtra?.hashCode() ?: 0)
        result = 31 * result + (originalLocation?.hashCode() ?: 0)
        return result
    }


}
