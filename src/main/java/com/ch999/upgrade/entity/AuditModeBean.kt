/*
 * A serializable audit status flag, false by default, and an optional version name.
 */
package com.ch999.upgrade.entity

import java.io.Serializable

data class AuditModeBean(
    val auditStatus: Boolean = false,
    val versionName: String? = null
) : Serializable
