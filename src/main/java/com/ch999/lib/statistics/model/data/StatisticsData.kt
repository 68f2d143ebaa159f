/*
 * Builds one report record from an event. The constructor copies the event fields, and fillFrom
 * then copies client values over the empty defaults. toReportObject flattens both sets of fields
 * into a JSONObject with short keys, and toCacheData wraps that JSON text in a StatisticsCacheData
 * for storage. fillFrom must run before serializing, or every client key is reported as an empty
 * string. The companion holds the key names and the codes for action, platform, product and
 * network type.
 */
package com.ch999.lib.statistics.model.data

import org.json.JSONObject

/**
 * 埋点数据模型
 */
class StatisticsData(source: StatisticsEventData) : StatisticsEventData(
    source.action,
    source.eventTime,
    source.pagePath,
    source.pageFrom,
    source.eventType,
    source.eventId,
    source.eventName,
    source.extra
), IStatisticsInfo {

    // 设备UUID
    override var uuid: String = ""

    // 系统版本	String  	Android/8.1.0
    override var osVersion: String = ""

    // 应用版本 	String
    override var appVersion: String = ""

    // 平台	String  	安卓2
    override var platform: String = ""

    // 设备类型	String
    override var browser: String = ""

    // 上报城市的城市ID
    override var cityId: String = ""

    // 设备型号	String  	如果是app上报，则为：品牌和型号e.g. vivo V1941A
    override var deviceName: String = ""

    // 对登录用户id进行加密处理后的数据
    override var userId: String = ""

    // gps  String
    override var gps: String = ""

    // Saas租户码	String
    override var saasTenant: String = ""

    // Saas的租户码
    override var xtenant: String = ""

    // 当前网络类型，wifi或者4G等
    override var networkType: String = ""

    // 产品类型
    override var productType: String = ""

    /**
     * Session identifier that fillFrom copies and that is reported under the si key; like the
     * other client fields it stays empty until fillFrom runs.
     */
    override var sessionId: String = ""

    /**
     * Copies each client field and returns this so calls can chain, e.g.
     * StatisticsData(event).fillFrom(info).toCacheData(). An empty uuid becomes UUID_UNKNOWN, so
     * the u key is never blank, and userId is not stored as given but passed through
     * encryptUserId.
     */
    fun fillFrom(clientInfo: IStatisticsClientInfo): StatisticsData {
        uuid = clientInfo.uuid
        if (uuid.isEmpty()) uuid = UUID_UNKNOWN
        osVersion = clientInfo.osVersion
        appVersion = clientInfo.appVersion
        platform = clientInfo.platform
        browser = clientInfo.browser
        cityId = clientInfo.cityId
        deviceName = clientInfo.deviceName
        userId = clientInfo.userId.encryptUserId()
        gps = clientInfo.gps
        saasTenant = clientInfo.saasTenant
        xtenant = clientInfo.xtenant
        networkType = clientInfo.networkType
        productType = clientInfo.productType
        sessionId = clientInfo.sessionId
        return this
    }

    /**
     * Parses the id as a Long, so null or non-numeric text is treated as 0. The number is then
     * XORed with two fixed keys, offset by a fixed constant and returned as decimal text, so all
     * users without a numeric id share one value.
     */
    private fun String?.encryptUserId(): String {
        val userId = this?.toLongOrNull() ?: 0L
        val key = 0x7abe339f
        val key2 = 0x26c123ff
        return (((userId xor key.toLong()) xor key2.toLong()) + 1930603469).toString()
    }

    /**
     * Serializes through toReportObject, so the cached text uses the same short keys as a direct
     * report; the new cache entry keeps the default empty other and id 0.
     */
    fun toCacheData(): StatisticsCacheData {
        val jsonString = toReportObject().toString()
        return StatisticsCacheData(jsonString)
    }

    /**
     * Writes every event and client field as a string under its REPORT_KEY_ code. Empty values are
     * still written, so every key except ex is always present.
     */
    fun toReportObject(): JSONObject {
        return JSONObject().apply {
            put(REPORT_KEY_ACTION, action)
            put(REPORT_KEY_PAGE_FROM, pageFrom)
            put(REPORT_KEY_PAGE_PATH, pagePath)
            put(REPORT_KEY_EVENT_TYPE, eventType)
            put(REPORT_KEY_EVENT_ID, eventId)
            put(REPORT_KEY_EVENT_NAME, eventName)

            put(REPORT_KEY_UUID, uuid)
            put(REPORT_KEY_OS_VERSION, osVersion)
            put(REPORT_KEY_APP_VERSION, appVersion)
            put(REPORT_KEY_PLATFORM, platform)
            put(REPORT_KEY_BROWSER, browser)
            put(REPORT_KEY_CITY_ID, cityId)
            put(REPORT_KEY_DEVICE_NAME, deviceName)
            put(REPORT_KEY_USER_ID, userId)
            // The event time is grouped with the client keys here but still comes from the source
            // event.
            put(REPORT_KEY_EVENT_TIME, eventTime)
            put(REPORT_KEY_GPS, gps)
            put(REPORT_KEY_SAAS_TENANT, saasTenant)
            put(REPORT_KEY_XTENANT, xtenant)
            put(REPORT_KEY_NETWORK_TYPE, networkType)
            put(REPORT_KEY_PRODUCT_TYPE, productType)
            put(REPORT_KEY_SESSION_ID, sessionId)
            // Extras are written only when the map is non-empty, and as a nested JSON string
            // rather than an object, so ex holds text such as {"k":"v"} that the receiver must
            // parse a second time.
            if(extra.isNotEmpty()){
                put(REPORT_KEY_EXTRA, JSONObject().apply {
                    extra.forEach { (key, value) ->
                        put(key, value)
                    }
                }.toString())
            }
        }
    }

    /**
     * Lists the client fields, with sessionId shown as s and extras as JSON text, then appends the
     * event fields from StatisticsEventData.toString.
     */
    override fun toString(): String {
        val extraStr = JSONObject().apply {
            extra.forEach { (key, value) ->
                put(key, value)
            }
        }.toString()
        return "StatisticsData(uuid='$uuid', osVersion='$osVersion', appVersion='$appVersion', platform='$platform', browser='$browser', cityId='$cityId', deviceName='$deviceName', userId='$userId', gps='$gps', saasTenant='$saasTenant', xtenant='$xtenant', networkType='$networkType', productType='$productType', s='$sessionId', extra='$extraStr') ${super.toString()}"
    }


    companion object {
        const val DEFAULT_PAGE_PATH_FILE = "page_path.json"

        /**
         * Codes for action, matching the meanings given on StatisticsEventData.action.
         */
        const val ACTION_OPEN_PAGE = "1"
        const val ACTION_CLICK_VIEW = "2"
        const val ACTION_LEAVE_PAGE = "3"

        const val PLATFORM_ANDROID = "2"

        const val BROWSER_APP = "app"

        /**
         * Prefix for osVersion, giving values like Android/8.1.0 as in the field comment.
         */
        const val OS_VERSION_PREFIX_ANDROID = "Android/"

        /**
         * Substituted by fillFrom when the client supplies an empty uuid.
         */
        const val UUID_UNKNOWN = "unknown"

        /**
         * Codes for productType, reported under the pf key.
         */
        const val PRODUCT_TYPE_JIUJI = "1"
        const val PRODUCT_TYPE_OA = "2"
        const val PRODUCT_TYPE_JIUJI_NEO = "3"
        const val PRODUCT_TYPE_OA_NEO = "4"
        const val PRODUCT_TYPE_BID = "5"
        const val PRODUCT_TYPE_JIUXUN_WEBSITE = "6"

        /**
         * Short JSON keys used by toReportObject; changing one changes what the receiving side
         * must parse.
         */
        const val REPORT_KEY_ACTION = "a"
        const val REPORT_KEY_PAGE_FROM = "f"
        const val REPORT_KEY_PAGE_PATH = "p"
        const val REPORT_KEY_EVENT_TYPE = "et"
        const val REPORT_KEY_EVENT_ID = "ei"
        const val REPORT_KEY_EVENT_NAME = "en"

        const val REPORT_KEY_UUID = "u"
        const val REPORT_KEY_OS_VERSION = "os"
        const val REPORT_KEY_APP_VERSION = "av"
        const val REPORT_KEY_PLATFORM = "pt"
        const val REPORT_KEY_BROWSER = "b"
        const val REPORT_KEY_CITY_ID = "c"
        const val REPORT_KEY_DEVICE_NAME = "d"
        const val REPORT_KEY_USER_ID = "rd"
        const val REPORT_KEY_EVENT_TIME = "v"
        const val REPORT_KEY_GPS = "g"
        const val REPORT_KEY_PRODUCT_TYPE = "pf"

        const val REPORT_KEY_SAAS_TENANT = "st"
        const val REPORT_KEY_XTENANT = "xt"
        const val REPORT_KEY_NETWORK_TYPE = "n"

        const val REPORT_KEY_SESSION_ID = "si"
        const val REPORT_KEY_EXTRA = "ex"


        /**
         * 网络类型
         */
        const val NETWORK_TYPE_WIFI = "WIFI"
        const val NETWORK_TYPE_2G = "2G"
        const val NETWORK_TYPE_3G = "3G"
        const val NETWORK_TYPE_4G = "4G"
        const val NETWORK_TYPE_5G = "5G"
        const val NETWORK_TYPE_UNKNOWN_TYPE = "unknown type "
        const val NETWORK_TYPE_UNKNOWN_SUBTYPE = "unknown subtype "

        const val NETWORK_TYPE_NOT_CONNECTED = "not connected"
        const val NETWORK_TYPE_NO_ACTIVE = "no active"
        const val NETWORK_TYPE_NO_SYSTEM_SERVICE = "no system service"

        /**
         * Epoch milliseconds as decimal text, the format eventTime carries.
         */
        fun currentTime(): String {
            return System.currentTimeMillis().toString()
        }

        const val DEFAULT_UPLOAD_THRESHOLD = 10


    }

}
