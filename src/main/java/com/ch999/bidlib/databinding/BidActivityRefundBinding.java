/*
 * Binds the refund layout, with a LinearLayout root, to its tab strip, toolbar and ViewPager. The
 * inflate overloads build the tree unattached, optionally add it to a parent, and pass the root to
 * bind. bind finds the three views in a fixed order and constructs the binding only when all three
 * exist. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.flyco.tablayout.SlidingTabLayout;

public final class BidActivityRefundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final SlidingTabLayout bidActivityRefundTab;
    @NonNull
    public final CustomToolBar bidActivityRefundToolbar;
    @NonNull
    public final ViewPager bidActivityRefundViewPager;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private BidActivityRefundBinding(@NonNull LinearLayout rootView, @NonNull SlidingTabLayout bidActivityRefundTab,
            @NonNull CustomToolBar bidActivityRefundToolbar, @NonNull ViewPager bidActivityRefundViewPager) {
        this.rootView = rootView;
        this.bidActivityRefundTab = bidActivityRefundTab;
        this.bidActivityRefundToolbar = bidActivityRefundToolbar;
        this.bidActivityRefundViewPager = bidActivityRefundViewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BidActivityRefundBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the result is a standalone tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BidActivityRefundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false at inflation so the returned view is the layout's root.
        // When attachToParent is true, the root is added to parent here, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.bid_activity_refund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BidActivityRefundBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and reaching the
        // throw with id still set to the failing ID.
        missingId: {
            id = R.id.bid_activity_refund_tab;
            // The lookup result is cast to the declared type here, so a non-matching view class
            // under this ID throws ClassCastException.
            SlidingTabLayout bidActivityRefundTab = ViewBindings.findChildViewById(rootView, id);
            if (bidActivityRefundTab == null) {
                break missingId;
            }

            id = R.id.bid_activity_refund_toolbar;
            CustomToolBar bidActivityRefundToolbar = ViewBindings.findChildViewById(rootView, id);
            if (bidActivityRefundToolbar == null) {
                break missingId;
            }

            id = R.id.bid_activity_refund_view_pager;
            ViewPager bidActivityRefundViewPager = ViewBindings.findChildViewById(rootView, id);
            if (bidActivityRefundViewPager == null) {
                break missingId;
            }

            // Reached only when all three views were found. The root is cast to LinearLayout to
            // match getRoot().
            return new BidActivityRefundBinding((LinearLayout) rootView, bidActivityRefundTab, bidActivityRefundToolbar,
                    bidActivityRefundViewPager);
        }
        // If, say, the tab and toolbar exist but the pager does not, id is
        // R.id.bid_activity_refund_view_pager and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
