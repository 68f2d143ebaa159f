/*
 * Loads images into ImageViews or caller-supplied targets, either through Glide directly or
 * through the ImageLoader config builder. Before loading, remote URLs are passed through
 * formartWebp, which appends a WebP suffix and an optional width query when the URL matches the
 * configured host filter. init must run first: it stores the application context that most
 * overloads read, and it can replace the host list and excluded domain that canConvertToWebp
 * checks. The file also has helpers that decode Base64 images and rasterise a Drawable into a
 * Bitmap.
 */
package com.gardevex.mylib.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Base64
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import imageloader.libin.com.images.config.GlobalConfig
import imageloader.libin.com.images.config.SingleConfig
import imageloader.libin.com.images.loader.ImageLoader

import kotlin.jvm.JvmStatic

object AsynImageUtil {
    private const val HOST_9XUN = "img.9xun.com"

    /**
     * Any URL containing this substring is never rewritten, even on a listed host. initComFilter
     * replaces it.
     */
    private var comDomain = "9ji.com"

    /**
     * -1 is the sentinel for "no placeholder" throughout the object.
     */
    var commonPlaceHolder = -1
        private set

    /**
     * A URL must contain one of these substrings to be rewritten. initComFilter replaces it only
     * with a non-empty list.
     */
    private var HOST_LIST: List<String> = mutableListOf("img2.ch999img.com", "img.9xun.com")

    /**
     * Set by init. Overloads that call ImageLoader.with(context) or Glide.with(context) read it
     * directly, so calling them before init throws UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * This is a public var, so changing it affects every later rewrite.
     */
    var SUFFIX = ".webp"
    /**
     * Prefers the view's own context and falls back to the one stored by init.
     */
    private fun getContext(iv: ImageView?): Context {
        if (iv?.context != null)
            return iv.context

        return context
    }

    @JvmStatic
    fun display(uri: Uri?, iv: ImageView?) {
        if (uri == null || iv == null) return
        Glide.with(getContext(iv))
            .load(uri)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(iv)
    }

    @JvmStatic
    @JvmOverloads
    fun display(url: String?, iv: ImageView?, placeHolder: Int = commonPlaceHolder) {
        if (iv == null) return

        val formartWebp = formartWebp(url)
        val builder = ImageLoader.with(context)
            .url(formartWebp)
        // The placeholder is applied only when it is not -1, so the default commonPlaceHolder of
        // -1 loads with none.
        if (placeHolder != -1) {
            builder.placeHolder(placeHolder)
        }
        builder.into(iv)
    }

    /**
     * The image is set on iv before the caller's target is notified, so the caller's
     * onResourceReady runs with the image already shown.
     */
    @JvmStatic
    fun display(url: String?, iv: ImageView?, target: SimpleTarget<Drawable>?) {
        if (iv == null) return
        Glide.with(getContext(iv))
            .load(formartWebp(url))
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(object : CustomTarget<Drawable>() {
                override fun onLoadCleared(placeholder: Drawable?) {
                    target?.onLoadCleared(placeholder)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    target?.onLoadFailed(errorDrawable)
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    iv.setImageDrawable(resource)
                    target?.onResourceReady(resource, transition)
                }
            })
    }

    @JvmStatic
    fun getDrawable(url: String?, target: CustomTarget<Drawable>?) {
        getDrawable(url, -1, target)
    }

    @JvmStatic
    fun getDrawable(
        url: String?,
        defalut: Int,
        target: CustomTarget<Drawable>?
    ) {
        // With no view to load into, a null target makes the request pointless, so it is skipped.
        if (target == null) return
        val builder = Glide.with(context)
            .load(formartWebp(url))
            .transition(DrawableTransitionOptions.withCrossFade())

        if (defalut != -1) {
            builder.placeholder(defalut)
        }

        builder.diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(target)
    }

    @JvmStatic
    fun display(resourceId: Int, iv: ImageView?) {
        if (iv == null) return
        Glide.with(getContext(iv))
            .load(resourceId)
            .transition(DrawableTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(iv)
    }

    @JvmStatic
    private fun getDrawableBuilderWithGif(url: String?): SingleConfig.ConfigBuilder {
        val builder = ImageLoader.with(context)
        // A GIF keeps its URL untouched. Its thumbnail is the same URL with ".jpg" appended, so
        // "a.gif" becomes "a.gif.jpg".
        if (!url.isNullOrEmpty() && url.endsWith(".gif")) {
            builder.thumbnailUrl("$url.jpg")
                .url(url)
        } else {
            builder.url(formartWebp(url))
        }
        return builder
    }

    @JvmStatic
    @JvmOverloads
    fun displayWithGif(iv: ImageView?, url: String?, radius: Int = 0, drawable: Int = -1) {
        if (iv == null) return

        getDrawableBuilderWithGif(url).apply {
            // A non-positive radius leaves the corners square.
            if (radius > 0) rectRoundCorner(radius)
            if (drawable != -1) placeHolder(drawable)
        }.into(iv)
    }

    @JvmStatic
    @JvmOverloads
    fun formartWebp(url: String?, size: Int = 0): String {
        // Null or empty input yields "", never null. For an eligible URL ending in ".jpg": size 0
        // appends SUFFIX. Size 200 with no "?" gives url + ".webp?width=200". A URL already
        // holding "?" only gets "&width=200". A URL containing "width" ignores size.
        if (url.isNullOrEmpty()) return ""

        var link = url
        if (canConvertToWebp(url)) {
            if (size > 0 && !url.contains("width")) {
                link = if (url.contains("?")) {
                    "$url&width=${size}"
                } else {
                    "$url${SUFFIX}?width=${size}"
                }
            } else {
                link = "$url${SUFFIX}"
            }
        }
        return link
    }

    /**
     * As a member extension, this is callable only inside the object's scope or with the object
     * brought into scope.
     */
    fun String?.toWebp(): String {
        return formartWebp(this)
    }

    private fun canConvertToWebp(url: String): Boolean {
        if (url.isEmpty()) return false

        val containHostList = HOST_LIST.any { host ->
            url.contains(host)
        }
        // All four must hold: a listed host, no "/FServer/" path, no excluded domain, and a
        // case-insensitive png/jpg/jpeg ending.
        return containHostList
                && !url.contains("/FServer/")
                && !url.contains(comDomain)
                && (url.endsWith(".png", true)
                || url.endsWith(".jpg", true)
                || url.endsWith(".jpeg", true))
    }

    @JvmStatic
    fun display(url: String?, radius: Int, iv: ImageView?) {
        display(url, radius, -1, iv)
    }

    @JvmStatic
    fun display(url: String?, radius: Int = 0, placeHolder: Int = -1, iv: ImageView?) {
        if (iv == null) return

        var builder = ImageLoader.with(context)
            .url(formartWebp(url))

        if (radius > 0) {
            builder = builder.rectRoundCorner(radius)
        }
        if (placeHolder != -1) {
            builder.placeHolder(placeHolder)
        }

        builder.into(iv)
    }

    /**
     * Unlike the other overloads, the placeholder is passed even when it is -1.
     */
    @JvmStatic
    fun displayBySize(url: String?, placeHolder: Int, size: Int, iv: ImageView?) {
        if (iv == null) return
        ImageLoader.with(context)
            .url(formartWebp(url, size))
            .placeHolder(placeHolder)
            .into(iv)
    }

    @JvmStatic
    fun displayBase64(iv: ImageView?, base64Str: String?) {
        if (base64Str.isNullOrEmpty() || iv == null) return
        // Base64.decode throws IllegalArgumentException on malformed input. If the bytes are not
        // an image, decodeByteArray returns null and the view is cleared.
        val btmByte = Base64.decode(base64Str, Base64.DEFAULT)
        val btm = BitmapFactory.decodeByteArray(btmByte, 0, btmByte.size)
        iv.setImageBitmap(btm)
    }

    @JvmStatic
    @JvmOverloads
    fun init(context: Context, comQr9ji: String? = null, comCh999: String? = null) {
        // A non-empty comCh999 becomes the host list together with HOST_9XUN. Otherwise null is
        // passed and the filter is left unchanged.
        init(context, comQr9ji, if (comCh999.isNullOrEmpty()) null else mutableListOf(comCh999, HOST_9XUN))
    }

    @JvmStatic
    @JvmOverloads
    fun init(context: Context, comQr9ji: String? = null, hostList: List<String>?) {
        this.context = context
        // Initialise the image loader only if it has no context yet
        if (GlobalConfig.context == null) {
            ImageLoader.init(context)
        }
        // The context is stored and the loader initialised even when the filter is not configured.
        if (comQr9ji.isNullOrEmpty() || hostList.isNullOrEmpty()) return
        initComFilter(comQr9ji, hostList)
    }

    @JvmStatic
    fun initComFilter(comQr9ji: String, comCh999: String) {
        initComFilter(comQr9ji, mutableListOf(comCh999, HOST_9XUN))
    }

    @JvmStatic
    fun initComFilter(comQr9ji: String, hostList: List<String>?) {
        // The domain is replaced even when hostList is empty, in which case the previous host list
        // stays.
        this.comDomain = comQr9ji
        if (hostList.isNullOrEmpty()) return
        this.HOST_LIST = hostList
    }

    @JvmStatic
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        // Intrinsic sizes of 0 or -1 (for example, a plain colour drawable) make createBitmap
        // throw. Opaque drawables use RGB_565 to halve the memory per pixel.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        // This overwrites the drawable's own bounds, which persists for other users of the same
        // instance.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Supplies an empty onLoadCleared, so subclasses passed to display need not override it.
     */
    abstract class SimpleTarget<T> : CustomTarget<T>() {
        override fun onLoadCleared(placeholder: Drawable?) {
        }

    }
}
