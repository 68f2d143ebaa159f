/*
 * Builds a RequestExecutor from a JiujiHttpConfig; it can be written as a lambda.
 */
package com.ch999.lib.jiujihttp.executor

import com.ch999.lib.jiujihttp.config.JiujiHttpConfig

fun interface RequestExecutorFactory{
    fun create(config:JiujiHttpConfig): RequestExecutor
}
