/*
 * Pairs a version name with a file path; both are nullable and mutable.
 */
package com.ch999.upgrade.entity

import java.io.Serializable

data class UpdateVersionData(
    var versionName: String? = null,
    var filePath: String? = null,
) : Serializable
