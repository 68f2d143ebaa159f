/*
 * Holds the process-wide map backend: init picks a platform, creates its manager by reflection and
 * keeps the implementation classes that manager reports. newLocationClient builds location clients
 * from those classes, and locate wraps one client in a single request. init must run before either
 * of them.
 */
package com.ch999.lib.map

import android.content.Context
import com.ch999.lib.map.core.data.LocationBean
import com.ch999.lib.map.core.data.MapImplClass
import com.ch999.lib.map.core.data.MapLocationClientOption
import com.ch999.lib.map.core.data.MapPlatform
import com.ch999.lib.map.core.interfaces.IMapLocationClient
import com.ch999.lib.map.core.interfaces.IMapManager
import com.ch999.lib.map.core.interfaces.MapLocationListener
import com.ch999.lib.map.core.utils.JiujiMapUtils

object JiujiMap {
    var manager: IMapManager? = null
        private set

    var mapImplClass: MapImplClass? = null
        private set

    var platform: MapPlatform? = null

    @JvmStatic
    fun init(context: Context) {
        platform = JiujiMapUtils.findMapPlatform(context)
        val aClass = JiujiMapUtils.findMapClient(context, platform)
        // The manager is created through its no-argument constructor, and a null class makes this
        // non-null cast throw.
        val mapManager = aClass?.newInstance() as IMapManager
        manager = mapManager
        mapImplClass = manager?.init(context)
    }

    @JvmStatic
    fun locate(context: Context, callback: ((location: LocationBean) -> Unit)) {
        val client = newLocationClient(context)
        val option = MapLocationClientOption()
        option.isOnceLocation = true
        client.locationOption = option
        // The listener stops the client and removes itself after the first result, so the callback
        // runs once per locate call.
        client.locate(object : MapLocationListener {
            override fun onLocationChanged(location: LocationBean) {
                callback.invoke(location)
                client.stopLocation()
                client.unRegisterLocationListener()
            }
        })
    }

    /**
     * 生成IMapLocationClient
     */
    @JvmStatic
    fun newLocationClient(context: Context): IMapLocationClient {
        // This looks up the client's constructor that takes a Context; before init, mapImplClass
        // is null and the cast below throws.
        val clientClass = mapImplClass?.clientClass
            ?.getDeclaredConstructor(Context::class.java)
        val client = clientClass?.newInstance(context) as IMapLocationClient
        return client
    }

}
