/*
 * Carries the id of a saved address, which may be null.
 */
package com.ch999.bidlib.base.bean

data class SaveAddressResultBean(
    val addressId: String?
)
