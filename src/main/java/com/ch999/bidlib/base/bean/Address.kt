/*
 * Holds one user's address record: receiver, phone, city and street ids with names, and default
 * and selection flags.
 */
package com.ch999.bidlib.base.bean

data class Address(
    var addressDetail: String,
    var cityId: Int,
    var cityName: String,
    var id: Int,
    var isDefault: Boolean,
    var label: String,
    var phone: String,
    var receiver: String,
    var streetId: Int,
    var streetName: String,
    var userId: Int,
    var isSelect: Boolean
)
