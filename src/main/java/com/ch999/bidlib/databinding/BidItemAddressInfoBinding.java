/*
 * Binds the bid_item_address_info layout under a RelativeLayout root and exposes twelve of its
 * descendant views as final fields. One of them is a SwipeLayout from the swipe library. Both
 * inflate overloads inflate the tree and pass it to bind. bind looks up all twelve ids in a fixed
 * order and throws at the first absent one. Otherwise it builds the binding through the private
 * constructor. Nothing is reassigned after construction, so each field keeps referring to the view
 * found at bind time.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.daimajia.swipe.SwipeLayout;

public final class BidItemAddressInfoBinding implements ViewBinding {
    /**
     * The root RelativeLayout, reachable only through getRoot. It is a different object from
     * rlcontent, which is found by id below it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout bottomWrapper;

    @NonNull
    public final LinearLayout cartAddressLytAddressShell;

    @NonNull
    public final ImageView cartCheckBox;

    @NonNull
    public final TextView itemAddressTextAddress;

    @NonNull
    public final TextView itemAddressTextMobile;

    @NonNull
    public final TextView itemAddressTextNickContact;

    @NonNull
    public final TextView itemAddressTextTab;

    @NonNull
    public final TextView itemCurrentAddressTextTab;

    @NonNull
    public final ImageView ivEdit;

    /**
     * Found by lookup, not taken from the root, even though it has the same type as the root.
     */
    @NonNull
    public final RelativeLayout rlcontent;

    /**
     * Typed as SwipeLayout, so the view under the swipelayout id must be that library class or a
     * subclass of it.
     */
    @NonNull
    public final SwipeLayout swipelayout;

    @NonNull
    public final TextView tvDelateCart;

    /**
     * Private, so instances exist only after bind has found all twelve views.
     */
    private BidItemAddressInfoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomWrapper,
            @NonNull LinearLayout cartAddressLytAddressShell, @NonNull ImageView cartCheckBox,
            @NonNull TextView itemAddressTextAddress, @NonNull TextView itemAddressTextMobile,
            @NonNull TextView itemAddressTextNickContact, @NonNull TextView itemAddressTextTab,
            @NonNull TextView itemCurrentAddressTextTab, @NonNull ImageView ivEdit,
            @NonNull RelativeLayout rlcontent, @NonNull SwipeLayout swipelayout, @NonNull TextView tvDelateCart) {
        this.rootView = rootView;
        this.bottomWrapper = bottomWrapper;
        this.cartAddressLytAddressShell = cartAddressLytAddressShell;
        this.cartCheckBox = cartCheckBox;
        this.itemAddressTextAddress = itemAddressTextAddress;
        this.itemAddressTextMobile = itemAddressTextMobile;
        this.itemAddressTextNickContact = itemAddressTextNickContact;
        this.itemAddressTextTab = itemAddressTextTab;
        this.itemCurrentAddressTextTab = itemCurrentAddressTextTab;
        this.ivEdit = ivEdit;
        this.rlcontent = rlcontent;
        this.swipelayout = swipelayout;
        this.tvDelateCart = tvDelateCart;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BidItemAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so nothing is attached and no container-derived layout params
        // are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BidItemAddressInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed for layout params only. Adding is done below when attachToParent is
        // true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.bid_item_address_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BidItemAddressInfoBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when a required view is missing.
        int id;
        // A failed lookup breaks out of this block past the return, with id naming the view that
        // was not found.
        missingId: {
            id = R.id.bottom_wrapper;
            LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
            if (bottomWrapper == null) {
                break missingId;
            }

            // The mixed-case id is used as it is declared. The lookup matches it exactly.
            id = R.id.cartAddress_lyt_address_shell;
            LinearLayout cartAddressLytAddressShell = ViewBindings.findChildViewById(rootView, id);
            if (cartAddressLytAddressShell == null) {
                break missingId;
            }

            id = R.id.cart_check_box;
            ImageView cartCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (cartCheckBox == null) {
                break missingId;
            }

            id = R.id.item_address_text_address;
            TextView itemAddressTextAddress = ViewBindings.findChildViewById(rootView, id);
            if (itemAddressTextAddress == null) {
                break missingId;
            }

            id = R.id.item_address_text_mobile;
            TextView itemAddressTextMobile = ViewBindings.findChildViewById(rootView, id);
            if (itemAddressTextMobile == null) {
                break missingId;
            }

            id = R.id.item_address_text_nickContact;
            TextView itemAddressTextNickContact = ViewBindings.findChildViewById(rootView, id);
            if (itemAddressTextNickContact == null) {
                break missingId;
            }

            // Bound as a TextView here. Another binding below types the same id as an ImageView,
            // so code written for one of the two layouts cannot use this view through the other
            // binding unchanged.
            id = R.id.item_address_text_tab;
            TextView itemAddressTextTab = ViewBindings.findChildViewById(rootView, id);
            if (itemAddressTextTab == null) {
                break missingId;
            }

            id = R.id.item_current_address_text_tab;
            TextView itemCurrentAddressTextTab = ViewBindings.findChildViewById(rootView, id);
            if (itemCurrentAddressTextTab == null) {
                break missingId;
            }

            id = R.id.iv_edit;
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.rlcontent;
            RelativeLayout rlcontent = ViewBindings.findChildViewById(rootView, id);
            if (rlcontent == null) {
                break missingId;
            }

            id = R.id.swipelayout;
            SwipeLayout swipelayout = ViewBindings.findChildViewById(rootView, id);
            if (swipelayout == null) {
                break missingId;
            }

            id = R.id.tv_delate_cart;
            TextView tvDelateCart = ViewBindings.findChildViewById(rootView, id);
            if (tvDelateCart == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Otherwise this cast throws ClassCastException
            // after every lookup has succeeded.
            return new BidItemAddressInfoBinding((RelativeLayout) rootView, bottomWrapper, cartAddressLytAddressShell,
                    cartCheckBox, itemAddressTextAddress, itemAddressTextMobile, itemAddressTextNickContact,
                    itemAddressTextTab, itemCurrentAddressTextTab, ivEdit, rlcontent, swipelayout, tvDelateCart);
        }
        // With eleven lookups succeeding and only tv_delate_cart missing, id holds tv_delate_cart,
        // and the message ends with its package:type/entry resource name. When several ids are
        // missing, only the first in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
