/*
 * One read-only log entry whose four fields are all nullable and default to null.
 */
package com.ch999.upgrade.entity

import java.io.Serializable

data class UpgradeLogBean(
    val appName: String? = null,
    val versionName: String? = null,
    val publishDate: String? = null,
    val description: String? = null
) : Serializable
