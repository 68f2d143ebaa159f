/*
 * Keeps process-wide static state alongside two update helpers. The member type and channel given
 * to putAllinPay stay in static fields until the next call. A flag records whether the upgrade
 * dialog is open. downNew writes the package to a timestamped file and relays the download's
 * events to an AjaxCallBack, and openFile then hands the finished file to the installer.
 */
package com.ch999.bidlib.base.util;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.ch999.lib.jiujihttp.JiujiHttp;
import com.ch999.lib.jiujihttp.callback.DownloadCallback;

import net.tsz.afinal.http.AjaxCallBack;

import java.io.File;

/**
 * App version helpers: whether the upgrade dialog is open (a weak-password hint waits for it),
 * download and install of a new package, and the real-name channel chosen before certification.
 */
public class VersionUtils {
    private static boolean isOpenUpdateDialog;
    private static int allinPayMemberType;
    /**
     * Starts as an empty string, and putAllinPay keeps it non-null.
     */
    private static String allinPayChannel = "";

    public static void setIsOpenUpdateDialog(boolean isOpen) {
        isOpenUpdateDialog = isOpen;
    }

    public static boolean isShowUpdateDialog() {
        return isOpenUpdateDialog;
    }

    /** Member type and verify channel handed to the certification page. */
    public static void putAllinPay(int memberType, String verifyChannel) {
        allinPayMemberType = memberType;
        allinPayChannel = verifyChannel == null ? "" : verifyChannel;
    }

    public static int getAllinPayMemberType() {
        return allinPayMemberType;
    }

    public static String getAllinPayChannel() {
        return allinPayChannel;
    }

    /** Downloads url into the app's cache; progress is reported in per mille of the file. */
    public static void downNew(String url, Context context, AjaxCallBack<File> callBack) {
        // Uses the external cache when it is available and falls back to the internal cache when
        // getExternalCacheDir returns null.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // The millisecond timestamp gives each download its own name, so an earlier file is never
        // overwritten.
        File file = new File(dir, "update_" + System.currentTimeMillis() + ".apk");
        JiujiHttp.INSTANCE.download(url).file(file).execute(new DownloadCallback() {
            @Override
            public void onStart() {
                callBack.onStart();
            }

            @Override
            public void onProgress(float progress) {
                // Progress arrives as a fraction and is reported against a total of 1000, so 0.375
                // becomes 375. Negative values are dropped.
                if (progress >= 0) callBack.onLoading(1000, (long) (progress * 1000));
            }

            @Override
            public void onCompleted() {
                callBack.onSuccess(file);
            }

            @Override
            public void onError(Throwable e) {
                // Deletes the partial file before reporting the failure; when the error has no
                // message, a fixed fallback text is used.
                file.delete();
                callBack.onFailure(e, -1, e.getMessage() == null ? "下载失败" : e.getMessage());
            }
        });
    }

    public static void openFile(File file, Context context) {
        AppUtils.installApp(file);
    }
}
