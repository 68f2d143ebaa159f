/*
 * Starts with currentPage 1, empty name and storeStr, and sort 0, so a new instance already holds
 * non-null values for these four.
 */
package com.ch999.bidlib.base.bean

/**
 * 综合竞拍的筛选条件，作为请求体提交；未设置的条件为 null。
 */
class ComprehersiveQequestBean {
    var currentPage: Int = 1
    var name: String = ""
    var storeStr: String = ""
    var minPrice: String? = null
    var maxPrice: String? = null
    var sort: Int = 0
    var auctionType: Int? = null
    var categoryId: Int? = null
    var brandId: Int? = null
    var levelStr: String? = null
    var ids: String? = null
}
