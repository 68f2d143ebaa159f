/*
 * Integer codes for upgrade events; only cancel, 1, is defined.
 */
package com.ch999.upgrade.common

class UpgradeEventType {
    companion object {
        const val UPDATE_EVENT_CANCEL = 1 //取消事件
    }
}
