/*
 * Describes a titled news block with a mutable list of NewsItem; every field is nullable.
 */
package com.ch999.bidlib.base.bean

data class MessageNewsBean(
    var floortype: Int?,
    var items: MutableList<NewsItem>?,
    var link: String?,
    var spacing: Int?,
    var title: String?
)
