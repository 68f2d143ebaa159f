/*
 * A resource reference goes through AppCompatResources; only an inline value falls back to the
 * TypedArray's own lookup.
 */
package me.selnotec.imaging.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Reads drawables from styled attributes and resources, vector drawables included.
 */
public class AttrResUtil {
    /**
     * The drawable an attribute names, or null when the attribute is unset.
     */
    public static Drawable getDrawableAttrRes(Context context, TypedArray typedArray, int styleableIndex) {
        // Zero when the attribute is unset or holds an inline value, such as a color literal,
        // rather than a reference.
        int resId = typedArray.getResourceId(styleableIndex, 0);
        if (resId != 0) {
            return getVectorDrawable(context, resId);
        }
        // Handles inline colors; gives null when the attribute is absent.
        return typedArray.getDrawable(styleableIndex);
    }

    public static Drawable getVectorDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
