/*
 * Open base for repositories; getHost returns BidBaseControl.BId_BASE_URL_NEW on each call.
 */
package com.ch999.bidbase.request

open class BaseRepository {

    fun getHost(): String {
        return BidBaseControl.BId_BASE_URL_NEW
    }
}
