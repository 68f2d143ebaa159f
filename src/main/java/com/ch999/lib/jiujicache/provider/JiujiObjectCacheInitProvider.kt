/*
 * Sets up the shared JiujiCache at startup, then installs a factory for object caches that store
 * each value as a Gson string in a Room-backed string cache.
 */
package com.ch999.lib.jiujicache.provider

import android.app.Application
import com.ch999.lib.common.provider.JiujiBaseInitProvider
import com.ch999.lib.jiujicache.JiujiCache
import com.ch999.lib.jiujicache.converter.gson.GsonStringObjectConverterImpl
import com.ch999.lib.jiujicache.`object`.ObjectAsStringCacheImpl
import com.ch999.lib.jiujicache.`object`.room.RoomStringCacheImpl

class JiujiObjectCacheInitProvider : JiujiBaseInitProvider() {
    override fun init(application: Application) {
        JiujiCache.init(application)
        // Only the factory is stored here, and each time it is called it builds a new cache from
        // its argument.
        JiujiCache.objectCacheFactory = {
            ObjectAsStringCacheImpl(
                RoomStringCacheImpl(it),
                GsonStringObjectConverterImpl()
            )
        }
    }
}
