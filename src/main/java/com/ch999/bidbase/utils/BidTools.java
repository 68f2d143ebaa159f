/*
 * Collects app-level helpers. These include media pickers gated by a runtime permission request,
 * and login and logout, which write or clear the cached user, the Authorization cookie and
 * preference, the push alias and the IM session, then post a bus event. It also holds lenient
 * string parsers that return 0 or false instead of throwing, plus UI and text utilities. isLogin
 * reads the same cache entry under USER_INFO_KEY that newSaveUserDataAndInitIM writes and loginOut
 * removes, so login state is defined by that entry. The display size is cached in sPoint on first
 * use and shared by getScreenWidth and getScreenHeight.
 */
package com.ch999.bidbase.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.ch999.baseres.permission.JiujiRxPermissions;
import com.ch999.bidbase.R;
import com.ch999.bidbase.data.NewUserInfo;
import com.ch999.commonUI.UITools;
import com.ch999.im.imui.utils.IMSPManager;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.gardevex.cache.MDCache;
import com.gardevex.mylib.Routers.MDRouters;
import com.gardevex.mylib.Tools.Logs;
import com.gardevex.mylib.Tools.Tools;
import com.gardevex.mylib.ottoBusProvider.BusEvent;
import com.gardevex.mylib.ottoBusProvider.BusProvider;

import config.PreferencesProcess;

import java.io.File;

public class BidTools {

    public static void openSelectPic(Activity activity, @Nullable Fragment fragment, int maxNum, boolean showCamera, OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        // The picker opens only inside the grant callback; on refusal a dialog is shown instead. A
        // non-null fragment makes the picker deliver results through the fragment, and maxNum of 1
        // switches to single selection.
        new JiujiRxPermissions(activity).request(4103, (granted, permissions) -> {
            if (granted) {
                //start photo gallery
                PictureSelector picture;
                if (fragment != null) {
                    picture = PictureSelector.create(fragment);
                } else {
                    picture = PictureSelector.create(activity);
                }
                // Images only, with an original-image toggle, an optional camera entry, free-style
                // crop, and images under the library's 100 threshold left uncompressed.
                picture.openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_WeChat_style)
                        .isWeChatStyle(true)
                        .isOriginalImageControl(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCamera(showCamera)
                        .selectionMode(maxNum == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                        .maxSelectNum(maxNum)
                        .isMaxSelectEnabledMask(true)
                        .isZoomAnim(true)
                        .synOrAsy(true)
                        .freeStyleCropEnabled(true)
                        .minimumCompressSize(100)
                        .forResult(onResultCallbackListener);
            } else {
                UITools.showServiceDialog(activity, R.string.camera_gallery_granted);
            }
        });
    }

    public static void openSelectVideo(Activity activity, @Nullable Fragment fragment, int minSecond, int maxSecond, int maxNum, boolean showCamera, OnResultCallbackListener<LocalMedia> onResultCallbackListener) {
        new JiujiRxPermissions(activity).request(4103, (granted, permissions) -> {
            if (granted) {
                //start video gallery
                PictureSelector picture;
                if (fragment != null) {
                    picture = PictureSelector.create(fragment);
                } else {
                    picture = PictureSelector.create(activity);
                }

                PictureSelectionModel config = picture.openGallery(PictureMimeType.ofVideo())
                        .theme(R.style.picture_WeChat_style)
                        .isWeChatStyle(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCamera(showCamera)
                        .selectionMode(maxNum == 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                        .maxSelectNum(maxNum)
                        .maxVideoSelectNum(maxNum)
                        .previewVideo(true)
                        .isMaxSelectEnabledMask(true)
                        .enablePreviewAudio(true)
                        .isZoomAnim(true)
                        .synOrAsy(true)
                        .freeStyleCropEnabled(true)
                        .minimumCompressSize(100)
                        .compress(true);
                // Zero means no bound: the call is skipped and the library default stays.
                // maxSecond also caps camera recording, so a gallery limit of 15 seconds gives a
                // 15-second recording limit.
                if (minSecond != 0) {
                    config.videoMinSecond(minSecond);
                }
                if (maxSecond != 0) {
                    config.videoMaxSecond(maxSecond)
                            .recordVideoSecond(maxSecond);
                }
                config.forResult(onResultCallbackListener);
            } else {
                UITools.showServiceDialog(activity, R.string.video_gallery_granted);
            }
        });
    }

    /**
     * 退出登录
     */
    public static void loginOut(Context context) {
        // Undoes newSaveUserDataAndInitIM step by step. It clears push tags and alias, leaves IM,
        // removes the cached user that isLogin checks, blanks the token, and zeroes unread counts
        // in both stores before posting the logout event.
        JPushUtils.getInstance().clearTags();
        IMBidHelper.getInstance().exitIM();
        JPushUtils.getInstance().setAligsUserID("");
        new MDCache(context).remove(USER_INFO_KEY);
        //cookie
        setCookie(context, "Authorization" + "=");
        PreferencesProcess.putString("Authorization", "");
        SharePreferenceManager.setUnReadMsgNum(0);
        IMSPManager.putInt("UnReadMsgCount", 0);

        BusEvent busEvent = new BusEvent();
        busEvent.setAction(110050);
        BusProvider.getInstance().post(busEvent);
        PreferencesProcess.putBoolean("bid_base_second_password_set_flag", false);
    }

    public static final String USER_INFO_KEY = "newUserData";

    /***
     * 保存用户数据并初始化IM
     */
    public static void newSaveUserDataAndInitIM(Context context, NewUserInfo data) {
        // Cache, cookie and preference are all written before the bus event is posted, so a
        // listener that calls isLogin or reads the token already sees the new values.
        SharePreferenceManager.setNeedGetSignature(true);
        IMSPManager.putBool("NeedGetSignature", true);
        ///设置Jpush
        JPushUtils.getInstance().setAligsUserID("bid_" + data.getUserId());
        new MDCache(context).put(USER_INFO_KEY, data);
        //判断是不是测试账号
        BidUserUtils.INSTANCE.setTestUser("10000000001".equals(data.getPhoneNum()) || "10000000002".equals(data.getPhoneNum()));
        String shopCartCookie = "Authorization" + "=" + data.getToken();
        setCookie(context, shopCartCookie);
        PreferencesProcess.putString("Authorization", data.getToken());
        // new Handler() binds to the calling thread's Looper, so this method must run on a thread
        // that has one, normally the main thread. IM starts one second later.
        new Handler().postDelayed(() -> {
            IMBidHelper.getInstance().initIM();
        }, 1000);

        BusEvent busEvent = new BusEvent();
        busEvent.setObject(data);
        busEvent.setAction(110063);
        BusProvider.getInstance().post(busEvent);
    }

    public static boolean parseToBoolean(String num) {
        boolean result = false;
        try {
            // Boolean.parseBoolean does not throw. Only 'true', in any letter case, gives true;
            // null and all other text give false.
            result = Boolean.parseBoolean(num);
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    public static int parseToInt(String num) {
        int result = 0;
        try {
            // Parses as a float, then truncates toward zero, so '12.9' gives 12 and '-3.7' gives
            // -3. Null or non-numeric text gives 0. Values beyond int range clamp to the int
            // limits, and large integers lose precision through float, so '16777217' gives
            // 16777216.
            result = Float.valueOf(Float.parseFloat(num)).intValue();
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    public static double parseToDouble(String num) {
        double result = 0;
        // Accepts surrounding whitespace and forms such as '1e3'; null or malformed text gives 0.
        try {
            result = Double.parseDouble(num);
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    public static long parseToLong(String num) {
        long result = 0;
        try {
            // Only plain integers parse, so '12.5' or '12 ' throws and gives 0.
            result = Long.parseLong(num);
        } catch (Exception e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    /**
     * 计算时间戳结构中分钟
     *
     * @param startTime
     * @param endTime
     */
    public static int getTimeMinuteDiffer(long startTime, long endTime) {
        // Returns only the minutes part of the absolute difference, from 0 to 59. For a gap of
        // 7559000 ms, integer division gives 125 minutes, then 125 % 1440 = 125, and 125 % 60 = 5.
        // Seconds are dropped, not rounded.
        long temp = 0;
        try {
            temp = endTime - startTime;
            temp = temp / 1000 / 60;
            temp = Math.abs(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        temp = temp % (24 * 60);
        temp = temp % 60;
        return (int) temp;
    }

    /***
     * 去掉小数末尾无用的0
     */
    public static String formatPrice(String orgin) {
        String value = orgin;
        // If the formatted value has no decimal point, split(...)[1] throws and the catch returns
        // the original input, not the formatted one.
        try {
            value = Tools.valueFormat(value);
            // The fraction is read as a number, so '12.50' gives 50, which divides by 10 and
            // returns '12.5', while '12.00' gives '12' and '12.05' stays as it is. Only one
            // trailing zero is removed from longer fractions, so '1.500' becomes '1.50'.
            int num = Integer.parseInt(value.split("\\.")[1]);
            if (num == 0) {
                value = value.split("\\.")[0];
            } else if (num % 10 == 0) {
                value = value.split("\\.")[0] + "." + num / 10;
            }
        } catch (Exception e) {
            e.printStackTrace();
            value = orgin;
        }

        return value;
    }

    public static void tel(Context context, String phone) {
        if (context == null){
            return;
        }
        // ACTION_DIAL only fills in the dialer and places no call, so no call permission is
        // needed. NEW_TASK lets a non-Activity context start it.
        Uri uri = Uri.parse("tel:" + phone);
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }

    public static void setCookie(Context context, String cookie) {
        // Every cookie is set on the one fixed domain passed to Tools.setCookie.
        Tools.setCookie(context, ".9ji.com", cookie);
    }

    public static boolean isLogin(Context context, boolean intent) {
        boolean hasLogin = false;
        // Logged in means any object is cached under USER_INFO_KEY, and its content is not
        // checked. With intent set and no user, this also routes to 'bid_login' and still returns
        // false.
        Object object = new MDCache(context).getObject(USER_INFO_KEY);
        if (object != null) {
            hasLogin = true;
        } else {
            hasLogin = false;
        }
        if (!hasLogin && intent) {
            new MDRouters.Builder().build("bid_login").create(context).go();
        }
        return hasLogin;
    }

    public static void ringtoneAndVibrator(Context context) {
        // Plays the default notification sound and vibrates once: the pattern waits 100 ms,
        // vibrates for 400 ms, and a repeat index of -1 means no repeat.
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone rt = RingtoneManager.getRingtone(context, uri);
        rt.play();
        long[] pattern = {100, 400};
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(pattern, -1);
    }

    public static String getFileExtension(File file) {
        // '/a/b.png' gives '.png', and a path with no extension gives ''.
        String type = MimeTypeMap.getFileExtensionFromUrl(file.getAbsolutePath());
        return Tools.isEmpty(type) ? "" : "." + type;
    }

    public static void showAsDropDown(PopupWindow window, View anchor, int xOffset, int yOffset) {
        // From API 24 on, the popup height is set to the space below the anchor's visible bottom
        // before showing it. The anchor's context must be an Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            Activity activity = ((Activity) anchor.getContext());
            Rect rect = new Rect();
            activity.getWindow().getDecorView()
                    .getWindowVisibleDisplayFrame(rect);
            // Both rects are in screen coordinates, so a visible window bottom of 2000 and an
            // anchor bottom of 600 give a popup height of 1400.
            int height = rect.bottom - visibleFrame.bottom;
            window.setHeight(height);
        }
        window.showAsDropDown(anchor, xOffset, yOffset);
    }


    /**
     * 检测筛选价格
     */
    public static boolean checkScreeningPrice(EditText max, EditText min) {
        // Returns true only when both fields are filled. If min is larger, the texts are swapped
        // through Float.toString, so min '500' and max '100' become min '100.0' and max '500.0'.
        // Callers must keep the input numeric, because parseFloat throws on other text.
        String minStr = min.getText().toString();
        String maxStr = max.getText().toString();
        if (!TextUtils.isEmpty(minStr) && !TextUtils.isEmpty(maxStr)) {
            Float minNum = Float.parseFloat(minStr);
            Float maxNum = Float.parseFloat(maxStr);
            if (minNum > maxNum) {
                String a = Float.valueOf(maxNum).toString();
                String b = Float.valueOf(minNum).toString();
                max.setText(b);
                min.setText(a);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds the display size from the first call. Later calls, even with another context or after
     * rotation, return the same values.
     */
    private static Point sPoint;

    static int getScreenWidth(Context context) {
        if (sPoint == null) {
            sPoint = new Point();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getSize(sPoint);
        }
        return sPoint.x;
    }

    public static int getScreenHeight(Context context) {
        if (sPoint == null) {
            sPoint = new Point();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getSize(sPoint);
        }
        return sPoint.y;
    }

    public static void startNotification() // 引导用户到系统设置页面（某些手机可能没有权限）
    {
        // Picks a settings intent by API level. Level 26 and up use the app notification settings
        // action with the package extra; levels 21 to 25 pass package and uid extras; older levels
        // open the app details page. The intent is started from the current top activity.
        Intent intent = new Intent();

        if (Build.VERSION.SDK_INT >= 26) {
            // android 8.0引导
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", Utils.getApp().getPackageName());
        } else if (Build.VERSION.SDK_INT >= 21) {
            // android 5.0-7.0
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", Utils.getApp().getPackageName());
            intent.putExtra("app_uid", Utils.getApp().getApplicationInfo().uid);
        } else {
            // 其他
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + Utils.getApp().getPackageName()));

        }
        ActivityUtils.getTopActivity().startActivity(intent);
    }


    public static synchronized String getAppName(Context context) {
        String applicationName;
        try {
            PackageManager packageManager = context.getPackageManager();
            // An app whose label is not a string resource has labelRes 0, so getString throws and
            // the result is ''.
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            int labelRes = packageInfo.applicationInfo.labelRes;
            applicationName = context.getResources().getString(labelRes);
        } catch (Exception e) {
            Logs.Debug(e.getLocalizedMessage());
            applicationName = "";
        }
        return applicationName;
    }
    public static String getStarString(String string, int start, int end) {
        // Replaces the characters in [start, end) with '*', so ('abcdefgh', 2, 5) gives
        // 'ab***fgh'. end must be below the length, so the last character is never masked. When an
        // index is out of range, or start >= end, the input comes back unchanged.
        if(start<string.length() && start>=0 &&end<string.length() &&end>=0){
            if(start>=end){
                return string;
            }
            String cmd = "";
            for (int i = start; i < end; i++) {
                cmd += "*";
            }
            return string.substring(0, start)+cmd+string.substring(end, string.length());
        }
        return string;
    }
    public static String getStarString2(String str, int a,int b){
        // Keeps the first a and last b characters and stars the middle, so ('abcdefgh', 2, 3)
        // gives 'ab***fgh'. Each count must be below the length, and when a + b covers the whole
        // string it is returned unmasked.
        if(a<str.length() && a>=0 &&b<str.length() &&b>=0){
            if(a+b>=str.length()){
                return str;
            }
            String cmd = "";
            for (int i = 0; i < str.length()-a-b; i++) {
                cmd += "*";
            }
            return str.substring(0, a)+cmd+str.substring(str.length()-b, str.length());
        }
        return str;
    }

}
