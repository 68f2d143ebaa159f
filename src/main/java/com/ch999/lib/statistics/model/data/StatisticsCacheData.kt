/*
 * Holds one serialized event as JSON text, along with a free text field and a numeric id.
 */
package com.ch999.lib.statistics.model.data

open class StatisticsCacheData(
    val value: String,
    var other: String = ""
) {

    companion object {
        const val DATABASE_NAME = "jiuji_statistics"
    }

    /**
     * Starts at 0 and is mutable, so callers can assign it after construction; toString includes
     * it.
     */
    var id = 0L

    override fun toString(): String {
        return "StatisticsCacheData(value='$value', other='$other', id=$id)"
    }


}
