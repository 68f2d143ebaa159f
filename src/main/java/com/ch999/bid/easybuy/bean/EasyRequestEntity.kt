/*
 * Mutable request parameters, each defaulting to zero or an empty string.
 */
package com.ch999.bid.easybuy.bean

class EasyRequestEntity {
    var categoryId: Int = 0
    var brandId: Int = 0
    var ids: String = ""
    var currentPage: Int = 0
}
