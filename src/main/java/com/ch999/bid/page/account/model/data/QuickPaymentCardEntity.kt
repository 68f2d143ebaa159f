/*
 * Holds one quick-payment bank card record as a mutable data class, with numeric fields defaulting
 * to 0 and an isSelected flag defaulting to false.
 */
package com.ch999.bid.page.account.model.data

/**
 * String fields have no defaults, so every call must pass them, possibly as null; the generated
 * equals and hashCode also compare isSelected.
 */
data class QuickPaymentCardEntity(
    var id: Int = 0,
    var userId: Int = 0,
    var userName: String?,
    var userPhone: String?,
    var cardNo: String?,
    var unionBank: String?,
    var bankName: String?,
    var bindType: Int = 0,
    var cardCheck: Int = 0,
    var tranceNum: String?,
    var agreementNo: String?,
    var bindStatus: Int = 0,
    var binkId: Int = 0,
    var icon: String?,
    var isSelected: Boolean = false
)
