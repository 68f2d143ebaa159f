/*
 * Pretty-prints JSON text for logs: the value's string form is trimmed, parsed with org.json as an
 * object or array according to its first character, and re-serialized with the configured indent
 * after a prefix. Input starting with neither brace nor bracket, or failing to parse, comes back
 * behind an invalid-json marker.
 */
package com.ch999.lib.log.converter

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * JSON 消息转换器
 * 目前只支持 [JSONObject] 和 [JSONArray] 转换
 * 比对象打印多一行空行，避免与日志标题信息粘在一起
 */
class SimpleJsonConverter(
    private val jsonPrefix: String = DEFAULT_JSON_OUTPUT_PREFIX,
    private val indentSpaces: Int = DEFAULT_JSON_INDENT_SPACES
) : LogConverter {

    companion object {
        const val JSON_OBJECT_PREFIX = "{"
        const val JSON_ARRAY_PREFIX = "["
        const val INVALID_JSON_PREFIX = "invalid json: "
        /**
         * Space plus newline, so formatted JSON starts below the log header.
         */
        const val DEFAULT_JSON_OUTPUT_PREFIX = " \n"
        const val DEFAULT_JSON_INDENT_SPACES = 2
        fun hasJsonObjectPrefix(msg: String?) = msg?.startsWith(JSON_OBJECT_PREFIX) == true
        fun hasJsonArrayPrefix(msg: String?) = msg?.startsWith(JSON_ARRAY_PREFIX) == true
        fun hasJsonObjectOrArrayPrefix(msg: String?) = hasJsonObjectPrefix(msg) || hasJsonArrayPrefix(msg)
    }

    override fun from(obj: Any?): String {
        // Null skips this block, and the elvis branch returns "null".
        return obj?.toString()?.trim()?.let {
            try {
                when {
                    it.isEmpty() -> ""
                    hasJsonObjectPrefix(it) -> jsonPrefix + JSONObject(it).toString(indentSpaces)
                    hasJsonArrayPrefix(it) -> jsonPrefix + JSONArray(it).toString(indentSpaces)
                    else -> INVALID_JSON_PREFIX + it
                }
            } catch (e: JSONException) {
                // After a parse failure the marker is followed by the exception text, not the
                // input.
                INVALID_JSON_PREFIX + e
            }
        } ?: obj.toString()
    }

}
