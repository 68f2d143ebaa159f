package com.ch999.lib.view.recyclerview.data

/**
 * 仅携带 itemType 的简单实体类
 */
open class JiujiSimpleItemData(override val itemType: Int) : JiujiItemData
