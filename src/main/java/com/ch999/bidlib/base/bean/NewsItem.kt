/*
 * Holds one news entry's content, image, link, title and integer type, all nullable.
 */
package com.ch999.bidlib.base.bean

data class NewsItem(
    var content: String?,
    var image: String?,
    var link: String?,
    var title: String?,
    var type: Int?
)
