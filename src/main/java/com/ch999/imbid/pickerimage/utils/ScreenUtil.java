/*
 * screenWidth is read from the system display metrics once, when the class loads, and is not
 * recomputed here.
 */
package com.ch999.imbid.pickerimage.utils;

import android.content.res.Resources;

/**
 * Screen size of the device, read from the system display metrics.
 */
public class ScreenUtil {
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
}
