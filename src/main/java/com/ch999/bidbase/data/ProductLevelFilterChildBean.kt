/*
 * A single named filter option whose mutable select flag starts false.
 */
package com.ch999.bidbase.data

data class ProductLevelFilterChildBean(
    val name: String,
    var select: Boolean = false
)
