/*
 * Binds the refund-apply layout to typed references for its twelve required child views. Both
 * inflate overloads build the view tree unattached, optionally add it to a parent, and hand the
 * root to bind. bind looks up each child by ID in a fixed order and stops at the first one it
 * cannot find. The caller therefore gets either a binding with every field set or a
 * NullPointerException that names the missing ID. The root must be a RelativeLayout, because bind
 * casts it to one.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.deadline.statebutton.StateButton;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BidActivityRefunApplyBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final LoadingLayout bidLoadingLayout;
    @NonNull
    public final TextView bidOrderId;
    @NonNull
    public final TextView bidOrderIdHint;
    @NonNull
    public final TextView bidOrderNum;
    @NonNull
    public final TextView bidOrderNumHint;
    @NonNull
    public final RecyclerView bidRecyclerView;
    @NonNull
    public final SmartRefreshLayout bidRefreshLayout;
    @NonNull
    public final StateButton btnNext;
    @NonNull
    public final ImageView clearSearchBtn;
    @NonNull
    public final CustomToolBar customTool;
    @NonNull
    public final RelativeLayout layoutOrderInfo;
    @NonNull
    public final EditText searchBar;

    /**
     * Private, so instances come only from bind, and only after every lookup has returned a
     * non-null view.
     */
    private BidActivityRefunApplyBinding(@NonNull RelativeLayout rootView, @NonNull LoadingLayout bidLoadingLayout,
            @NonNull TextView bidOrderId, @NonNull TextView bidOrderIdHint, @NonNull TextView bidOrderNum,
            @NonNull TextView bidOrderNumHint, @NonNull RecyclerView bidRecyclerView,
            @NonNull SmartRefreshLayout bidRefreshLayout, @NonNull StateButton btnNext,
            @NonNull ImageView clearSearchBtn, @NonNull CustomToolBar customTool,
            @NonNull RelativeLayout layoutOrderInfo, @NonNull EditText searchBar) {
        this.rootView = rootView;
        this.bidLoadingLayout = bidLoadingLayout;
        this.bidOrderId = bidOrderId;
        this.bidOrderIdHint = bidOrderIdHint;
        this.bidOrderNum = bidOrderNum;
        this.bidOrderNumHint = bidOrderNumHint;
        this.bidRecyclerView = bidRecyclerView;
        this.bidRefreshLayout = bidRefreshLayout;
        this.btnNext = btnNext;
        this.clearSearchBtn = clearSearchBtn;
        this.customTool = customTool;
        this.layoutOrderInfo = layoutOrderInfo;
        this.searchBar = searchBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BidActivityRefunApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the view is created without parent
        // layout parameters and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BidActivityRefunApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand afterward. LayoutInflater
        // would return the parent rather than the layout's own root when attaching, and bind needs
        // the layout's root.
        View root = inflater.inflate(R.layout.bid_activity_refun_apply, parent, false);
        if (attachToParent) {
            // A non-null parent is needed whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BidActivityRefunApplyBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so after a break it still names the view that was not
        // found.
        int id;
        // Any break leaves this labeled block and skips the return, so control falls through to
        // the exception below. The return is reached only when all twelve lookups succeed.
        missingId: {
            id = R.id.bid_loading_layout;
            // findChildViewById searches the descendants of rootView and returns null when the ID
            // is absent. The generic result is cast at this assignment, so a view of an
            // incompatible class under this ID fails with ClassCastException instead of null.
            LoadingLayout bidLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (bidLoadingLayout == null) {
                break missingId;
            }

            id = R.id.bid_order_id;
            TextView bidOrderId = ViewBindings.findChildViewById(rootView, id);
            if (bidOrderId == null) {
                break missingId;
            }

            id = R.id.bid_order_id_hint;
            TextView bidOrderIdHint = ViewBindings.findChildViewById(rootView, id);
            if (bidOrderIdHint == null) {
                break missingId;
            }

            id = R.id.bid_order_num;
            TextView bidOrderNum = ViewBindings.findChildViewById(rootView, id);
            if (bidOrderNum == null) {
                break missingId;
            }

            id = R.id.bid_order_num_hint;
            TextView bidOrderNumHint = ViewBindings.findChildViewById(rootView, id);
            if (bidOrderNumHint == null) {
                break missingId;
            }

            id = R.id.bid_recycler_view;
            RecyclerView bidRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bidRecyclerView == null) {
                break missingId;
            }

            id = R.id.bid_refresh_layout;
            SmartRefreshLayout bidRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (bidRefreshLayout == null) {
                break missingId;
            }

            id = R.id.btn_next;
            StateButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.clear_search_btn;
            ImageView clearSearchBtn = ViewBindings.findChildViewById(rootView, id);
            if (clearSearchBtn == null) {
                break missingId;
            }

            id = R.id.custom_tool;
            CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
            if (customTool == null) {
                break missingId;
            }

            id = R.id.layout_order_info;
            RelativeLayout layoutOrderInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderInfo == null) {
                break missingId;
            }

            id = R.id.search_bar;
            EditText searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            // Casting rootView to RelativeLayout matches the return type of getRoot(); a different
            // root view type fails here with ClassCastException.
            return new BidActivityRefunApplyBinding((RelativeLayout) rootView, bidLoadingLayout, bidOrderId,
                    bidOrderIdHint, bidOrderNum, bidOrderNumHint, bidRecyclerView, bidRefreshLayout, btnNext,
                    clearSearchBtn, customTool, layoutOrderInfo, searchBar);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if clear_search_btn is absent, the first eight lookups succeed, id is left
        // at R.id.clear_search_btn, and the message ends with that entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
