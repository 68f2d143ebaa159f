/*
 * Integer request codes, one per permission or permission group, passed to
 * JiujiRxPermissions.request to choose what to ask for.
 */
package com.ch999.baseres.permission

/**
 * The codes are hexadecimal, so PERMISSION_READ_VIDEO at 0x1010 is 4112, not 4106, the decimal
 * value that would follow 0x1009.
 */
object JiujiPermissionAction {
    /**
     * 权限常量定义
     */
    /** 相机权限（拍照） */
    const val PERMISSION_CAMERA = 0x1001 // 4097

    /** 读取联系人权限 */
    const val PERMISSION_READ_CONTACT = 0x1002

    /** 定位权限 */
    const val PERMISSION_LOCATION = 0x1003

    /** 录音权限 */
    const val PERMISSION_RECORD_AUDIO = 0x1004

    /** 存储权限（读取/保存文件） */
    const val PERMISSION_EXTERNAL_STORAGE = 0x1005

    /** 通知权限（推送） */
    const val PERMISSION_NOTIFICATION = 0x1006

    /** 相机、存储权限 */
    const val PERMISSION_CAMERA_STORAGE = 0x1007

    /** 相机、存储、录音权限 */
    const val PERMISSION_CAMERA_STORAGE_AUDIO = 0x1008

    /** 图片权限（读取/保存文件） */
    const val PERMISSION_READ_IMAGE = 0x1009



    /** 视频权限（读取/保存文件） */
    const val PERMISSION_READ_VIDEO = 0x1010

    /** 音频权限（读取/保存文件） */
    const val PERMISSION_READ_AUDIO = 0x1011

    /** All Media权限（读取/保存文件） */
    const val PERMISSION_READ_ALL_MEDIA = 0x1012

}
