/*
 * Holds one account row (a title, a value and optional tips) for a list that shows more than one
 * kind of row.
 */
package com.ch999.bid.page.account.model.data

import com.chad.library.adapter.base.entity.MultiItemEntity

data class AccountInfoEntity(
    var title: String? = null,
    var value: String? = null,
    var isCopy: Boolean = true,
    var tips: String? = null,
    var viewType: Int = 1
) : MultiItemEntity {
    /**
     * Returns viewType, which defaults to 1.
     */
    override val itemType: Int
        get() = viewType
}
