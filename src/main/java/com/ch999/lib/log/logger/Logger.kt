/*
 * Gathers all the logging method interfaces plus ConfigLogger into one type, and maps numeric
 * levels to names.
 */
package com.ch999.lib.log.logger

interface Logger : SimpleLogger, TagLogger, PriorityLogger, PriorityTagLogger,
    PriorityStringLogger, PriorityObjectLogger, PriorityTagObjectLogger,
    JsonPriorityTagLogger,
    LogOrJsonPriorityTagLogger,
    ConfigLogger {

    companion object {

        /**
         * Values 2 to 6 match android.util.Log's VERBOSE to ERROR constants.
         */
        const val VERBOSE: Int = 2
        const val DEBUG: Int = 3
        const val INFO: Int = 4
        const val WARN: Int = 5
        const val ERROR: Int = 6

        fun getPriorityName(priority: Int): String = when(priority) {
            VERBOSE -> "VERBOSE"
            DEBUG -> "DEBUG"
            INFO -> "INFO"
            WARN -> "WARN"
            ERROR -> "ERROR"
            else -> "UNKNOWN: $priority"
        }

        /**
         * Takes the first letter, so DEBUG gives 'D' and an unknown 7 gives 'U'.
         */
        fun getPriorityAbbreviationName(priority: Int): Char = getPriorityName(priority).first()

    }

}
