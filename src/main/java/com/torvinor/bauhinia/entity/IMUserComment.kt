/*
 * A holder with one int, dialogueId, which is 0 until set.
 */
package com.torvinor.bauhinia.entity

/**
 * An evaluation the user has given, as the customer-service comment API returns them: the dialogue it rates.
 */
class IMUserComment {
    var dialogueId = 0
}
