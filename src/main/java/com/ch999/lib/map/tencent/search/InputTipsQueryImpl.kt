/*
 * Runs input-tip searches through TencentSearch. The core query is converted into a Tencent
 * suggestion request and sent asynchronously, and each response is mapped into a PoiResult handed
 * to the listener passed with that call. The search client is created lazily on the first query
 * and reused afterwards.
 */
package com.ch999.lib.map.tencent.search

import android.content.Context
import com.ch999.lib.map.core.data.InputTipsQuery
import com.ch999.lib.map.core.data.PoiResult
import com.ch999.lib.map.core.interfaces.IInputTipsQuery
import com.ch999.lib.map.core.interfaces.OnInputTipsSearchListener
import com.ch999.lib.map.tencent.extension.convert
import com.tencent.lbssearch.TencentSearch
import com.tencent.lbssearch.httpresponse.HttpResponseListener
import com.tencent.lbssearch.`object`.result.SuggestionResultObject

class InputTipsQueryImpl(private val context: Context) : IInputTipsQuery {

    private val inputSearch: TencentSearch by lazy {
        TencentSearch(context)
    }

    override fun query(params: InputTipsQuery, listener: OnInputTipsSearchListener) {

        inputSearch.suggestion(
            params.convert(),
            object : HttpResponseListener<SuggestionResultObject> {
                // Success here means only that a result object arrived. If its data list is
                // absent, the result still counts as successful with a null list; otherwise each
                // returned item is converted one by one.
                override fun onSuccess(statusCode: Int, result: SuggestionResultObject?) {
                    listener.onInputSearched(
                        PoiResult(
                            result != null,
                            result?.data?.map { it.convert() },
                            statusCode
                        )
                    )
                }

                override fun onFailure(
                    statusCode: Int,
                    errorMsg: String?,
                    throwable: Throwable?
                ) {
                    listener.onInputSearched(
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
