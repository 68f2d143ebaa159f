/*
 * Holds one selectable option: display text, its value and checked state.
 */
package com.ch999.player.bean

data class VideoOptionBean (
    var content: String,
    var value: Any?,
    var subContent: String = "",
    var isChecked: Boolean = false,
)
