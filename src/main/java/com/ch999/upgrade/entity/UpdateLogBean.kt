/*
 * A serializable, mutable version code, name and agree flag, defaulting to 0, empty and false.
 */
package com.ch999.upgrade.entity

import java.io.Serializable

data class UpdateLogBean(
    var versionCode: Int = 0,
    var versionName: String = "",
    var agreeUpdate: Boolean = false
) : Serializable
