/*
 * Gives typed access to the two required children of the bid_activity_image_gallery layout, a
 * FrameLayout and a plain View, below a LinearLayout root. inflate inflates the layout detached,
 * adds it to a parent only when asked, and then runs bind. bind finds each child by ID in order
 * and throws a NullPointerException naming the first one missing.
 */
package com.ch999.bidbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.R;

public final class BidActivityImageGalleryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final View fakeStatusBar;

    /**
     * Private; bind calls it only after both lookups have succeeded, so neither field is ever
     * null.
     */
    private BidActivityImageGalleryBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout container, @NonNull View fakeStatusBar) {
        this.rootView = rootView;
        this.container = container;
        this.fakeStatusBar = fakeStatusBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the caller attaches getRoot() itself.
     */
    @NonNull
    public static BidActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BidActivityImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that inflate returns this layout's root; a non-null
        // attachToParent flag with a null parent makes addView below throw.
        View root = inflater.inflate(R.layout.bid_activity_image_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BidActivityImageGalleryBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block to the throw; success returns from
        // inside it, with id always holding the view last searched.
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.fake_status_bar;
            // Typed as a plain View, so any view class under this ID is accepted; only its absence
            // fails.
            View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (fakeStatusBar == null) {
                break missingId;
            }

            // The root type is checked only by this cast, after both children are found; a root
            // that is not a LinearLayout throws ClassCastException.
            return new BidActivityImageGalleryBinding((LinearLayout) rootView, container,
                    fakeStatusBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
