/*
 * Stacks a progress ring under a check mark.
 */
package com.ch999.lib.view.drawable

import android.graphics.drawable.LayerDrawable

/**
 * 带有进度动画加上对号标识
 */
class ProgressThenCheckDrawable : LayerDrawable(
    arrayOf(
        GradientProgressDrawable(),
        CheckDrawable()
    )
) {
    /**
     * The casts depend on the constructor's layer order.
     */
    val progressDrawable: GradientProgressDrawable
        get() = getDrawable(0) as GradientProgressDrawable
    val checkDrawable: CheckDrawable
        get() = getDrawable(1) as CheckDrawable
}
