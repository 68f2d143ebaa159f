/*
 * A dialog whose only content is a ProgressBar on a transparent window; the back key dismisses it,
 * but touching outside does not.
 */
package com.ch999.View;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/** A small modal spinner shown while a request runs. */
public class MDProgressDialog extends Dialog {
    public MDProgressDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // Checked because getWindow() can return null.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
