/*
 * View type ids for special rows, each 1 shl 20 (1048576) plus a small offset.
 */
package com.ch999.lib.view.recyclerview.type

object JiujiItemType {
    const val TYPE_HEADER: Int = (1 shl 20) + 1
    const val TYPE_FOOTER = (1 shl 20) + 2
    const val TYPE_EMPTY = (1 shl 20) + 18
    const val TYPE_ITEM = (1 shl 20) + 3
    const val TYPE_DIVIDER = (1 shl 20) + 17
}
