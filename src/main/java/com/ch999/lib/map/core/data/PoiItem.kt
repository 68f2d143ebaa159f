package com.ch999.lib.map.core.data

data class PoiItem @JvmOverloads constructor(
    //经纬度
    var latLng : LatLng?,
    //名称
    var title:String,
    //省份名称
    var provinceName : String? = null,
    //城市名称
    var cityName:String? = null,
    //区域名称
    var adName:String? = null,
    //区域编码
    var adCode:String? = null,
    //机构详细地址
    var snippet:String? = null,
    //机构类型描述
    var typeDes : String? = null
){
    //电话
    var tel : String? = null
    //距离(单位米)
    var distance = 0
    //所在商圈名称
    var businessArea:String? = null
    //坐标点相对于给定点的方位
    var direction:String? = null
    //类型编码
    var typeCode :String? = null
}
