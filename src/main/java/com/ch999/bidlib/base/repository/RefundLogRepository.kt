/*
 * Fetches the refund process log for a product and order number as a suspend call and returns it
 * as a Result of nested lists. Both parameters are nullable and are passed as query parameters.
 */
package com.ch999.bidlib.base.repository

import com.ch999.bidbase.request.BaseRepository
import com.ch999.bidbase.request.serviceName
import com.ch999.bidlib.base.bean.RefundLogSubItemData
import com.ch999.lib.jiujihttp.JiujiHttp
import com.google.gson.reflect.TypeToken

class RefundLogRepository : BaseRepository() {
     suspend fun getRefundLog(productId: String?,orderNo:String?):Result<List<List<RefundLogSubItemData>>>{
           // The TypeToken keeps the full List<List<RefundLogSubItemData>> type, which a class
           // literal would lose to erasure.
           val type = object : TypeToken<List<List<RefundLogSubItemData>>>() {}.type
           return JiujiHttp.get<List<List<RefundLogSubItemData>>>(getHost()+"refund/listProcess/v2 ",type)
               .param("productId", productId)
               .param("orderNo", orderNo)
               .serviceName()
               .awaitResult()
     }

}
