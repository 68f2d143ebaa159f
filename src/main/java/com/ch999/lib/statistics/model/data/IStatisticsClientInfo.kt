/*
 * Declares the device, app, user and network values that StatisticsData.fillFrom copies into each
 * event before it is reported.
 */
package com.ch999.lib.statistics.model.data

interface IStatisticsClientInfo {
    val uuid: String
    val osVersion: String
    val appVersion: String
    val platform: String
    val browser: String
    val cityId: String
    val deviceName: String
    val userId: String
    val gps: String
    val saasTenant: String
    val xtenant: String
    val networkType: String
    val productType: String
    val sessionId:String
}
