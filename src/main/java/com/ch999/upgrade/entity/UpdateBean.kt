package com.ch999.upgrade.entity

import java.io.Serializable

/**
 * 检查更新的返回。Serializable，随 Intent 交给升级页和下载服务；downloadBackground 由本地设置填入。
 */
data class UpdateBean(
    var versionName: String? = null,
    var versionCode: Int = 0,
    var url: String? = null,
    var title: String? = null,
    var description: String? = null,
    var confirm: String? = null,
    var cancel: String? = null,
    var isForced: Boolean = false,
    var arm64Download: Boolean = false,
    var downloadBackground: Boolean = false
) : Serializable
