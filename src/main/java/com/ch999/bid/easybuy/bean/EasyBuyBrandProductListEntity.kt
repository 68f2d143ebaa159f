/*
 * Immutable data classes that nest a paged product list: a top-level imei string with a Result,
 * whose records hold Record entries, each with its own versionBean list; no methods beyond
 * Kotlin's generated equals, copy and componentN.
 */
package com.ch999.bid.easybuy.bean

data class EasyBuyBrandProductListEntity(
    val imei: String,
    val result: Result
) {
    data class Result(
        val current: Int,
        val orders: List<Any>,
        val pages: Int,
        val records: List<Record>,
        val searchCount: Boolean,
        val size: Int,
        val total: Int
    ) {
        /**
         * predictPrice is a String while the ids are Int, so any arithmetic on it needs parsing
         * first.
         */
        data class Record(
            val id: Int,
            val pid: Int,
            val pname: String,
            val ppic: String,
            val ppid: Int,
            val predictPrice: String,
            val sortNum: Int,
            val brandid:Int,
            val categoryId:Int,
            val versionList:List<versionBean>
        ) {
            data class versionBean(
                val pid:Int,
                val name:String
            )
        }
    }
}
