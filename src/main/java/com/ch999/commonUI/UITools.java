package com.ch999.commonUI;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

/** Unit conversion, short messages and the common confirm dialogs. */
public class UITools {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static void showMsg(Context context, String msg) {
        if (context == null || msg == null || msg.isEmpty()) return;
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static AlertDialog showMsgAndClick(Context context, String title, String msg, String pos, String neg,
                                              boolean cancelable, DialogInterface.OnClickListener posListener,
                                              DialogInterface.OnClickListener negListener) {
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setCancelable(cancelable).setPositiveButton(pos, posListener)
                .setNegativeButton(neg, negListener != null ? negListener : (d, w) -> d.dismiss());
        return b.show();
    }

    public static AlertDialog showMsgAndClick_one(Context context, String title, String msg, String pos,
                                                  boolean cancelable, DialogInterface.OnClickListener posListener) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(msg).setCancelable(cancelable)
                .setPositiveButton(pos, posListener).show();
    }

    /** Explains why a system setting is needed and opens the app's settings page on confirm. */
    public static AlertDialog showServiceDialog(Context context, int msgResId) {
        return new AlertDialog.Builder(context).setMessage(msgResId)
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    d.dismiss();
                    turnSets(context);
                })
                .setNegativeButton(android.R.string.cancel, (d, w) -> d.dismiss()).show();
    }

    /** Opens the system settings page of this app. */
    public static void turnSets(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
