/*
 * Binds the search_add_item tree, a LinearLayout root with three TextViews and one ImageView, to
 * typed fields named after their ids. Both inflate overloads end in bind, which requires all four
 * children to be present. When one is missing, bind throws a NullPointerException carrying the
 * resource name of the first missing id.
 */
package com.ch999.bidbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.R;

public final class SearchAddItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addr;

    @NonNull
    public final ImageView mapLoc;

    @NonNull
    public final TextView shap;

    @NonNull
    public final TextView zwf;

    private SearchAddItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addr,
                                 @NonNull ImageView mapLoc, @NonNull TextView shap, @NonNull TextView zwf) {
        this.rootView = rootView;
        this.addr = addr;
        this.mapLoc = mapLoc;
        this.shap = shap;
        this.zwf = zwf;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchAddItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by addView below. Passing
        // attachToParent true with a null parent fails at that call.
        View root = inflater.inflate(R.layout.search_add_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchAddItemBinding bind(@NonNull View rootView) {
        // Each missing view breaks out with its id, which is reported below.
        int id;
        // The checks run addr, map_loc, shap, zwf. If several are missing, only the earliest in
        // that order is reported.
        missingId: {
            id = R.id.addr;
            TextView addr = ViewBindings.findChildViewById(rootView, id);
            if (addr == null) {
                break missingId;
            }

            id = R.id.map_loc;
            ImageView mapLoc = ViewBindings.findChildViewById(rootView, id);
            if (mapLoc == null) {
                break missingId;
            }

            id = R.id.shap;
            TextView shap = ViewBindings.findChildViewById(rootView, id);
            if (shap == null) {
                break missingId;
            }

            id = R.id.zwf;
            TextView zwf = ViewBindings.findChildViewById(rootView, id);
            if (zwf == null) {
                break missingId;
            }

            // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
            return new SearchAddItemBinding((LinearLayout) rootView, addr, mapLoc, shap, zwf);
        }
        // getResourceName converts the failing id into its package:type/entry form for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
