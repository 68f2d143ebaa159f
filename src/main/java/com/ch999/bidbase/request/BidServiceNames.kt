/*
 * Header name and default service value used when routing requests.
 */
package com.ch999.bidbase.request

object BidServiceNames {
    const val HEADER_SERVICE_NAME = "xservicename"
    const val BID_PAIMAI = "paimai"
}
