/*
 * Describes one bank card and implements Serializable, so Java serialization can carry it;
 * backgroundPic and icon default to an empty string but still accept null, while cardCheck,
 * userPhone and bankId stay mutable after construction.
 */
package com.ch999.bidlib.base.bean

import java.io.Serializable

data class BankCardData(
        val bankAccountType: Int,
        val bankName: String,
        val bindStatus: Int,
        val bindTime: String,
        val cardNo: String,
        val cartType: Int,
        val backgroundPic: String? = "",
        val icon: String? = "",
        var cardCheck: Int,
        var userPhone: String?,
        var bankId: Int
) : Serializable
