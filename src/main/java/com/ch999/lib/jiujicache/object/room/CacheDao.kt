package com.ch999.lib.jiujicache.`object`.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface CacheDao {
    /**
     * Returns an array because key is not the primary key; several rows may share one key.
     */
    @Query("select * from 'cache' where `key`=:key")
    suspend fun get(key: String): Array<CacheData>

    /**
     * REPLACE conflicts on the primary key id, not on key; a new row (id 0) gets a generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cache: CacheData)

    @Delete
    suspend fun delete(cache: CacheData)

    @Update
    suspend fun update(cache: CacheData)

    @Query("delete from 'cache'")
    suspend fun clear()
}
