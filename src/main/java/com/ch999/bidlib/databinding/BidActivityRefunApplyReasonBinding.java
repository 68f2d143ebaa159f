/*
 * Binds the refund-reason layout, whose root is a LinearLayout, to three required views: a submit
 * Button, a LinearLayout held in the field bidRecyclerView, and the toolbar. bind checks them in
 * that order and throws a NullPointerException naming the first one it cannot find. Otherwise it
 * builds the binding through the private constructor.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class BidActivityRefunApplyReasonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final Button bidBtnSubmit;
    /**
     * Typed as LinearLayout, not RecyclerView, so callers must use it as a LinearLayout; bind
     * casts the view under bid_recycler_view to that type.
     */
    @NonNull
    public final LinearLayout bidRecyclerView;
    @NonNull
    public final CustomToolBar customTool;

    private BidActivityRefunApplyReasonBinding(@NonNull LinearLayout rootView, @NonNull Button bidBtnSubmit,
            @NonNull LinearLayout bidRecyclerView, @NonNull CustomToolBar customTool) {
        this.rootView = rootView;
        this.bidBtnSubmit = bidBtnSubmit;
        this.bidRecyclerView = bidRecyclerView;
        this.customTool = customTool;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BidActivityRefunApplyReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BidActivityRefunApplyReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root to the parent only when asked, so bind receives
        // the layout's own root. A non-null parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.bid_activity_refun_apply_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BidActivityRefunApplyReasonBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this block past the return, leaving id set to the ID that
        // failed.
        missingId: {
            id = R.id.bid_btn_submit;
            Button bidBtnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (bidBtnSubmit == null) {
                break missingId;
            }

            id = R.id.bid_recycler_view;
            // Any view with this ID that is not a LinearLayout raises ClassCastException at this
            // assignment.
            LinearLayout bidRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bidRecyclerView == null) {
                break missingId;
            }

            id = R.id.custom_tool;
            CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
            if (customTool == null) {
                break missingId;
            }

            // The root is cast to LinearLayout to match getRoot(); another root type fails here.
            return new BidActivityRefunApplyReasonBinding((LinearLayout) rootView, bidBtnSubmit, bidRecyclerView,
                    customTool);
        }
        // The numeric ID is resolved to its resource name so the exception reads, for example,
        // "...:id/custom_tool" when the toolbar is the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
