/*
 * Holds filter options, category and brand entries plus named auction types, both lists empty by
 * default.
 */
package com.ch999.bidbase.data

class ComprehensiveScreeningFiledBean {

    var categoryAndBrandVOList:List<NewBrandBean> = ArrayList()

    var auctions:List<AuctionSBean> = ArrayList()

    class AuctionSBean {
        var auctionType = 0
        var name: String = ""
    }
}
