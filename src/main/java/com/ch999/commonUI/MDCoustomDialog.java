package com.ch999.commonUI;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A dialog around a custom view: set the view, size, gravity and background, then create() and
 * show(). getContentView() is the container the custom view goes into (usable as an inflate
 * parent before setCustomView).
 */
public class MDCoustomDialog {
    private final Context context;
    private final FrameLayout contentView;
    private Dialog dialog;
    private int dialog_width = WindowManager.LayoutParams.MATCH_PARENT;
    private int dialog_height = WindowManager.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.BOTTOM;
    private int backgroundColor = Color.WHITE;
    private boolean anim = true;
    private int themeResId;

    public MDCoustomDialog(Context context) {
        this.context = context;
        contentView = new FrameLayout(context);
    }

    public void setCustomView(View view) {
        contentView.removeAllViews();
        if (view == null) return;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        contentView.addView(view);
    }

    public FrameLayout getContentView() { return contentView; }

    public void removeAllViews() { contentView.removeAllViews(); }

    public int getDialog_width() { return dialog_width; }

    public void setDialog_width(int w) { dialog_width = w; applyWindow(); }

    public int getDialog_height() { return dialog_height; }

    public void setDialog_height(int h) { dialog_height = h; applyWindow(); }

    public int getGravity() { return gravity; }

    public void setGravity(int gravity) { this.gravity = gravity; applyWindow(); }

    public int getBackgroundColor() { return backgroundColor; }

    public void setBackgroundColor(int color) { backgroundColor = color; applyWindow(); }

    /** Slide-in animation from the bottom (on by default). */
    public boolean isAnim() { return anim; }

    public void setAnim(boolean anim) { this.anim = anim; applyWindow(); }

    public void setThemeResId(int themeResId) { this.themeResId = themeResId; }

    public Dialog create() {
        if (dialog == null) {
            dialog = themeResId > 0 ? new Dialog(context, themeResId) : new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (contentView.getParent() instanceof ViewGroup) ((ViewGroup) contentView.getParent()).removeView(contentView);
            dialog.setContentView(contentView);
        }
        applyWindow();
        return dialog;
    }

    private void applyWindow() {
        if (dialog == null || dialog.getWindow() == null) return;
        Window w = dialog.getWindow();
        w.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        w.setGravity(gravity);
        w.setLayout(dialog_width, dialog_height);
        w.setWindowAnimations(anim ? android.R.style.Animation_InputMethod : 0);
    }

    public Dialog getDialog() { return dialog; }

    public void show() {
        if (dialog == null) create();
        dialog.show();
        applyWindow();
    }

    public boolean isDialogShow() { return dialog != null && dialog.isShowing(); }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** Dismisses, then runs afterDismiss once the dialog is gone. */
    public void dismiss(Runnable afterDismiss) {
        if (dialog != null && dialog.isShowing()) {
            dialog.setOnDismissListener(d -> {
                ((Dialog) d).setOnDismissListener(null);
                if (afterDismiss != null) afterDismiss.run();
            });
            dialog.dismiss();
        } else if (afterDismiss != null) {
            afterDismiss.run();
        }
    }
}
