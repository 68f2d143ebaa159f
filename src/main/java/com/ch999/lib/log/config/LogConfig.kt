/*
 * Bundles the logging settings into one object and builds it through a fluent Builder whose
 * setters store a value and return the builder. build fills each unset value with a default: a
 * FileConfigLogger over the given or default directory, a configLogger, and simple object and JSON
 * converters. The configLogger comes from an explicit one, else a factory, else a pretty-printing
 * wrapper around Android and file output. Every property is read-only except fileConfigLogger.
 */
package com.ch999.lib.log.config

import android.content.Context
import android.util.Log
import androidx.annotation.Keep
import com.ch999.lib.log.converter.LogConverter
import com.ch999.lib.log.converter.SimpleJsonConverter
import com.ch999.lib.log.converter.SimpleObjectConverter
import com.ch999.lib.log.logger.AndroidConfigLogger
import com.ch999.lib.log.logger.ConfigLogger
import com.ch999.lib.log.logger.FileConfigLogger
import com.ch999.lib.log.logger.MultiConfigLogger
import com.ch999.lib.log.logger.PrettyConfigLogger
import java.io.File
import java.util.concurrent.Executor

@Keep
class LogConfig(debug: Boolean,
                            fileLoggerEnable: Boolean,
                            fileConfigLogger: FileConfigLogger,
                            defaultTag: String,
                            defaultPriority: Int,
                            configLogger: ConfigLogger,
                            objectConverter: LogConverter,
                            jsonConverter: LogConverter) {

    val debug = debug
    val fileLoggerEnable = fileLoggerEnable
    /**
     * This is the only mutable property. Assigning a new logger here does not change the instance
     * already captured inside a default configLogger built by getDefaultLogger.
     */
    var fileConfigLogger = fileConfigLogger
    val defaultTag = defaultTag
    val defaultPriority = defaultPriority
    val configLogger = configLogger
    val objectConverter = objectConverter
    val jsonConverter = jsonConverter

    @Keep
    class Builder(
        private val context: Context,

        private var debug: Boolean = false,
        private var fileLoggerEnable: Boolean = false,
        private var fileLogDir: File? = null,
        private var fileLoggerExecutor: Executor? = null,
        private var defaultTag: String = "",
        private var defaultPriority: Int = Log.DEBUG,
        private var configLogger: ConfigLogger? = null,
        private var configLoggerFactory:((builder: Builder) -> ConfigLogger?)? = null,

        private var objectConverter: LogConverter? = null,
        private var jsonConverter: LogConverter? = null,

        private var prettyChunkSize: Int = 2000
    ){

        /**
         * Assigned on each build call rather than in the constructor. getDefaultLogger reads it,
         * so it must be set first, which build does.
         */
        private lateinit var fileConfigLogger: FileConfigLogger

        fun debug(debug:Boolean) = apply {
            this.debug = debug
        }

        fun fileLoggerEnable(fileLoggerEnable:Boolean) = apply {
            this.fileLoggerEnable = fileLoggerEnable
        }

        fun fileLogDir(fileLogDir:File?) = apply {
            this.fileLogDir = fileLogDir
        }

        fun fileLoggerExecutor(fileLoggerExecutor:Executor?) = apply {
            this.fileLoggerExecutor = fileLoggerExecutor
        }

        fun defaultTag(defaultTag:String) = apply {
            this.defaultTag = defaultTag
        }

        fun defaultPriority(defaultPriority:Int) = apply {
            this.defaultPriority = defaultPriority
        }

        fun configLogger(configLogger:ConfigLogger?) = apply {
            this.configLogger = configLogger
        }

        fun configLoggerFactory(configLoggerFactory:((builder: Builder) -> ConfigLogger?)?) = apply {
            this.configLoggerFactory = configLoggerFactory
        }

        fun objectConverter(objectConverter:LogConverter?) = apply {
            this.objectConverter = objectConverter
        }

        fun jsonConverter(jsonConverter:LogConverter?) = apply {
            this.jsonConverter = jsonConverter
        }

        fun prettyChunkSize(prettyChunkSize:Int) = apply {
            this.prettyChunkSize = prettyChunkSize
        }

        fun build(): LogConfig {

            // With no directory set, FileConfigLogger.getDefaultLogDir picks one from the context.
            val fileLogDir = fileLogDir ?: FileConfigLogger.getDefaultLogDir(context)

            // A fresh FileConfigLogger is made on every build, even when fileLoggerEnable is
            // false.
            fileConfigLogger = FileConfigLogger(fileLogDir,fileLoggerExecutor)

            val debug = debug
            val fileLoggerEnable = fileLoggerEnable
            val defaultTag = defaultTag
            val defaultPriority = defaultPriority

            // Precedence is the explicit logger, then the factory, then the default; a factory
            // that returns null falls through to the default. The factory receives this builder,
            // whose fileConfigLogger is already assigned.
            val configLogger = configLogger ?: (configLoggerFactory?.invoke(this) ?: getDefaultLogger())
            val objectConverter = objectConverter ?: SimpleObjectConverter()
            val jsonConverter = jsonConverter ?: SimpleJsonConverter()

            return LogConfig(debug,
                fileLoggerEnable,
                fileConfigLogger,
                defaultTag,
                defaultPriority,
                configLogger,
                objectConverter,
                jsonConverter)
        }

        /**
         * Combines Android output with this build's file logger, then wraps both in
         * PrettyConfigLogger using prettyChunkSize, which is 2000 unless changed.
         */
        private fun getDefaultLogger(): ConfigLogger {
            val configLoggerDefault: ConfigLogger = MultiConfigLogger().apply {
                add(AndroidConfigLogger())
                add(fileConfigLogger)
            }
            return PrettyConfigLogger(configLoggerDefault,prettyChunkSize)
        }

    }
}
