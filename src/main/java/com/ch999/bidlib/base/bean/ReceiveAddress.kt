/*
 * Holds a receive address together with the linked merchant and store names and create and update
 * times; every field is non-null and has no default.
 */
package com.ch999.bidlib.base.bean

/**
 * Because there are no defaults, every one of the fourteen fields must be supplied to construct an
 * instance, and data-class equality compares all of them; cityId and storeType are Int, while id
 * and areaId are String.
 */
data class ReceiveAddress(
    @set:JvmName("setAddress")
    var address: String,
    @set:JvmName("setAreaId")
    var areaId: String ,
    @set:JvmName("setAuctionType")
    var auctionType: String,
    @set:JvmName("setCityId")
    var cityId: Int,
    @set:JvmName("setCreateTime")
    var createTime:String,
    @set:JvmName("setDelFlag")
    var delFlag: Boolean,
    @set:JvmName("setId")
    var id: String,
    @set:JvmName("setLinkMobile")
    var linkMobile: String,
    @set:JvmName("setLinkName")
    var linkName: String,
    @set:JvmName("setMerchantId")
    var merchantId: String,
    @set:JvmName("setMerchantName")
    var merchantName: String,
    @set:JvmName("setStoreName")
    var storeName: String,
    @set:JvmName("setStoreType")
    var storeType: Int,
    @set:JvmName("setUpdateTime")
    var updateTime:String
)
