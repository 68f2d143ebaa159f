/*
 * Holds shared integer codes telling text emoticon clicks from big-image emoticon clicks.
 */
package com.ch999.imbid.model;

public class Constants {

    public static int EMOTICON_CLICK_TEXT = 1;// 表情
    public static int EMOTICON_CLICK_BIGIMAGE = 2;// 大表情
}
