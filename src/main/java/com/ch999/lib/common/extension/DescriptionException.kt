package com.ch999.lib.common.extension

/**
 * Stack trace and suppression are disabled, so the cause carries the useful trace.
 */
internal 
// Designed to wrap a real Throwable and provide additional info.
class DescriptionException(
    message: String,// Description for this throwable.
    cause: Throwable?// Real throwable.
) : RuntimeException(message, cause, false, false)
