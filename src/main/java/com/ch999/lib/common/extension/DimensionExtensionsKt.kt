/*
 * Converts dp to pixels with the application's display density; dp adds 0.5 and truncates, so 3 at
 * density 2.75 gives 8.25 and then 8.
 */
@file:JvmName("DimensionExtensionsKt")

package com.ch999.lib.common.extension

import com.ch999.lib.common.provider.JiujiContextProvider

val Number.dp: Int
    get() = (dpf + 0.5f).toInt()

val Number.dpf: Float
    get() = toFloat() * JiujiContextProvider.application.resources.displayMetrics.density
