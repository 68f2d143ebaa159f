/*
 * Wraps one nullable flag that says whether a card has been bound.
 */
package com.ch999.bid.page.account.model.data

data class BindCardEntity(
    var hasBindCard: Boolean?
)
