/*
 * Forwards input-tip queries to an IInputTipsQuery built by reflection from the class supplied by
 * JiujiMap.mapImplClass, passing the context. The listener travels with each query, so no setup
 * call is needed first.
 */
package com.ch999.lib.map.search

import android.content.Context
import com.ch999.lib.map.JiujiMap
import com.ch999.lib.map.core.data.InputTipsQuery
import com.ch999.lib.map.core.interfaces.IInputTipsQuery
import com.ch999.lib.map.core.interfaces.OnInputTipsSearchListener

class JiujiInputTipsQuery(context: Context) : IInputTipsQuery {

    private var searchImpl: IInputTipsQuery? = null

    override fun query(params: InputTipsQuery, listener: OnInputTipsSearchListener) {
        searchImpl?.query(params, listener)
    }

    init {
        // Instantiate the input tips implementation registered with JiujiMap
        JiujiMap.mapImplClass?.inputTipsQueryClass?.let {
            if (it.interfaces.contains(IInputTipsQuery::class.java)) {
                searchImpl = it.getDeclaredConstructor(Context::class.java)?.newInstance(
                    context
                ) as IInputTipsQuery
            }
        }
        // Null here means no class was supplied or it lacks IInputTipsQuery among its directly
        // declared interfaces.
        if (searchImpl == null) {
            throw Exception("Can't find InputTipsQuery Implement")
        }
    }
}
