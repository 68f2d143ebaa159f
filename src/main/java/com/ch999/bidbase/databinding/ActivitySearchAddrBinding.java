/*
 * Gives typed access to the views of the activity_search_addr layout. inflate inflates the layout
 * without attaching it, optionally adds it to a parent, and then calls bind. bind looks up six
 * required children by ID in order and stores them with the root. If a lookup fails, bind throws a
 * NullPointerException naming the first ID not found, so a binding that exists never holds a null
 * view.
 */
package com.ch999.bidbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.ch999.bidbase.R;
import com.ch999.commonUI.DefaultRefreshFooter;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class ActivitySearchAddrBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the root view itself rather than a looked-up child: bind assigns the cast rootView
     * to it.
     */
    @NonNull
    public final LinearLayout activitySearchAddr;

    @NonNull
    public final EditText edSearch;

    @NonNull
    public final ImageView ivClearInput;

    @NonNull
    public final SwipeToLoadLayout swipeLoadLayout;

    @NonNull
    public final DefaultRefreshFooter swipeLoadMoreFooter;

    @NonNull
    public final RecyclerView swipeTarget;

    @NonNull
    public final CustomToolBar toolbar;

    /**
     * Private; instances exist only through bind, which supplies every reference only after all
     * six lookups have succeeded.
     */
    private ActivitySearchAddrBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activitySearchAddr, @NonNull EditText edSearch,
            @NonNull ImageView ivClearInput, @NonNull SwipeToLoadLayout swipeLoadLayout,
            @NonNull DefaultRefreshFooter swipeLoadMoreFooter,
            @NonNull RecyclerView swipeTarget, @NonNull CustomToolBar toolbar) {
        this.rootView = rootView;
        this.activitySearchAddr = activitySearchAddr;
        this.edSearch = edSearch;
        this.ivClearInput = ivClearInput;
        this.swipeLoadLayout = swipeLoadLayout;
        this.swipeLoadMoreFooter = swipeLoadMoreFooter;
        this.swipeTarget = swipeTarget;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller attaches the returned root, for example with
     * setContentView(getRoot()).
     */
    @NonNull
    public static ActivitySearchAddrBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchAddrBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; the view is added to it by hand below, so
        // bind always receives the layout root and never the parent.
        View root = inflater.inflate(R.layout.activity_search_addr, parent, false);
        // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySearchAddrBinding bind(@NonNull View rootView) {
        // Tracks the ID being searched, assigned before each lookup, so the error path reports the
        // right view.
        int id;
        missingId: {
            // The root must be a LinearLayout; any other type throws ClassCastException here,
            // before the children are searched.
            LinearLayout activitySearchAddr = (LinearLayout) rootView;
            id = R.id.ed_search;
            // A view found under this ID but not an EditText fails the cast to the local's type
            // with ClassCastException; only a missing ID leads to the labeled break.
            EditText edSearch = ViewBindings.findChildViewById(rootView, id);
            if (edSearch == null) {
                break missingId;
            }

            id = R.id.iv_clear_input;
            ImageView ivClearInput = ViewBindings.findChildViewById(rootView, id);
            if (ivClearInput == null) {
                break missingId;
            }

            id = R.id.swipe_load_layout;
            SwipeToLoadLayout swipeLoadLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeLoadLayout == null) {
                break missingId;
            }

            id = R.id.swipe_load_more_footer;
            DefaultRefreshFooter swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
            if (swipeLoadMoreFooter == null) {
                break missingId;
            }

            id = R.id.swipe_target;
            RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
            if (swipeTarget == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ActivitySearchAddrBinding((LinearLayout) rootView, activitySearchAddr,
                    edSearch, ivClearInput, swipeLoadLayout, swipeLoadMoreFooter, swipeTarget,
                    toolbar);
        }
        // Reached only through a break. The resource name (package:id/entry) is used so the
        // message is readable, for example naming ed_search when that field is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
