/*
 * Room entity for the table cache that holds a key, a string value and a type. The id stays 0
 * until Room generates it on insert.
 */
package com.ch999.lib.jiujicache.`object`.room

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "cache")
data class CacheData(var key: String?, var value: String?, var type: Int = TYPE_DEFAULT) {

    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    companion object {

        /**
         * 对应的数据库名称
         */
        const val DATABASE_NAME = "jiuji_cache"

        /**
         * 默认数据类型
         */
        const val TYPE_DEFAULT = 0
    }
}
