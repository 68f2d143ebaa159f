/*
 * Wraps one nullable page of product details, which stays null until it is assigned.
 */
package com.ch999.bidlib.base.bean

class ComprehensiveSearchBean {
    var products: AuctionProductBean.ProductDetailVOPageBean? = null
}
