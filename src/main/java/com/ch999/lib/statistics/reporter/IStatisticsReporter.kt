/*
 * Contract for sending a serialized payload and reporting whether delivery succeeded.
 */
package com.ch999.lib.statistics.reporter

interface IStatisticsReporter {
    fun report(data: String): Boolean
}
