package com.ch999.lib.jiujicache.string

/**
 * Key-value string storage; getString returns the supplied default rather than null when a key is
 * absent.
 */
interface StringCache {
    /**
     * 添加 String 数据
     * */
    fun putString(key: String, value: String)

    /**
     * 获取 String 数据
     * */
    fun getString(key: String, default: String): String

    /**
     * 移除 String 数据
     * */
    fun removeString(key: String)

    /**
     * 清空全部缓存
     * */
    fun clear()
}
