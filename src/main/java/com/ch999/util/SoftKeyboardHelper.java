/*
 * showKeyboard focuses and asks for the keyboard; observeSoftKeyboard adds a decor-view layout
 * listener that compares the visible frame with the root height on every layout pass.
 */
package com.ch999.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/** Shows the soft keyboard and reports when it opens or closes (from the visible window height). */
public class SoftKeyboardHelper {
    public interface OnSoftKeyboardChangeListener {
        void onSoftKeyboardChange(int softKeyboardHeight, boolean visible);
    }

    public void showKeyboard(Context context, EditText editText) {
        // Focus comes first because showSoftInput acts on the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** The keyboard counts as shown when more than a fifth of the screen is covered. */
    public void observeSoftKeyboard(Activity activity, OnSoftKeyboardChangeListener listener) {
        if (activity == null) return;
        final View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts at -1 so the first layout always reports, even with nothing covered.
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decor.getWindowVisibleDisplayFrame(r);
                int screen = decor.getRootView().getHeight();
                // Example: a 2000 px root with visible bottom 1200 gives 800 covered, above 400,
                // so shown; a 100 px navigation bar alone reports hidden.
                int covered = Math.max(0, screen - r.bottom);
                // Layouts that leave the covered height unchanged do not call the listener.
                if (covered == lastHeight) return;
                lastHeight = covered;
                listener.onSoftKeyboardChange(covered, covered > screen / 5);
            }
        });
    }
}
