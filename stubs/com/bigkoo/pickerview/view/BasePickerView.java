/* Stand-in for Android-PickerView (com.bigkoo.pickerview). */
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

/**
 * Shows the picker: laid over the decor view (the activity's by default) at the bottom, or inside
 * a dialog. Its content is the custom layout (wheels found by their ids) or a built-in one with a
 * title bar holding cancel and confirm.
 */
public abstract class BasePickerView {
    protected final PickerOptions mOptions;
    protected final FrameLayout contentContainer;
    private final ViewGroup rootView;
    private Dialog mDialog;
    private boolean mShowing;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        contentContainer = new FrameLayout(options.context);
        if (options.isDialog) {
            rootView = contentContainer;
        } else {
            FrameLayout overlay = new FrameLayout(options.context);
            boolean inPage = options.decorView != null;
            if (!inPage) overlay.setBackgroundColor(0x60000000);
            overlay.addView(contentContainer, new FrameLayout.LayoutParams(-1, inPage ? -1 : -2,
                    inPage ? Gravity.CENTER : Gravity.BOTTOM));
            overlay.setOnClickListener(v -> {
                if (mOptions.cancelable) dismiss();
            });
            contentContainer.setClickable(true);
            rootView = overlay;
        }
    }

    /** Builds the content with the wheels of the given ids and returns those wheels. */
    protected WheelView[] inflateContent(String[] wheelIds) {
        PickerOptions o = mOptions;
        View content;
        WheelView[] wheels = new WheelView[wheelIds.length];
        if (o.layoutRes != 0) {
            content = LayoutInflater.from(o.context).inflate(o.layoutRes, contentContainer, false);
            for (int i = 0; i < wheelIds.length; i++) {
                int id = o.context.getResources().getIdentifier(wheelIds[i], "id", o.context.getPackageName());
                wheels[i] = id == 0 ? null : content.findViewById(id);
            }
            if (o.customListener != null) o.customListener.customLayout(content);
        } else {
            LinearLayout column = new LinearLayout(o.context);
            column.setOrientation(LinearLayout.VERTICAL);
            LinearLayout bar = new LinearLayout(o.context);
            bar.setBackgroundColor(o.bgColorTitle);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            TextView cancel = barText("取消", o.textColorCancel, o.textSizeSubmitCancel);
            TextView title = barText(o.textContentTitle, Color.BLACK, o.textSizeTitle);
            TextView submit = barText("确定", o.textColorConfirm, o.textSizeSubmitCancel);
            title.setGravity(Gravity.CENTER);
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
            bar.addView(submit);
            cancel.setOnClickListener(v -> dismiss());
            submit.setOnClickListener(v -> {
                returnData(v);
                dismiss();
            });
            LinearLayout row = new LinearLayout(o.context);
            row.setBackgroundColor(o.bgColorWheel);
            for (int i = 0; i < wheelIds.length; i++) {
                wheels[i] = new WheelView(o.context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, -2, 1));
            }
            column.addView(bar, new LinearLayout.LayoutParams(-1, -2));
            column.addView(row, new LinearLayout.LayoutParams(-1, -2));
            content = column;
        }
        content.setBackgroundColor(o.bgColorWheel);
        for (WheelView w : wheels) {
            if (w == null) continue;
            w.setTextSize(o.textSizeContent);
            w.setLineSpacingMultiplier(o.lineSpacingMultiplier);
            w.setTextColorCenter(o.textColorCenter);
            w.setTextColorOut(o.textColorOut);
            w.setDividerColor(o.dividerColor);
        }
        contentContainer.addView(content);
        return wheels;
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView tv = new TextView(mOptions.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        int pad = (int) (12 * mOptions.context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    /** Hands the selection to the builder's select listener. */
    protected abstract void returnData(View clickView);

    public void returnData() {
        returnData(null);
    }

    /** The container whose first child is the picker's content. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show() {
        if (mShowing) return;
        if (mOptions.isDialog) {
            if (mDialog == null) {
                mDialog = new Dialog(mOptions.context);
                mDialog.setContentView(rootView);
                mDialog.setCancelable(mOptions.cancelable);
                mDialog.setOnDismissListener(d -> mShowing = false);
            }
            mDialog.show();
        } else {
            ViewGroup decor = mOptions.decorView;
            if (decor == null && mOptions.context instanceof Activity) {
                decor = ((Activity) mOptions.context).findViewById(android.R.id.content);
            }
            if (decor == null) return;
            if (rootView.getParent() != null) ((ViewGroup) rootView.getParent()).removeView(rootView);
            decor.addView(rootView, new ViewGroup.LayoutParams(-1, -1));
        }
        mShowing = true;
    }

    public boolean isShowing() {
        // In this stub this is also true while the picker shows as a dialog, unlike
        // Android-PickerView, which always returns false in dialog mode.
        return mShowing;
    }

    public void dismiss() {
        // In this stub the picker is removed at once, unlike Android-PickerView, which first plays
        // the exit animation and removes the picker after it ends.
        dismissImmediately();
    }

    public void dismissImmediately() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        mShowing = false;
    }
}
