/*
 * Runs POI searches through TencentSearch, converting the core query into a Tencent search request
 * and mapping the asynchronous response into a PoiResult for the listener given with each call.
 * The client is created lazily on the first search and reused. No listener is stored, so
 * concurrent searches each report to their own listener.
 */
package com.ch999.lib.map.tencent.search

import android.content.Context
import com.ch999.lib.map.core.data.PoiResult
import com.ch999.lib.map.core.data.PoiSearchQuery
import com.ch999.lib.map.core.interfaces.IPoiSearch
import com.ch999.lib.map.core.interfaces.OnPoiSearchListener
import com.ch999.lib.map.tencent.extension.convert
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.result.SearchResultObject

class PoiSearchImpl(val context: Context) : IPoiSearch {

    private val poiSearch: TencentSearch by lazy {
        TencentSearch(context)
    }

    override fun doSearch(params: PoiSearchQuery, listener: OnPoiSearchListener) {

        poiSearch.search(
            params.convert(),
            object : HttpResponseListener<SearchResultObject> {
                // The success flag reflects only a non-null result object, not the status code.
                override fun onSuccess(statusCode: Int, result: SearchResultObject?) {
                    listener.onPoiSearched(
                        PoiResult(
                            result != null,
                            result?.data?.map { it.convert() },
                            statusCode
                        )
                    )
                }

                // Failures report only the status code; the error message and throwable are not
                // passed on.
                override fun onFailure(
                    statusCode: Int,
                    errorMsg: String?,
                    throwable: Throwable?
                ) {
                    listener.onPoiSearched(
                        PoiResult(
                            false,
                            null,
                            statusCode
                        )
                    )
                }

            })
    }
}
