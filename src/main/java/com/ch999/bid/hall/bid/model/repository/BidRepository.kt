/*
 * Wraps the two auction service requests, product detail lookup and bid offer, as suspending GET
 * calls on the new base URL. Each takes the caller's map as request parameters, tags the request
 * with serviceName(), and returns the awaited result for the caller to unwrap.
 */
package com.ch999.bid.hall.bid.model.repository

import com.ch999.bid.hall.bid.model.data.BidResultData
import com.ch999.bidbase.data.AuctionProductDetailsBean
import com.ch999.bidbase.request.BidBaseControl
import com.ch999.bidbase.request.serviceName
import com.ch999.lib.jiujihttp.JiujiHttp

class BidRepository {
    suspend fun getActionProductDetails(map: Map<String, Any?>) =
        JiujiHttp.get(
            AuctionProductDetailsBean::class.java,
            BidBaseControl.BId_BASE_URL_NEW + "product/getProductDetailPage/v2"
        )
            .serviceName()
            .params(map)
            .awaitResult()

    /**
     * Bid submission is also a GET, so offer, productId and batchId travel as request parameters.
     */
    suspend fun submitBid(map: Map<String, Any?>) =
        JiujiHttp.get(
            BidResultData::class.java,
            BidBaseControl.BId_BASE_URL_NEW + "Auction/offer/v3"
        )
            .serviceName()
            .params(map)
            .awaitResult()
}
