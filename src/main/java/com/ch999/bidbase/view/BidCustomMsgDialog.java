/*
 * Builds and shows modal message dialogs and short toast-style popups on MDCoustomDialog. The show
 * methods turn an HTML string into a Spanned and return null without showing anything when the
 * message is empty. Otherwise they build a dialog from the tips layout through the private
 * createDialog, fill it with the matching set method, then show it. The set methods find the
 * title, message, buttons and close icon by id, so they need a dialog whose content is that
 * layout. Toast-style popups use the public createDialog with a plain view and dismiss themselves
 * after two seconds.
 */
package com.ch999.bidbase.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ch999.View.MaxHeightScrollView;
import com.ch999.bidbase.R;
import com.ch999.commonUI.MDCoustomDialog;
import com.ch999.commonUI.UITools;
import com.monkeylu.fastandroid.safe.SafeDialogHandler;
import com.gardevex.mylib.Tools.Tools;

public class BidCustomMsgDialog {

    /**
     * Example: a 1080 px wide screen gives 1080 * 0.87 = 939.6, truncated to 939.
     */
    public static int getMsgDialogWidth(Context context) {
        float displayWidth = context.getResources().getDisplayMetrics().widthPixels;
        double panelWidth = displayWidth * 0.87;
        return (int) panelWidth;
    }

    /**
     * Content is the tips layout. The scroll view is capped at 70% of screen height (2400 px gives
     * 1680), so a long message scrolls instead of growing the dialog.
     */
    private static MDCoustomDialog createDialog(Context context, int height) {
        MDCoustomDialog dialog = new MDCoustomDialog(context);
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.bid_dialog_custom_tips, null);
        MaxHeightScrollView scrollView = (MaxHeightScrollView) rootView.findViewById(R.id.scrollView);
        float displayHight = context.getResources().getDisplayMetrics().heightPixels;
        float maxScrollHight = displayHight * 0.7F;
        scrollView.setMaxHeight((int)maxScrollHight);
        dialog.setCustomView(rootView);
        dialog.setDialog_width(getMsgDialogWidth(context));
        dialog.setDialog_height(height);
        dialog.setGravity(Gravity.CENTER);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        dialog.setAnim(false);
        // create() runs before getDialog() is used, here and in every builder in this class. The
        // dialog starts non-cancelable, and callers may change that.
        dialog.create();
        dialog.getDialog().setCancelable(false);
        return dialog;
    }
    /**
     * Wraps any view. A style above 0 sets that theme; 0 or less keeps the default. Returns a
     * created dialog that is not yet shown and cannot be cancelled by back or outside taps.
     */
    public static MDCoustomDialog createDialog(Context context, View view, int style, int width, int height) {
        MDCoustomDialog dialog = new MDCoustomDialog(context);
        dialog.setCustomView(view);
        dialog.setDialog_width(width);
        dialog.setDialog_height(height);
        dialog.setGravity(Gravity.CENTER);
        dialog.setBackgroundColor(Color.TRANSPARENT);
        if(style > 0){
            dialog.setThemeResId(style);
        }
        dialog.setAnim(false);
        dialog.create();
        dialog.getDialog().setCancelable(false);
        return dialog;
    }

    /**
     * Messages of 11 or more characters go to a confirm dialog without a close icon, and shorter
     * ones show as a self-dismissing popup. Empty text shows nothing.
     */
    public static void showToastDilaog(Context context, String msg) {
        if (Tools.isEmpty(msg)) return;
        if(msg.length() > 10){
            showMsgDialogClickOne(context, msg, false);
        } else {
            showCustomToastDilaog(context, msg);
        }
    }

    /**
     * Makes the same choice as showToastDilaog but returns the dialog. It returns null for empty
     * text and when any exception is thrown while building or showing it.
     */
    public static MDCoustomDialog showToastWithDilaog(Context context, String msg) {
        try {
            if (Tools.isEmpty(msg)) return null;
            if(msg.length() > 10){
                return showMsgDialogClickOne(context, msg, false);
            } else {
                return showCustomToastDilaog(context, msg);
            }
        }catch (Exception e){
            e.printStackTrace();
            return  null;
        }

    }
    /**
     * Always uses the popup, whatever the message length.
     */
    public static void showToastWithoutWordCount(Context context, String message){
        showCustomToastDilaog(context, message);
    }

    /**
     * Popup text is white, 16 sp, on a rounded background drawable, with 24 dp horizontal and 20
     * dp vertical padding.
     */
    public static MDCoustomDialog showCustomToastDilaog(Context context, String msg) {
        if (Tools.isEmpty(msg)) {
            return null;
        }
        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(R.color.es_w));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F);
        Drawable radius = context.getResources().getDrawable(R.drawable.bid_toast_corners_8);
        textView.setBackground(radius);
        int padding = UITools.dip2px(context, 24F);
        int padding1 = UITools.dip2px(context, 20F);
        textView.setPadding(padding, padding1, padding, padding1);
        MDCoustomDialog dialog = createDialog(context, textView, R.style.LoadDialog, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        // Overrides the non-cancelable default from createDialog, so back can close the popup
        // early.
        dialog.getDialog().setCancelable(true);
        // Posted on the text view, this dismissal runs 2000 ms later whether or not the popup was
        // already closed.
        textView.postDelayed(() -> {
            SafeDialogHandler.INSTANCE.safeDismissDialog(dialog.getDialog());
        }, 2000L);
        dialog.show();
        return dialog;
    }

    public static MDCoustomDialog showCustomToastUpdateSuccDilaog(Context context, String msg){
        // Uses the default success icon.
        return  showCustomToastUpdateSuccDilaog(context, msg, R.mipmap.icon_update_succ);
    }

    /**
     * A vertical stack of a 30 dp icon, a 10 dp gap and 13 sp white text on a rounded background.
     * Otherwise it behaves like showCustomToastDilaog, including the 2000 ms self-dismissal.
     */
    public static MDCoustomDialog showCustomToastUpdateSuccDilaog(Context context, String msg, int imgId) {
        if (Tools.isEmpty(msg)) {
            return null;
        }
        LinearLayout linearLayout = new LinearLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(imgId);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(UITools.dip2px(context, 30F), UITools.dip2px(context, 30F));
        layoutParams1.bottomMargin = UITools.dip2px(context, 10F);
        imageView.setLayoutParams(layoutParams1);
        TextView textView = new TextView(context);
        textView.setText(msg);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(R.color.es_w));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F);
        linearLayout.addView(imageView);
        linearLayout.addView(textView);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        Drawable radius = context.getResources().getDrawable(R.drawable.bg_toast_corner);
        linearLayout.setBackground(radius);
        int padding = UITools.dip2px(context, 20F);
        int padding1 = UITools.dip2px(context, 18F);
        linearLayout.setPadding(padding, padding1, padding, padding1);
        MDCoustomDialog dialog = createDialog(context, linearLayout, R.style.LoadDialog, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getDialog().setCancelable(true);
        textView.postDelayed(() -> {
            SafeDialogHandler.INSTANCE.safeDismissDialog(dialog.getDialog());
        }, 2000L);
        dialog.show();
        return dialog;
    }


    /**
     * A single-button dialog with the default title and button label and no click listener.
     * cancelable only decides whether the close icon is offered.
     */
    public static MDCoustomDialog showMsgDialogClickOne(Context context, String msg, boolean cancelable) {
        return showMsgDialogClickOne(context, "温馨提示", msg, "确认", cancelable, null);
    }

    public static MDCoustomDialog showMsgDialogClickOne(Context context, String msg, String pos, boolean cancelable,
                                                        DialogInterface.OnClickListener okListener){
        // Keeps the default title but takes a button label and a listener.
        return showMsgDialogClickOne(context, "温馨提示", msg, pos, cancelable, okListener);
    }

    public static MDCoustomDialog showMsgDialogClickOne(Context context, String title, String msg, String pos, boolean cancelable,
                                                        DialogInterface.OnClickListener onClickListener) {
        // Empty text becomes an empty SpannableString, so the Spanned overload returns null
        // instead of showing a blank dialog.
        return showMsgDialogClickOne(context, title, Tools.isEmpty(msg)? new SpannableString("") :Html.fromHtml(msg), pos, Gravity.CENTER, cancelable, onClickListener);
    }

    public static MDCoustomDialog showMsgDialogNoClick(Context context, String title, String msg, boolean cancelable) {
        // Parses HTML like the button variants. Empty text returns null.
        return showMsgDialogNoClick(context, title, Tools.isEmpty(msg)? new SpannableString("") :Html.fromHtml(msg), Gravity.CENTER, cancelable);
    }

    /**
     * Returns null and shows nothing for a null or empty message. canDismiss is passed as true, so
     * the button closes the dialog before calling the listener.
     */
    public static MDCoustomDialog showMsgDialogClickOne(Context context, String title, Spanned msg, String pos, int gravity, boolean cancelable, DialogInterface.OnClickListener onClickListener) {
        if(msg == null || msg.length() == 0) {
            return null;
        }
        MDCoustomDialog dialog = createDialog(context, ViewGroup.LayoutParams.WRAP_CONTENT);
        setMsgDialogClickOne(dialog, title, msg, pos, gravity, cancelable, true, onClickListener);
        dialog.show();
        return dialog;
    }

    /**
     * A message-only dialog with the button row hidden. Unlike the button dialogs, it can be
     * cancelled with back.
     */
    public static MDCoustomDialog showMsgDialogNoClick(Context context, String title, Spanned msg, int gravity, boolean cancelable) {
        if(msg == null || msg.length() == 0) {
            return null;
        }
        MDCoustomDialog dialog = createDialog(context, ViewGroup.LayoutParams.WRAP_CONTENT);
        setMsgDialogNoClick(dialog, title, msg, gravity, cancelable);
        dialog.show();
        return dialog;
    }

    /**
     * Fills a dialog built from the tips layout and hides its cancel button. The close icon is
     * made visible only when cancelable is true. The dialog itself ends non-cancelable, so without
     * the icon only the OK button can close it. LinkMovementMethod makes links in the message
     * respond to taps.
     */
    public static MDCoustomDialog setMsgDialogClickOne(MDCoustomDialog dialogCtrl, String title, Spanned msg, String pos, int gravity, boolean cancelable, boolean canDismiss, DialogInterface.OnClickListener onClickListener) {
        if(msg == null || msg.length() == 0) {
            return null;
        }
        FrameLayout win = dialogCtrl.getContentView();
        TextView tvTitle = win.findViewById(R.id.tv_title);
        TextView tipText = win.findViewById(R.id.tip_info);
        LinearLayout layout_btn = win.findViewById(R.id.layout_btn);
        TextView btncel = win.findViewById(R.id.btn_cancel);
        btncel.setVisibility(View.GONE);
        TextView btnok = win.findViewById(R.id.btn_ok);
        ImageView ivClose = win.findViewById(R.id.iv_dct_close);
        if (cancelable) {
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(v -> {
                dialogCtrl.dismiss();
            });
        }
        tipText.setText(msg);
        tipText.setMovementMethod(LinkMovementMethod.getInstance());
        tipText.setGravity(gravity);
        // An empty title or button label keeps the text already in the layout.
        if (!Tools.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!Tools.isEmpty(pos)) {
            btnok.setText(pos);
        }
        layout_btn.setVisibility(View.VISIBLE);
        // With canDismiss, the dialog is dismissed before the listener runs. The listener receives
        // the button's view id as which, not a DialogInterface button constant.
        btnok.setOnClickListener(view -> {
            if (canDismiss) {
                SafeDialogHandler.INSTANCE.safeDismissDialog(dialogCtrl.getDialog());
            }

            if (onClickListener != null) {
                onClickListener.onClick(dialogCtrl.getDialog(), btnok.getId());
            }
        });
        dialogCtrl.getDialog().setCancelable(false);
        return dialogCtrl;
    }

    /**
     * Does the same lookups as setMsgDialogClickOne, but hides the button row. No movement method
     * is set, so links in the message do not respond to taps. The dialog is made cancelable by
     * back.
     */
    public static MDCoustomDialog setMsgDialogNoClick(MDCoustomDialog dialogCtrl, String title, Spanned msg, int gravity, boolean cancelable) {
        if(msg == null || msg.length() == 0) {
            return null;
        }
        FrameLayout win = dialogCtrl.getContentView();
        TextView tvTitle = win.findViewById(R.id.tv_title);
        TextView tipText = win.findViewById(R.id.tip_info);
        LinearLayout layout_btn = win.findViewById(R.id.layout_btn);
        ImageView ivClose = win.findViewById(R.id.iv_dct_close);
        if (cancelable) {
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(v -> {
                dialogCtrl.dismiss();
            });
        }
        tipText.setText(msg);
        tipText.setGravity(gravity);
        if (!Tools.isEmpty(title)) {
            tvTitle.setText(title);
        }
        layout_btn.setVisibility(View.GONE);
        dialogCtrl.getDialog().setCancelable(true);
        return dialogCtrl;
    }

    /**
     * pos and onClickListener belong to the OK button; neg and onClickListener1 belong to the
     * cancel button. Both buttons dismiss first, because canDismiss is passed as true.
     */
    public static MDCoustomDialog showMsgDialogClickTwo(Context context, String title, String msg, String pos, String neg, boolean
            cancelable,
                                                        DialogInterface.OnClickListener onClickListener, final DialogInterface.OnClickListener onClickListener1) {
        return showMsgDialogClickTwo(context, title, Tools.isEmpty(msg)? new SpannableString("") :Html.fromHtml(msg), pos, neg, Gravity.CENTER, cancelable, true, onClickListener, onClickListener1);
    }

    /**
     * Returns null for an empty message. With canDismiss false, the dialog stays open after either
     * button, and the listeners must close it.
     */
    public static MDCoustomDialog showMsgDialogClickTwo(Context context, String title, Spanned msg, String pos, String neg, int gravity, boolean
            cancelable, boolean canDismiss, DialogInterface.OnClickListener onClickListener, final DialogInterface.OnClickListener onClickListener1) {
        if(msg == null || msg.length() == 0) {
            return null;
        }
        MDCoustomDialog dialog = createDialog(context, ViewGroup.LayoutParams.WRAP_CONTENT);
        setMsgDialogClickTwo(dialog, title, msg, pos, neg, gravity, cancelable, canDismiss, onClickListener, onClickListener1);
        dialog.show();
        return dialog;
    }

    public static MDCoustomDialog setMsgDialogClickTwo(MDCoustomDialog dialogCtrl, String title, Spanned msg, String pos, String neg, int gravity,
                                                       boolean cancelable, boolean canDismiss, DialogInterface.OnClickListener onClickListener, final DialogInterface.OnClickListener onClickListener1) {
        if(msg == null || msg.length() == 0) {
            return null;
        }
        FrameLayout win = dialogCtrl.getContentView();
        TextView tvTitle = win.findViewById(R.id.tv_title);
        TextView tipText = win.findViewById(R.id.tip_info);
        LinearLayout layout_btn = win.findViewById(R.id.layout_btn);
        TextView btncel = win.findViewById(R.id.btn_cancel);
        TextView btnok = win.findViewById(R.id.btn_ok);
        // A transparent highlight hides the colour that LinkMovementMethod would paint over a
        // tapped link.
        tipText.setHighlightColor(Color.TRANSPARENT);
        tipText.setMovementMethod(LinkMovementMethod.getInstance());
        tipText.setText(msg);
        tipText.setGravity(gravity);

        ImageView ivClose = win.findViewById(R.id.iv_dct_close);
        if (cancelable) {
            ivClose.setVisibility(View.VISIBLE);
            ivClose.setOnClickListener(v -> {
                dialogCtrl.dismiss();
            });
        }
        if (!Tools.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // Empty labels keep the layout's button text.
        if (!Tools.isEmpty(neg)) {
            btncel.setText(neg);
        }
        if (!Tools.isEmpty(pos)) {
            btnok.setText(pos);
        }
        layout_btn.setVisibility(View.VISIBLE);
        // Cancel path: optional dismissal, then onClickListener1 with the cancel button's view id.
        btncel.setOnClickListener(view -> {
            if (canDismiss) {
                SafeDialogHandler.INSTANCE.safeDismissDialog(dialogCtrl.getDialog());
            }
            if (onClickListener1 != null) {
                onClickListener1.onClick(dialogCtrl.getDialog(), btncel.getId());
            }
        });
        btnok.setOnClickListener(view -> {
            if (canDismiss) {
                SafeDialogHandler.INSTANCE.safeDismissDialog(dialogCtrl.getDialog());
            }
            if (onClickListener != null) {
                onClickListener.onClick(dialogCtrl.getDialog(), btnok.getId());
            }
        });
        // Back and outside taps never close this dialog. cancelable only decides whether the close
        // icon is offered.
        dialogCtrl.getDialog().setCancelable(false);
        return dialogCtrl;
    }

}
