/*
 * A plain holder: items is null until filled, and each entry has an int id and a name.
 */
package com.torvinor.bauhinia.entity

/**
 * The evaluation tags of one satisfaction level, as the customer-service comment API returns them.
 */
class IMEvaluateTagBean {
    var items: List<ItemsBean>? = null

    class ItemsBean {
        var id = 0
        var name: String? = null
    }
}
