package com.ch999.lib.map.tencent

import android.content.Context
import com.ch999.lib.map.core.data.MapImplClass
import com.ch999.lib.map.core.interfaces.IMapManager
import com.ch999.lib.map.tencent.route.RouteOverlayImpl
import com.ch999.lib.map.tencent.route.RouteSearchImpl
import com.ch999.lib.map.tencent.search.GeocodeSearchImpl
import com.ch999.lib.map.tencent.search.InputTipsQueryImpl
import com.ch999.lib.map.tencent.search.PoiSearchImpl

class MapManagerImpl : IMapManager {

    override fun init(context: Context): MapImplClass {
        // The served location (7.2.8) and map (4.3.9.9) SDKs predate the privacy-consent calls and
        // need none.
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
