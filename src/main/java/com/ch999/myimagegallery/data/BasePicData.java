/*
 * Action labels grouped into three option arrays. The arrays capture the label strings at class
 * load, so reassigning a TEXT_ field later leaves them unchanged.
 */
package com.ch999.myimagegallery.data;

public class BasePicData {
    public static String TEXT_EDIT_PIC = "编辑图片";
    public static String TEXT_SAVE_PIC = "保存图片";
    public static String TEXT_SAVE_VIDEO = "保存视频";
    public static String TEXT_CANCEL = "取消";
    public static String PIC_EDIT_SAVE_LIST[] = {TEXT_EDIT_PIC,TEXT_SAVE_PIC,TEXT_CANCEL};
    public static String PIC_SAVE_LIST[] = {TEXT_SAVE_PIC,TEXT_CANCEL};
    public static String VIDEO_SAVE_LIST[] = {TEXT_SAVE_VIDEO,TEXT_CANCEL};
}
