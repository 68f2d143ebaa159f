/*
 * Loads images into ImageViews through Glide, rewriting matching image URLs to their WebP form
 * first. init stores one Context in a static field, and it must run before any display call
 * because every load starts from that context. initComFilter replaces the two host markers that
 * formatWebp checks, and the change applies to all later loads. Every load cross-fades in and
 * caches the decoded resource on disk. displayBigImg also lowers colour depth and sets a fixed
 * target size to use less memory.
 */
package com.ch999.myimagegallery.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 *
 *
 *
 * 异步请求图片（封装图片加载框架）
 *
 *
 */
public class MIGAsynImageUtil {

    /**
     * Shared by all loads and set only through init.
     */
    private static Context mContext;
    private static String COM_QR9JI = "9ji.com";
    private static String COM_CHJ999IMG = "img2.ch999img.com";
    public static int IMG_QUALITY = Integer.MIN_VALUE;

    /**
     * Sets the host that turns on the WebP rewrite and the host that turns it off. A null value
     * makes formatWebp throw once its check reaches that marker, because String.contains rejects
     * null.
     */
    public static void initComFilter(String com_qr9ji, String com_chj999img) {
        MIGAsynImageUtil.COM_QR9JI = com_qr9ji;
        MIGAsynImageUtil.COM_CHJ999IMG = com_chj999img;
    }

    /**
     * 加载图片
     *
     * @param url       图片url
     * @param imageView 要加载到的imageview地址
     */
    public static void display(String url, ImageView imageView) {
        Glide.with(mContext)
                .load(formatWebp(url))
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param url       图片url
     * @param imageView 要加载到的imageview地址
     */
    public static void displayBigImg(String url, ImageView imageView, int size) {
        // PREFER_RGB_565 asks for two bytes per pixel instead of four. override(size) requests a
        // size-by-size target, so 800 gives an 800×800 box in place of the view's measured size.
        Glide.with(mContext)
                .load(formatWebp(url))
                .transition(DrawableTransitionOptions.withCrossFade())
                .format(DecodeFormat.PREFER_RGB_565)
                .override(size)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }

    /**
     * 加载网络图片
     *
     * @param url       图片的http地址
     * @param imageView 要加载到的imageview地址
     * @param target    内存图片任务
     */
    public static void display(String url, ImageView imageView, CustomTarget<Drawable> target) {
        Glide.with(mContext)
                .load(formatWebp(url))
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new CustomViewTarget<ImageView, Drawable>(imageView) {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The drawable is set on the view here and then passed to the caller's
                        // target, so the caller only sees loads that succeed.
                        imageView.setImageDrawable(resource);
                        target.onResourceReady(resource, transition);
                    }

                    // Failures and clears stop here, and neither the view nor the caller's target
                    // is told about them.
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {

                    }

                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    public static void init(Context context) {
        MIGAsynImageUtil.mContext = context;
    }

    public static String formatWebp(String url) {
        // Null or empty input gives an empty string, not null.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // The rewrite applies only to URLs that contain the configured image host or the fixed
        // second host. The URL must also be outside /FServer/ paths and must not contain the
        // excluded marker.
        if ((url.contains(COM_CHJ999IMG) || url.contains("img.9xun.com")) && !url.contains("/FServer/") && !url.contains(COM_QR9JI)) {
            // The suffix check is case-sensitive. "a.png" becomes "a.png.webp", while "a.PNG" and
            // "a.gif" are left unchanged.
            if (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg")) {                                //webp优化
                url = url + ".webp";
            }
        }
        return url;
    }
}
