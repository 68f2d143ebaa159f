package com.ch999.bidlib.base.bean

import com.ch999.bidbase.data.ComprehensiveScreeningFiledBean
import com.ch999.bidbase.data.NewBrandBean

/**
 *    desc   : 筛选字段
 */
data class AuctionGoodsFilterBean(
    val auctions: List<ComprehensiveScreeningFiledBean.AuctionSBean>?,
    val categoryAndBrandVOList: List<NewBrandBean>?,
)
