/*
 * A named filter group of item strings, with mutable select and all flags.
 */
package com.ch999.bidbase.data

data class ProductLevelFilterBean(
    val items: List<String>,
    val name: String,
    var select: Boolean,
    var all: Boolean = false,
)
