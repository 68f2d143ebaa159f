/*
 * Empty-state row entity holding an image and text, either as resource ids or as strings, plus an
 * optional click listener, under the fixed itemType 1048594.
 */
package com.ch999.lib.view.recyclerview.data

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

open class JiujiEmptyItemData(
    @DrawableRes val imageResId: Int? = 0,
    @StringRes val textResId: Int? = 0,
    val image: String? = null,
    val text: String? = null,
    val onClickListener: View.OnClickListener? = null
) : JiujiItemData {

    @Suppress("LeakingThis")
    override val itemType: Int = 1048594
}
