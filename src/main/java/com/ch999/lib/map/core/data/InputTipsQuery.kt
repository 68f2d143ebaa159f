/*
 * Keyword suggestion query starting at page 1 with 20 results per page, limited to the city by
 * default.
 */
package com.ch999.lib.map.core.data

/**
 * 输入提示查询数据
 */
data class InputTipsQuery(
    val keywords: String = "",
    var city: String = ""
) {
    var pageNum = 1
    var pageSize = 20

    /**
     * 是否限制关键字在city范围内
     */
    var cityLimit = true

}
