/*
 * Integer codes 1 to 3 identify the available update UI styles.
 */
package com.ch999.upgrade.common

/**
 * UI风格
 *
 */
class UpdateUiStyle {
    companion object {
        const val UPDATE_UI_STYLE_ONE = 1
        const val UPDATE_UI_STYLE_TWO = 2
        const val UPDATE_UI_STYLE_THREE = 3
    }
}
