/*
 * Base type for list entities; each one must supply an itemType for multi-type adapters.
 */
package com.ch999.lib.view.recyclerview.data

import com.chad.library.adapter.base.entity.MultiItemEntity

interface JiujiItemData : MultiItemEntity {
    override val itemType: Int
}
