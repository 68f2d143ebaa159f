/*
 * Declares an input-tips query whose PoiResult comes back through the listener passed with each
 * call.
 */
package com.ch999.lib.map.core.interfaces

import com.ch999.lib.map.core.data.InputTipsQuery

interface IInputTipsQuery {
    fun query(params: InputTipsQuery, listener: OnInputTipsSearchListener)
}
