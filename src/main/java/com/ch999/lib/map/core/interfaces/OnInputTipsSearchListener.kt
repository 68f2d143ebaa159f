/*
 * Receives IInputTipsQuery results, which share the PoiResult type with OnPoiSearchListener.
 */
package com.ch999.lib.map.core.interfaces

import com.ch999.lib.map.core.data.PoiResult

interface OnInputTipsSearchListener {
    fun onInputSearched(result: PoiResult)
}
