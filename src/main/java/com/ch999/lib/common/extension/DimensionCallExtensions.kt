package com.ch999.lib.common.extension

/** Call form of [dp] (`12.getDp()`), as Kotlin callers write it. */
@JvmName("dpOf")
fun Number.getDp(): Int = dp
