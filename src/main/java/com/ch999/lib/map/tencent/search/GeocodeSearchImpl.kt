/*
 * Adapts the core geocoding interface to TencentSearch: each query becomes a Tencent request
 * parameter, is sent asynchronously, and the response or failure is mapped into a core result.
 * Both lookups report through one listener field, which is read only when a callback fires. The
 * listener must therefore be set before the response arrives, or the result is silently dropped.
 */
package com.ch999.lib.map.tencent.search

import android.content.Context
import com.ch999.lib.map.core.data.GeocodeQuery
import com.ch999.lib.map.core.data.GeocodeResult
import com.ch999.lib.map.core.data.RegeocodeQuery
import com.ch999.lib.map.core.data.RegeocodeResult
import com.ch999.lib.map.core.interfaces.IGeocodeSearch
import com.ch999.lib.map.core.interfaces.OnGeocodeSearchListener
import com.ch999.lib.map.tencent.extension.convert
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.param.Address2GeoParam
import com.tencent.lbssearch.`object`.param.CoordTypeEnum
import com.tencent.lbssearch.`object`.param.Geo2AddressParam
import com.tencent.lbssearch.`object`.result.Address2GeoResultObject
import com.tencent.lbssearch.`object`.result.Geo2AddressResultObject

class GeocodeSearchImpl(private val context: Context) : IGeocodeSearch {

    /**
     * Built on the first request and shared by reverse and forward geocoding.
     */
    val tencentSearch: TencentSearch by lazy {
        TencentSearch(context)
    }
    var listener: OnGeocodeSearchListener? = null

    /** 逆地址解析*/
    override fun getFromLocationAsyn(query: RegeocodeQuery) {
        // 组装请求参数
        val geoParam = Geo2AddressParam(query.latLng.convert())
            .coord_type(CoordTypeEnum.GPS)
            .setPoiOptions(
                Geo2AddressParam.PoiOptions()
                    .setRadius(query.radius.toInt())
                    .setPolicy(2)
            )

        // The request marks its coordinates as GPS and truncates the radius to an Int, so a radius
        // of 150.9 is sent as 150.
        tencentSearch.geo2address(geoParam, object : HttpResponseListener<Geo2AddressResultObject> {
            // Success is reported only when the status code is 0 and both the city name and city
            // code are present. For any other code the flag is false, but any city and code that
            // came back are still passed along.
            override fun onSuccess(statusCode: Int, result: Geo2AddressResultObject?) {
                // 返回结果:statusCode:请求状态码   result:逆地址解析结果
                listener?.onRegeocodeSearched(
                    RegeocodeResult(
                        if (statusCode == 0) result?.result?.ad_info?.city != null && result.result?.ad_info?.city_code != null else false,
                        statusCode,
                        result?.result?.ad_info?.city,
                        result?.result?.ad_info?.city_code
                    )
                )
            }

            // A failed request yields a false result carrying only the status code; the error
            // message and throwable are dropped.
            override fun onFailure(statusCode: Int, errorMsg: String?, throwable: Throwable?) {
                listener?.onRegeocodeSearched(RegeocodeResult(false, statusCode, null, null))
            }
        })
    }

    /** 地理编码*/
    override fun getFromLocationNameAsyn(query: GeocodeQuery) {
        tencentSearch.address2geo(
            Address2GeoParam(query.name).region(query.cityId),
            object : HttpResponseListener<Address2GeoResultObject> {
                // Here the success flag depends only on a coordinate being present, not on the
                // status code, and the response's own message is forwarded.
                override fun onSuccess(statusCode: Int, result: Address2GeoResultObject?) {
                    // 返回结果:statusCode:请求状态码   result:地址解析结果
                    listener?.onGeocodeSearched(
                        GeocodeResult(
                            result?.result?.latLng != null,
                            statusCode,
                            result?.result?.latLng?.convert(),
                            result?.message
                        )
                    )
                }

                override fun onFailure(statusCode: Int, errorMsg: String?, throwable: Throwable?) {
                    listener?.onGeocodeSearched(GeocodeResult(false, statusCode, null, errorMsg))
                }
            }
        )
    }

    /**
     * Replaces any earlier listener, so later callbacks, including those for requests already in
     * flight, go to the new one.
     */
    override fun setOnGeocodeSearchListener(listener: OnGeocodeSearchListener) {
        this.listener = listener
    }
}
