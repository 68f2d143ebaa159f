/*
 * Checks each parsed response and throws UserVisibleException for failures. A non-null code
 * decides on its own: 0 passes; 1000 posts 1000 on RxBus and passes; 1004 shows the response's
 * dialog on the top activity and passes; any other code throws. The stats field is checked only
 * when code is null: 1 passes and any other value throws.
 */
package com.ch999.bidbase.request

import com.blankj.utilcode.util.ActivityUtils
import com.ch999.bidbase.utils.BidUiTools
import com.ch999.bidbase.utils.RxBus
import com.ch999.lib.jiujihttp.error.UserVisibleException
import com.ch999.lib.jiujihttp.response.ResponseValidator

class JiujiCommonResponseValidator : ResponseValidator<BidBaseGenericResponse<*>> {

    @Throws(UserVisibleException::class)
    override fun validate(response: BidBaseGenericResponse<*>) {
        val code = response.code
        val stats = response.stats
        if (code != null) {
            when (code) {
                1000 -> {
                    RxBus.getInstance().send(1000)
                }
                1004 -> {
                    BidUiTools.showDialogBeanMsgDerect(ActivityUtils.getTopActivity(), response.dialog)
                }
                0 -> return
                else -> {
                    val userMsg = response.userMsg
                    val msg = response.getMsg()
                    // Message priority is userMsg, then msg, then a fallback such as "code = 500".
                    val finalMsg = when {
                        !userMsg.isNullOrEmpty() -> userMsg
                        !msg.isNullOrEmpty() -> msg
                        else -> "code = $code"
                    }

                    throw UserVisibleException(finalMsg)
                }
            }
            return
        }
        // A response whose code and stats are both null passes unchecked.
        if (stats != null) {
            val msg = response.getMsg()
            val finalMsg = if (msg.isNullOrEmpty()) "stats = $stats" else msg
            when (stats) {
                -1 -> throw UserVisibleException(finalMsg)
                1 -> return
                else -> throw UserVisibleException(finalMsg)
            }
        }
    }
}
