/*
 * Wraps the bid_big_img_loading layout, whose FrameLayout root has no children referenced by ID,
 * so the binding holds only the root. inflate inflates it detached, attaches it if asked, and
 * passes it to bind, which only checks for null and casts.
 */
package com.ch999.bidbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.bidbase.R;

public final class BidBigImgLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private BidBigImgLoadingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BidBigImgLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BidBigImgLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the FrameLayout root itself is returned;
        // attachToParent true with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.bid_big_img_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BidBigImgLoadingBinding bind(@NonNull View rootView) {
        // Explicit check despite the @NonNull annotation: casting null to FrameLayout would
        // succeed, so without this check a binding with a null root could be built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child IDs to resolve; the cast is the only type check, so a root that is not a
        // FrameLayout throws ClassCastException.
        return new BidBigImgLoadingBinding((FrameLayout) rootView);
    }
}
