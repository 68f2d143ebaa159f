/*
 * Wraps a non-null list of bank card entries in a mutable property.
 */
package com.ch999.bidlib.base.bean

data class BankCardListData(
    var bankCardList: List<BankCardData>
)
