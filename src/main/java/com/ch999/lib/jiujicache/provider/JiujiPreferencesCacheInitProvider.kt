/*
 * Sets up the shared JiujiCache at startup, then installs a factory that builds a DataStore-backed
 * preferences cache from the argument it is given.
 */
package com.ch999.lib.jiujicache.provider

import android.app.Application
import com.ch999.lib.common.provider.JiujiBaseInitProvider
import com.ch999.lib.jiujicache.JiujiCache
import com.ch999.lib.jiujicache.preferences.datastore.DataStorePreferencesCacheImpl

class JiujiPreferencesCacheInitProvider : JiujiBaseInitProvider() {
    override fun init(application: Application) {
        JiujiCache.init(application)
        JiujiCache.preferencesCacheFactory = {
            DataStorePreferencesCacheImpl(it)
        }
    }
}
