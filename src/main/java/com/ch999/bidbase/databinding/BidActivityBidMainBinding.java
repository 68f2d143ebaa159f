/*
 * Gives typed access to the views of the bid_activity_bid_main layout, whose root is a
 * FrameLayout. inflate inflates the layout detached, adds it to the parent only on request, and
 * hands the root to bind. bind resolves eighteen required children by ID in a fixed order. It
 * either builds the binding or throws a NullPointerException carrying the resource name of the
 * first ID that was absent. The root is not exposed as a field; it is reached only through
 * getRoot.
 */
package com.ch999.bidbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.github.mmin18.widget.RealtimeBlurView;

public final class BidActivityBidMainBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as RCRelativeLayout, so the view with ID bg_content_bottom in the layout must be
     * that class or a subclass; any other class fails in bind.
     */
    @NonNull
    public final RCRelativeLayout bgContentBottom;

    @NonNull
    public final FrameLayout bidFragmentContainer;

    @NonNull
    public final FrameLayout bidFragmentContainerFilter;

    /**
     * The four tabs each have a LinearLayout, an ImageView and a TextView, found under the IDs
     * tab_N, iv_tab_N and tv_tab_N.
     */
    @NonNull
    public final ImageView ivTab1;

    @NonNull
    public final ImageView ivTab2;

    @NonNull
    public final ImageView ivTab3;

    @NonNull
    public final ImageView ivTab4;

    @NonNull
    public final RealtimeBlurView realtBlur;

    @NonNull
    public final LinearLayout tab1;

    @NonNull
    public final LinearLayout tab2;

    /**
     * Only tabs 2 and 3 have a separate RelativeLayout under a tab_N_num ID; tabs 1 and 4 have no
     * such field.
     */
    @NonNull
    public final RelativeLayout tab2Num;

    @NonNull
    public final LinearLayout tab3;

    @NonNull
    public final RelativeLayout tab3Num;

    @NonNull
    public final LinearLayout tab4;

    @NonNull
    public final TextView tvTab1;

    @NonNull
    public final TextView tvTab2;

    @NonNull
    public final TextView tvTab3;

    @NonNull
    public final TextView tvTab4;

    /**
     * Private so that a binding comes only from bind, after all eighteen children have been found;
     * the constructor just stores them.
     */
    private BidActivityBidMainBinding(@NonNull FrameLayout rootView,
            @NonNull RCRelativeLayout bgContentBottom, @NonNull FrameLayout bidFragmentContainer,
            @NonNull FrameLayout bidFragmentContainerFilter, @NonNull ImageView ivTab1,
            @NonNull ImageView ivTab2, @NonNull ImageView ivTab3, @NonNull ImageView ivTab4,
            @NonNull RealtimeBlurView realtBlur, @NonNull LinearLayout tab1,
            @NonNull LinearLayout tab2, @NonNull RelativeLayout tab2Num, @NonNull LinearLayout tab3,
            @NonNull RelativeLayout tab3Num, @NonNull LinearLayout tab4, @NonNull TextView tvTab1,
            @NonNull TextView tvTab2, @NonNull TextView tvTab3, @NonNull TextView tvTab4) {
        this.rootView = rootView;
        this.bgContentBottom = bgContentBottom;
        this.bidFragmentContainer = bidFragmentContainer;
        this.bidFragmentContainerFilter = bidFragmentContainerFilter;
        this.ivTab1 = ivTab1;
        this.ivTab2 = ivTab2;
        this.ivTab3 = ivTab3;
        this.ivTab4 = ivTab4;
        this.realtBlur = realtBlur;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab2Num = tab2Num;
        this.tab3 = tab3;
        this.tab3Num = tab3Num;
        this.tab4 = tab4;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
        this.tvTab3 = tvTab3;
        this.tvTab4 = tvTab4;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the FrameLayout root is detached and its XML layout_
     * attributes are not applied until the caller attaches it.
     */
    @NonNull
    public static BidActivityBidMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BidActivityBidMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false in every case, so inflate returns the FrameLayout root itself;
        // attaching is done separately so that bind gets the root.
        View root = inflater.inflate(R.layout.bid_activity_bid_main, parent, false);
        // A true attachToParent with a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BidActivityBidMainBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup so that after a break it names the missing view.
        int id;
        // Labeled block: a failed lookup breaks past the return to the throw at the end; a
        // complete set of lookups returns from inside.
        missingId: {
            // Unlike bindings that expose their root as a field, this one starts straight with
            // child lookups, because no field refers to the root.
            id = R.id.bg_content_bottom;
            // findChildViewById looks among rootView's descendants; the result is cast to the
            // declared type, so an ID on a view of another class throws ClassCastException.
            RCRelativeLayout bgContentBottom = ViewBindings.findChildViewById(rootView, id);
            if (bgContentBottom == null) {
                break missingId;
            }

            id = R.id.bid_fragment_container;
            FrameLayout bidFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (bidFragmentContainer == null) {
                break missingId;
            }

            id = R.id.bid_fragment_container_filter;
            FrameLayout bidFragmentContainerFilter = ViewBindings.findChildViewById(rootView, id);
            if (bidFragmentContainerFilter == null) {
                break missingId;
            }

            id = R.id.iv_tab_1;
            ImageView ivTab1 = ViewBindings.findChildViewById(rootView, id);
            if (ivTab1 == null) {
                break missingId;
            }

            id = R.id.iv_tab_2;
            ImageView ivTab2 = ViewBindings.findChildViewById(rootView, id);
            if (ivTab2 == null) {
                break missingId;
            }

            id = R.id.iv_tab_3;
            ImageView ivTab3 = ViewBindings.findChildViewById(rootView, id);
            if (ivTab3 == null) {
                break missingId;
            }

            id = R.id.iv_tab_4;
            ImageView ivTab4 = ViewBindings.findChildViewById(rootView, id);
            if (ivTab4 == null) {
                break missingId;
            }

            id = R.id.realt_blur;
            RealtimeBlurView realtBlur = ViewBindings.findChildViewById(rootView, id);
            if (realtBlur == null) {
                break missingId;
            }

            id = R.id.tab_1;
            LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
            if (tab1 == null) {
                break missingId;
            }

            id = R.id.tab_2;
            LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
            if (tab2 == null) {
                break missingId;
            }

            id = R.id.tab_2_num;
            RelativeLayout tab2Num = ViewBindings.findChildViewById(rootView, id);
            if (tab2Num == null) {
                break missingId;
            }

            id = R.id.tab_3;
            LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
            if (tab3 == null) {
                break missingId;
            }

            id = R.id.tab_3_num;
            RelativeLayout tab3Num = ViewBindings.findChildViewById(rootView, id);
            if (tab3Num == null) {
                break missingId;
            }

            id = R.id.tab_4;
            LinearLayout tab4 = ViewBindings.findChildViewById(rootView, id);
            if (tab4 == null) {
                break missingId;
            }

            id = R.id.tv_tab_1;
            TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab1 == null) {
                break missingId;
            }

            id = R.id.tv_tab_2;
            TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab2 == null) {
                break missingId;
            }

            id = R.id.tv_tab_3;
            TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab3 == null) {
                break missingId;
            }

            id = R.id.tv_tab_4;
            TextView tvTab4 = ViewBindings.findChildViewById(rootView, id);
            if (tvTab4 == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, after all eighteen lookups, so a wrong
            // root type surfaces only once every child has been found.
            return new BidActivityBidMainBinding((FrameLayout) rootView, bgContentBottom,
                    bidFragmentContainer, bidFragmentContainerFilter, ivTab1, ivTab2, ivTab3, ivTab4,
                    realtBlur, tab1, tab2, tab2Num, tab3, tab3Num, tab4, tvTab1, tvTab2, tvTab3,
                    tvTab4);
        }
        // Only the first missing ID in lookup order is reported. For example, if tab_3 and
        // tv_tab_1 are both absent, the message names tab_3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
