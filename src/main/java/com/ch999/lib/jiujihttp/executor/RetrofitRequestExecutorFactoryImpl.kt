/*
 * Supplies the Retrofit-backed executor; each create call builds a new RetrofitRequestExecutorImpl
 * around the given config.
 */
package com.ch999.lib.jiujihttp.executor

import com.ch999.lib.jiujihttp.config.JiujiHttpConfig
import com.ch999.lib.jiujihttp.executor.retrofit.RetrofitRequestExecutorImpl

internal class RetrofitRequestExecutorFactoryImpl:RequestExecutorFactory {
    override fun create(config: JiujiHttpConfig): RequestExecutor = RetrofitRequestExecutorImpl(config)
}
