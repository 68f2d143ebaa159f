/*
 * Lists the supported map platforms, each paired with a string key.
 */
package com.ch999.lib.map.core.data

enum class MapPlatform(val key:String) {
    TYPE_AMAP("Amap"),
    TYPE_BAIDU_MAP("Baidu"),
    TYPE_TENCENT_MAP("Tencent")
}
