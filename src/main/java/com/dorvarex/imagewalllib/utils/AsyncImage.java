/*
 * Loads images into ImageView targets through Glide, using a context stored once by init. Every
 * display overload first returns without loading when the view's context is an Activity that
 * Tools.isDestroy reports as destroyed.
 */
package com.dorvarex.imagewalllib.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class AsyncImage {

    /**
     * Set by init; each load passes this context to Glide.with instead of the view's own context,
     * so init must run before any display call.
     */
    private static Context context;

    public static void init(Context context) {
        AsyncImage.context = context;
    }

    /**
     * 加载图片
     */
    public static void display(ImageView iv, String path) {
        // A null path returns before Glide is called, so whatever the view already shows stays.
        if (path == null) {
            return;
        }
        Context c = iv.getContext();
        if (c instanceof Activity && Tools.isDestroy((Activity) c)) {
            return;
        }
        // Strings starting with "http" load as given; any other string is appended to a fixed host
        // prefix, so a path such as "/a.jpg" becomes that prefix followed by "/a.jpg".
        if (path.startsWith("http")) {
            Glide.with(context).load(path).into(iv);
        } else {
            Glide.with(context).load("https://images.example" + path).into(iv);
        }
    }

    public static void display(ImageView iv, Uri path) {

        Context c = iv.getContext();
        if (c instanceof Activity && Tools.isDestroy((Activity) c)) {
            return;
        }
        Glide.with(context).load(path).into(iv);
    }

    public static void display(ImageView iv, int id) {

        Context c = iv.getContext();
        if (c instanceof Activity && Tools.isDestroy((Activity) c)) {
            return;
        }
        Glide.with(context).load(id).into(iv);
    }

    public static void Gifdisplay(ImageView iv, Integer id){
        Context c = iv.getContext();
        if (c instanceof Activity && Tools.isDestroy((Activity) c)) {
            return;
        }
        Glide.with(context)
                .load(id)
                .into(iv);
    }
}
