/*
 * Room data access for the cached statistics rows: insert, batch delete, a first-N listing and a
 * row count.
 */
package com.ch999.lib.statistics.reposiory

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.ch999.lib.statistics.model.data.StatisticsCacheData

@Dao
interface StatisticsCacheDao {

    @Insert
    fun insert(cache: StatisticsCacheData)

    @Delete
    fun deleteByList(userList: Array<StatisticsCacheData>)

    /**
     * With no ORDER BY, SQLite decides which rows the limit picks.
     */
    @Query("SELECT * FROM StatisticsCacheData limit 0, :limit")
    fun list(limit: Int): Array<StatisticsCacheData>

    @Query("SELECT COUNT(*) FROM StatisticsCacheData")
    fun count():Int

}
