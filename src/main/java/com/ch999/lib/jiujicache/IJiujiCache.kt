package com.ch999.lib.jiujicache

import com.ch999.lib.jiujicache.`object`.ObjectCache
import com.ch999.lib.jiujicache.preferences.PreferencesCache

/**
 * JiujiCache缓存接口统一出口
 */
interface IJiujiCache : PreferencesCache, ObjectCache
