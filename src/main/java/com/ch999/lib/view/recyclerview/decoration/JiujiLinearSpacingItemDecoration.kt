/*
 * Same spacing behaviour as JiujiDividerItemDecoration under another name, with every argument
 * passed through unchanged.
 */
package com.ch999.lib.view.recyclerview.decoration

import androidx.recyclerview.widget.LinearLayoutManager

open class JiujiLinearSpacingItemDecoration(size: Int, layoutManagerOrientation: Int = LinearLayoutManager.VERTICAL, includeFirst: Boolean = false) : JiujiDividerItemDecoration(size, layoutManagerOrientation, includeFirst)
