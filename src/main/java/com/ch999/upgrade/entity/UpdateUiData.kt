/*
 * Holds mutable, Serializable appearance settings that can travel as one object.
 */
package com.ch999.upgrade.entity

import java.io.Serializable

/**
 * Colors stay as nullable, unparsed strings; only the radii (20, 16) and updateStyle (1) have
 * non-null defaults.
 */
data class UpdateUiData(
    var topBgTopColor: String? = null,
    var topBgBottomColor: String? = null, //顶部底色渐变颜色
    var btnConfirmLeftColor: String? = null,
    var btnConfirmRightColor: String? = null,
    var btnConfirmRadius: Float = 20f,
    var dialogRadius: Float = 16f,
    var updateStyle: Int = 1,
    var updateLogo: Int? = null,
    var btnConfirmTextColor: String? = null,
    var btnUpdateLaterTextColor: String? = null,
    var themeColor: String? = null,

    ) : Serializable {

}
