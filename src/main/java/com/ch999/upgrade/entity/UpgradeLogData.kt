/*
 * Wraps a nullable list of UpgradeLogBean records, so readers must handle both null and empty.
 */
package com.ch999.upgrade.entity

import java.io.Serializable

data class UpgradeLogData(val records: List<UpgradeLogBean>? = null) : Serializable
