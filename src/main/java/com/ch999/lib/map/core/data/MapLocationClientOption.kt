package com.ch999.lib.map.core.data

/**
 * Plain mutable holder of location request settings; defaults are low power, 1000 ms interval and
 * 30000 ms timeout.
 */
class MapLocationClientOption {
    //定位精度模式
    var locationMode = MapLocationMode.Battery_Saving
    //定位间隔
    var interval : Long = 1000
    //是否needAdress
    var isNeedAddress = true
    //是否单次定位
    var isOnceLocation = false
    //是否GPS优先 false不是 true是
    var isGpsFirst = false
    //超时时间
    var httpTimeOut : Long = 30000
    //是否优先返回最近一次缓存数据 false不是 true是
    var isLocationCacheEnable = false

    enum class MapLocationMode {
        //低功耗
        Battery_Saving,

        //仅使用设备
        Device_Sensors,

        //高精度
        Hight_Accuracy
    }
}
