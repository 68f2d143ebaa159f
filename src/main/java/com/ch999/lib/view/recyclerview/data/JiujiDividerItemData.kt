/*
 * Divider row entity that keeps its own size, margin and color values and reports the fixed
 * itemType 1048593, distinct from the empty row's 1048594, so multi-type adapters can tell the two
 * apart. By default it has height 1, width -1, zero margins and color 0.
 */
package com.ch999.lib.view.recyclerview.data

open class JiujiDividerItemData(
    height: Int = 1,
    width: Int = -1,
    margin: Int = 0,
    marginStart: Int = 0,
    marginEnd: Int = 0,
    color: Int = 0,
    ignoreConfig: Boolean = false
) : JiujiItemData, JiujiDividerConfig {
    /**
     * The override is implicitly open in this open class, and the suppression covers the warning
     * about initialising it during construction.
     */
    @Suppress("LeakingThis")
    override val itemType: Int = 1048593

    override val height: Int = height

    override val width: Int = width

    override val margin: Int = margin

    override val marginStart: Int = marginStart

    override val marginEnd: Int = marginEnd

    override val color: Int = color

    override val ignoreConfig: Boolean = ignoreConfig
}
