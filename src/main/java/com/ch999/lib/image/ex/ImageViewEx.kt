/*
 * Adds load helpers to a nullable ImageView, each forwarding the receiver and arguments to an
 * AsynImageUtil display call. The receiver is passed on unchecked, so a null view is left to
 * AsynImageUtil. Because these are members of an object, callers bring them into scope by
 * importing from ImageViewEx or by using with(ImageViewEx).
 */
package com.ch999.lib.image.ex

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import com.gardevex.mylib.utils.AsynImageUtil

object ImageViewEx {

    fun ImageView?.load(url: String?, target: AsynImageUtil.SimpleTarget<Drawable>?) {
        // The target is handed the loaded Drawable result.
        AsynImageUtil.display(url, this, target)
    }

    fun ImageView?.load(url: String?, placeHolder: Int = AsynImageUtil.commonPlaceHolder) {
        AsynImageUtil.display(url, this, placeHolder)
    }

    fun ImageView?.load(resourceId: Int) {
        AsynImageUtil.display(resourceId, this)
    }

    fun ImageView?.load(uri: Uri?) {
        AsynImageUtil.display(uri, this)
    }

    /**
     * 根据radius裁剪圆角
     * @param url String
     * @param placeHolder Int 占位图
     * @param radius Int
     */
    fun ImageView?.load(url: String?, placeHolder: Int = -1, radius: Int = 0) {
        // Kotlin overload resolution prefers the candidate with fewer unfilled defaults, so
        // load(url) and load(url, 5) select the two-parameter overload, and this one is reached
        // only when radius is passed. radius is forwarded ahead of placeHolder.
        AsynImageUtil.display(url, radius, placeHolder, this)
    }

    /**
     * 加载base64图片
     * @param base64Str String
     */
    fun ImageView?.loadBase64(base64Str: String?) {
        AsynImageUtil.displayBase64(this, base64Str)
    }

    /**
     * 加载gif图片
     * @param url String
     * @param radius Int
     * @param drawable Int
     */
    fun ImageView?.loadGifWithThumbnail(url: String, radius: Int = 0, drawable: Int = -1) {
        AsynImageUtil.displayWithGif(this, url, radius, drawable)
    }

    fun ImageView?.loadWithSize(url: String?, size: Int, drawable: Int) {
        // drawable is passed before size, the reverse of this function's parameter order.
        AsynImageUtil.displayBySize(url, drawable, size, this)
    }
}
