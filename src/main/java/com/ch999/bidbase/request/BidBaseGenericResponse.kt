/*
 * Generic response that also carries an optional DialogBean, which JiujiCommonResponseValidator
 * shows when the code is 1004.
 */
package com.ch999.bidbase.request

import com.ch999.bidbase.data.DialogBean
import com.ch999.lib.jiujihttp.response.BaseGenericResponse

class BidBaseGenericResponse<T> : BaseGenericResponse<T> (){
    var dialog:DialogBean? = null
        private set
}
