package com.ch999.lib.map.tencent

import android.content.Context
import com.ch999.lib.map.core.data.MapImplClass
import com.ch999.lib.map.core.interfaces.IMapManager
import com.ch999.lib.map.tencent.route.RouteOverlayImpl
import com.ch999.lib.map.tencent.route.RouteSearchImpl
import com.ch999.lib.map.tencent.search.GeocodeSearchImpl
import com.ch999.lib.map.tencent.search.InputTipsQueryImpl
import com.ch999.lib.map.tencent.search.PoiSearchImpl
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer

class MapManagerImpl : IMapManager {

    override fun init(context: Context): MapImplClass {
        // Both privacy consents are set before the classes are handed out, so the location and map
        // SDKs can be used by them.
        TencentLocationManager.setUserAgreePrivacy(true)
        TencentMapInitializer.setAgreePrivacy(true)
        // Only the classes are returned; the caller creates instances from them.
        return MapImplClass(
            TencentMapClient::class.java,
            RouteSearchImpl::class.java,
            RouteOverlayImpl::class.java,
            PoiSearchImpl::class.java,
            InputTipsQueryImpl::class.java,
            GeocodeSearchImpl::class.java
        )
    }

}
