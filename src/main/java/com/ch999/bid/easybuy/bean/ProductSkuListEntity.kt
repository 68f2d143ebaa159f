/*
 * Describes a product's name, id and short name, with its SKUs, each pairing a ppid and pid with a
 * colour.
 */
package com.ch999.bid.easybuy.bean

data class ProductSkuListEntity(
    val name: String,
    val productId: Int,
    val shotName: String,
    val skuList: List<Sku>
) {
    data class Sku(
        val ppid: Int,
        val productColor: String,
        val pid: Int
    )
}
