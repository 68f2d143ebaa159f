/*
 * Describes a POI search: keywords, type and city, plus city limiting, paging from page 1 with 20
 * per page, and an optional circular bound.
 */
package com.ch999.lib.map.core.data

data class PoiSearchQuery @JvmOverloads constructor(
    var keywords: String = "",  //检索内容
    var type: String = "",   //搜索类型
    var cityId:String = "",  //城市
) {
    /**
     * 仅返回指定城市搜索结果，开启则多城市的搜索结果会被过滤
     */
    var cityLimit: Boolean = false
    /**
     * 返回第几页数据,默认值1
     */
    var pageNum: Int = 1
    /**
     * 每页记录数据,默认值20
     */
    var pageSize: Int = 20

    var bound: PoiSearchBound? = null
}
