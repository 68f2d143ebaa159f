/*
 * Binds the bid_item_address_info_edit layout, whose root is a LinearLayout, and exposes sixteen
 * descendant views as final fields. inflate creates the tree and calls bind. bind looks up each of
 * the sixteen ids in a fixed order, throws a NullPointerException naming the first one not found,
 * and otherwise passes every view to the private constructor. Several ids are shared with the
 * bid_item_address_info binding, but their types and the root type differ, so the two bindings
 * cannot be swapped for each other.
 */
package com.ch999.bidlib.databinding;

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

import com.ch999.bidlib.R;

public final class BidItemAddressInfoEditBinding implements ViewBinding {
    /**
     * The top-level LinearLayout, reachable only through getRoot. Unlike the address-info binding,
     * whose root is a RelativeLayout, this root is a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout bottomWrapper;

    @NonNull
    public final LinearLayout cartAddressLytAddressShell;

    @NonNull
    public final ImageView cartCheckBox;

    /**
     * Separate from cartCheckBox. Both the check_box id and the cart_check_box id must exist in
     * the layout.
     */
    @NonNull
    public final ImageView checkBox;

    @NonNull
    public final LinearLayout deleteItem;

    @NonNull
    public final ImageView itemAddressIconEdit;

    @NonNull
    public final LinearLayout itemAddressIconEditShell;

    @NonNull
    public final TextView itemAddressTextAddress;

    @NonNull
    public final TextView itemAddressTextMobile;

    @NonNull
    public final TextView itemAddressTextNickContact;

    /**
     * Typed as ImageView even though the address-info binding types the same id as a TextView.
     * Callers must treat it as an image here.
     */
    @NonNull
    public final ImageView itemAddressTextTab;

    @NonNull
    public final TextView itemCurrentAddressTextTab;

    @NonNull
    public final LinearLayout llCheckBox;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvDelate;

    /**
     * Typed as plain View, so any widget declared under view_line satisfies the lookup.
     */
    @NonNull
    public final View viewLine;

    /**
     * Private, so instances exist only after bind has verified all sixteen views.
     */
    private BidItemAddressInfoEditBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomWrapper,
            @NonNull LinearLayout cartAddressLytAddressShell, @NonNull ImageView cartCheckBox,
            @NonNull ImageView checkBox, @NonNull LinearLayout deleteItem, @NonNull ImageView itemAddressIconEdit,
            @NonNull LinearLayout itemAddressIconEditShell, @NonNull TextView itemAddressTextAddress,
            @NonNull TextView itemAddressTextMobile, @NonNull TextView itemAddressTextNickContact,
            @NonNull ImageView itemAddressTextTab, @NonNull TextView itemCurrentAddressTextTab,
            @NonNull LinearLayout llCheckBox, @NonNull TextView tvAddress, @NonNull TextView tvDelate,
            @NonNull View viewLine) {
        this.rootView = rootView;
        this.bottomWrapper = bottomWrapper;
        this.cartAddressLytAddressShell = cartAddressLytAddressShell;
        this.cartCheckBox = cartCheckBox;
        this.checkBox = checkBox;
        this.deleteItem = deleteItem;
        this.itemAddressIconEdit = itemAddressIconEdit;
        this.itemAddressIconEditShell = itemAddressIconEditShell;
        this.itemAddressTextAddress = itemAddressTextAddress;
        this.itemAddressTextMobile = itemAddressTextMobile;
        this.itemAddressTextNickContact = itemAddressTextNickContact;
        this.itemAddressTextTab = itemAddressTextTab;
        this.itemCurrentAddressTextTab = itemCurrentAddressTextTab;
        this.llCheckBox = llCheckBox;
        this.tvAddress = tvAddress;
        this.tvDelate = tvDelate;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BidItemAddressInfoEditBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root is neither attached nor given container-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BidItemAddressInfoEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only lets the inflater build layout params. When attachToParent is true,
        // parent must be non-null, because addView is then called on it directly.
        View root = inflater.inflate(R.layout.bid_item_address_info_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BidItemAddressInfoEditBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when a required view is missing.
        int id;
        // Each failed lookup breaks to the throw after this block, with id holding the id that
        // failed.
        missingId: {
            id = R.id.bottom_wrapper;
            LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
            if (bottomWrapper == null) {
                break missingId;
            }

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

            // check_box and cart_check_box are looked up independently, and a missing one stops
            // binding even when the other is present.
            id = R.id.check_box;
            ImageView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.delete_item;
            LinearLayout deleteItem = ViewBindings.findChildViewById(rootView, id);
            if (deleteItem == null) {
                break missingId;
            }

            id = R.id.item_address_icon_edit;
            ImageView itemAddressIconEdit = ViewBindings.findChildViewById(rootView, id);
            if (itemAddressIconEdit == null) {
                break missingId;
            }

            id = R.id.item_address_icon_edit_shell;
            LinearLayout itemAddressIconEditShell = ViewBindings.findChildViewById(rootView, id);
            if (itemAddressIconEditShell == null) {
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

            // The ImageView type is fixed here as well as on the field, so the layout must declare
            // an image-type view under this id.
            id = R.id.item_address_text_tab;
            ImageView itemAddressTextTab = ViewBindings.findChildViewById(rootView, id);
            if (itemAddressTextTab == null) {
                break missingId;
            }

            id = R.id.item_current_address_text_tab;
            TextView itemCurrentAddressTextTab = ViewBindings.findChildViewById(rootView, id);
            if (itemCurrentAddressTextTab == null) {
                break missingId;
            }

            id = R.id.ll_check_box;
            LinearLayout llCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (llCheckBox == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_delate;
            TextView tvDelate = ViewBindings.findChildViewById(rootView, id);
            if (tvDelate == null) {
                break missingId;
            }

            // The last of sixteen lookups. Its id is reported only when all fifteen earlier ids
            // were found.
            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // The root must be a LinearLayout. A root of another type throws ClassCastException
            // here, after every child lookup has succeeded.
            return new BidItemAddressInfoEditBinding((LinearLayout) rootView, bottomWrapper,
                    cartAddressLytAddressShell, cartCheckBox, checkBox, deleteItem, itemAddressIconEdit,
                    itemAddressIconEditShell, itemAddressTextAddress, itemAddressTextMobile, itemAddressTextNickContact,
                    itemAddressTextTab, itemCurrentAddressTextTab, llCheckBox, tvAddress, tvDelate, viewLine);
        }
        // If cart_check_box is present but check_box is missing, id holds check_box, and the
        // message ends with its package:type/entry resource name. Any missing ids later in the
        // order, such as view_line, go unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
