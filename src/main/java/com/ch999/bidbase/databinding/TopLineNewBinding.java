/*
 * Wraps the top_line_new layout, whose LinearLayout root is the only view it exposes. There are no
 * child fields, so bind makes no id lookups: it only rejects a null root and casts it.
 */
package com.ch999.bidbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.bidbase.R;

public final class TopLineNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private TopLineNewBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopLineNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopLineNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The parent is used for layout params only. attachToParent true needs a non-null parent
        // for the addView call.
        View root = inflater.inflate(R.layout.top_line_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopLineNewBinding bind(@NonNull View rootView) {
        // This is the only check bind makes, because there are no child ids to verify. A non-null
        // root that is not a LinearLayout fails at the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TopLineNewBinding((LinearLayout) rootView);
    }
}
