/*
 * Divider row that sets ignoreConfig to true and keeps every other default.
 */
package com.ch999.lib.view.recyclerview.data

open class JiujiFixedDividerItemData : JiujiDividerItemData(
    ignoreConfig = true
)
