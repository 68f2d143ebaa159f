/*
 * Single-method interface turning any value, null included, into log text.
 */
package com.ch999.lib.log.converter

/**
 * 日志消息转换器
 */
fun interface LogConverter {

    fun from(obj: Any?): String

}
