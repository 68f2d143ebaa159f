/*
 * A function object that returns a new HallDataControl on each call.
 */
package com.ch999.bidlib.base.view.activity

import com.ch999.bid.hall.Control.HallDataControl

internal object HallDataControlFactory : () -> HallDataControl {
    override fun invoke(): HallDataControl {
        return HallDataControl()
    }
}
