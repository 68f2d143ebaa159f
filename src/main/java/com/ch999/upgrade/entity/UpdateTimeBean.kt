/*
 * A serializable, mutable version name, timestamp and agree flag, defaulting to 1.0.0, 0 and
 * false.
 */
package com.ch999.upgrade.entity

import java.io.Serializable

data class UpdateTimeBean(
    var versionName: String = "1.0.0",
    var timestamp: Long = 0,
    var agreeUpdate: Boolean = false
) : Serializable
