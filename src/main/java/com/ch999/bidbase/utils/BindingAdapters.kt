/*
 * Data-binding adapters: `imageUrl` loads an image with `default_log` as the fallback, and
 * `isBoldText` switches a TextView between bold and normal.
 */
package com.ch999.bidbase.utils

import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.ch999.bidbase.R
import com.gardevex.mylib.Tools.Tools
import com.gardevex.mylib.utils.AsynImageUtil

object BindingAdapters {

    @BindingAdapter(value = ["imageUrl"])
    @JvmStatic
    fun loadImage(imageView: ImageView, url: String?) {
        // A null or empty url shows the `default_log` placeholder directly and starts no remote
        // load.
        if (!Tools.isEmpty(url)) {
            AsynImageUtil.display(url, imageView, R.mipmap.default_log)
        } else {
            AsynImageUtil.display(R.mipmap.default_log, imageView)
        }
    }

    @BindingAdapter(value = ["isBoldText"])
    @JvmStatic
    fun setTypeface(v: TextView, isBold: Boolean) {
        if (isBold) {
            // A null typeface makes Android use its default family for the style, so any custom
            // font set earlier is replaced.
            v.setTypeface(null, Typeface.BOLD)
        } else {
            v.setTypeface(null, Typeface.NORMAL)
        }
    }
}
