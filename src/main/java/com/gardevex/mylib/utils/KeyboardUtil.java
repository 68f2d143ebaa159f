/*
 * Detects soft keyboard show and hide by checking the decor view's visible frame on each global
 * layout, and wraps InputMethodManager to show or hide the keyboard. observeSoftKeyboard compares
 * the screen height with the visible area minus the status bar, tells a navigation bar gap from a
 * keyboard gap, and calls the listener only when the shown state flips. The layout listener stores
 * itself on its first pass so that removeGlobalOnLayoutListener can detach it later.
 */
package com.gardevex.mylib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.gardevex.mylib.Tools.Logs;

public class KeyboardUtil {

    /**
     * Static and overwritten by each show or hide call, holding the last manager fetched.
     */
    private static InputMethodManager imm;
    /**
     * Set inside the layout callback, so it stays null until the first layout pass; if observe
     * runs twice on one instance, it holds whichever listener ran last.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;
    /**
     * Height of the bottom gap taken as a navigation bar; it keeps its last value while a larger
     * gap such as the keyboard covers the bottom.
     */
    int vHeight = 0;

    /**
     * 监听软键盘弹出隐藏
     */
    public void observeSoftKeyboard(Activity activity, OnSoftKeyboardChangeListener listener) {
        final View decorView = activity.getWindow().getDecorView();
        final int statusBarHeight = getStatusBarHeight(activity);
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private int keyboardHeight;
            private boolean isShowKeyboard;
            private boolean isVKeyMap;

            @Override
            public void onGlobalLayout() {
                onGlobalLayoutListener = this;
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                //获取屏幕的高度
                int screenHeight = decorView.getRootView().getHeight();
                //获取屏幕的宽度
                int screenWidth = decorView.getRootView().getWidth();
                int heightDifference = screenHeight - rect.bottom;
                // A bottom gap under a quarter of the screen counts as a navigation bar; a larger
                // gap leaves the flags as the previous pass set them.
                if (heightDifference < screenHeight / 4) {
                    isVKeyMap = true;
                    vHeight = screenHeight - rect.bottom;
                } else if (screenHeight - rect.bottom == 0) {
                    vHeight = 0;
                    isVKeyMap = false;
                }
                Logs.Debug("keyboardHeight->" + "screenHeight:" + screenHeight + " rect:" + rect.toString() + " statusBarHeight:" + statusBarHeight);
                //虚拟键盘隐藏 判断view是否显示的变量
                int disPlayHeight = screenHeight - (rect.bottom - rect.top) - statusBarHeight;
                // Screen 2000, visible top 80 and bottom 1200, status bar 80 gives 2000 - 1120 -
                // 80 = 800; that is above 500, so with a stored vHeight of 120 keyboardHeight
                // becomes 680, and it is updated only when the value changes.
                if (keyboardHeight != disPlayHeight && disPlayHeight > screenHeight / 4) {
                    if (isVKeyMap) {
                        keyboardHeight = disPlayHeight - vHeight;
                    } else {
                        keyboardHeight = disPlayHeight;
                    }
                }
                Log.i("ContentValues", (screenWidth - (rect.right - rect.left) + "") + "onGlobalLayout: keyboardHeight" + "-------" + keyboardHeight);
                // The listener fires only on a state change; with a navigation bar, hiding needs
                // the hidden height to fall to status bar plus bar height, and showing also needs
                // more than a quarter of the screen.
                if (isVKeyMap) {
                    if (isShowKeyboard) {
                        if (disPlayHeight <= statusBarHeight + vHeight) {
                            isShowKeyboard = false;
                            listener.onSoftKeyBoardChange(keyboardHeight, false);
                        }
                    } else {
                        if (disPlayHeight > statusBarHeight && disPlayHeight > screenHeight / 4) {
                            isShowKeyboard = true;
                            listener.onSoftKeyBoardChange(keyboardHeight, true);
                        }
                    }
                } else {
                    // Without a navigation bar, the status bar height alone is the threshold in
                    // both directions.
                    if (isShowKeyboard) {
                        if (disPlayHeight <= statusBarHeight) {
                            isShowKeyboard = false;
                            listener.onSoftKeyBoardChange(keyboardHeight, false);
                        }
                    } else {
                        if (disPlayHeight > statusBarHeight) {
                            isShowKeyboard = true;
                            listener.onSoftKeyBoardChange(keyboardHeight, true);
                        }
                    }
                }

            }
        });

    }

    /**
     * 移除键盘显示监听
     */
    public void removeGlobalOnLayoutListener(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Has no effect until the observer has had at least one layout pass.
        if (onGlobalLayoutListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyBoardChange(int softKeybardHeight, boolean visible);
    }

    //获取状态栏高度
    private static int getStatusBarHeight(Context context) {
        //获取status_bar_height资源的ID
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        //根据资源ID获取响应的尺寸值
        int resultId = context.getResources().getDimensionPixelSize(resourceId);
        // getIdentifier returns 0 if the platform has no such dimen, and getDimensionPixelSize
        // then throws Resources.NotFoundException.
        return resultId;
    }


    /**
     * 获取虚拟导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int defId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // Returns the platform dimen value without checking whether a navigation bar is actually
        // shown.
        int result = resources.getDimensionPixelSize(defId);
        return result;
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Context context, View v) {
        v.requestFocus();
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With HIDE_NOT_ALWAYS, a keyboard that was shown with SHOW_FORCED stays up.
        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Activity activity) {
        // Uses the decor view's token, so this hides the keyboard for the activity window without
        // needing a particular view.
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * show软件盘
     */
    public static void showKeyboard(Context context, View v) {
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 asks for a plain show, which a later HIDE_NOT_ALWAYS call can dismiss.
        imm.showSoftInput(v, 0);
    }
}
