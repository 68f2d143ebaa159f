/*
 * Collects the app's third-party identifiers in one class: face-recognition license data, social
 * login keys, carrier login keys and push keys. All of them are public static strings that other
 * code reads directly.
 */
package com.ch999.bidbase.config;

public class AppKey {
    /**
     * Fields declared without final, like this one, can be reassigned at runtime by any code, and
     * every reader then sees the latest value.
     */
    public static String licenseID = "YOUR_FACE_LICENSE_ID";//百度人脸识别
    public static String licenseFileName = "idl-license.face-android";//百度人脸识别的文件名

    public static String QQ = "YOUR_QQ_APP_ID";//QQ accessid

    /**
     * This is a separate field from the final WX_APP_ID below, even though both hold the same
     * text; changing one leaves the other as it was.
     */
    public static String WX = "YOUR_WX_APP_ID";//微信 accessid
    // 在微信开放平台注册应用的APP_ID
    public static final String WX_APP_ID =  "YOUR_WX_APP_ID";//WX

    // 在微信开放平台注册应用的APP_SECRET
    public static final String WX_SECRET = "YOUR_WX_SECRET";//WX
    // 在微信开放平台填写第三方的code
    public static final String WX_CODE = "";//WX

    // 在微博开放平台为应用申请的App Key
    public static final String XL_APP_KEY = "YOUR_WEIBO_APP_KEY";
    /**
     * 在微博开放平台设置的授权回调页
     */
    public static final String REDIRECT_URL = "http://www.sina.com";
    /**
     * 微博授权时申请的权限
     */
    public static final String SCOPE =
            "email,"
                    + "direct_messages_read,"
                    + "direct_messages_write,"
                    + "friendships_groups_read,"
                    + "friendships_groups_write,"
                    + "statuses_to_me_read,"
                    + "follow_app_official_microblog,"
                    + "invitation_write";

    //CMCC
    //移动
    public static String CMCC_APPID = "YOUR_CMCC_APP_ID";//移动APPID
    public static String CMCC_APPKEY = "YOUR_CMCC_APP_KEY";//移动APPKEY
    //极光推送key
    public static String JPUSH_APPKEY = "YOUR_JPUSH_APP_KEY";//JPUSH_APPKEY
    public static String JPUSH_APPKEY_OA = "YOUR_JPUSH_APP_KEY_OA";//办公系统用户
}
