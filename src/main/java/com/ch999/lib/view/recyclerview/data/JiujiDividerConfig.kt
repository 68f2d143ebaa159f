/*
 * Properties a divider item exposes: its size, margins, color and an ignoreConfig flag.
 */
package com.ch999.lib.view.recyclerview.data

interface JiujiDividerConfig {
    val height: Int
    val width: Int
    val margin: Int
    val marginStart: Int
    val marginEnd: Int
    val color: Int
    val ignoreConfig: Boolean
}
