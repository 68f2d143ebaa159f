/*
 * Binds the bid_item_account_bound layout, whose root is a RelativeLayout, and exposes that root
 * plus six descendant views as final fields. Both inflate forms delegate to bind. bind searches
 * for each child id in turn and throws a NullPointerException naming the first one that is absent.
 * Otherwise it passes all views to the private constructor. bidItemAccountBoundAll is not looked
 * up at all: it is the root view itself, so it and getRoot() return the same object.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemAccountBoundBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout bidItemAccountBoundAll;

    @NonNull
    public final ImageView bidItemAccountBoundPick;

    @NonNull
    public final ImageView bidItemBankCardBg;

    @NonNull
    public final TextView bidItemBankCardId;

    @NonNull
    public final ImageView bidItemBankCardLogo;

    @NonNull
    public final TextView bidItemBankCardName;

    @NonNull
    public final TextView bidItemBankCardRealname;

    /**
     * The first two arguments are the same view, both taken from the root in bind.
     */
    private BidItemAccountBoundBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout bidItemAccountBoundAll, @NonNull ImageView bidItemAccountBoundPick,
            @NonNull ImageView bidItemBankCardBg, @NonNull TextView bidItemBankCardId,
            @NonNull ImageView bidItemBankCardLogo, @NonNull TextView bidItemBankCardName,
            @NonNull TextView bidItemBankCardRealname) {
        this.rootView = rootView;
        this.bidItemAccountBoundAll = bidItemAccountBoundAll;
        this.bidItemAccountBoundPick = bidItemAccountBoundPick;
        this.bidItemBankCardBg = bidItemBankCardBg;
        this.bidItemBankCardId = bidItemBankCardId;
        this.bidItemBankCardLogo = bidItemBankCardLogo;
        this.bidItemBankCardName = bidItemBankCardName;
        this.bidItemBankCardRealname = bidItemBankCardRealname;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BidItemAccountBoundBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root keeps only the layout params the inflater can
        // build without a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BidItemAccountBoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below when requested, and
        // then parent must be non-null.
        View root = inflater.inflate(R.layout.bid_item_account_bound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BidItemAccountBoundBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when a required view is missing.
        int id;
        missingId: {
            // The root is cast before any child is searched, so a root that is not a
            // RelativeLayout fails here with ClassCastException.
            RelativeLayout bidItemAccountBoundAll = (RelativeLayout) rootView;

            // Six lookups follow, in this fixed order. That order decides which id the error
            // reports when several are missing.
            id = R.id.bid_item_account_bound_pick;
            ImageView bidItemAccountBoundPick = ViewBindings.findChildViewById(rootView, id);
            if (bidItemAccountBoundPick == null) {
                break missingId;
            }

            id = R.id.bid_item_bank_card_bg;
            ImageView bidItemBankCardBg = ViewBindings.findChildViewById(rootView, id);
            if (bidItemBankCardBg == null) {
                break missingId;
            }

            id = R.id.bid_item_bank_card_id;
            TextView bidItemBankCardId = ViewBindings.findChildViewById(rootView, id);
            if (bidItemBankCardId == null) {
                break missingId;
            }

            id = R.id.bid_item_bank_card_logo;
            ImageView bidItemBankCardLogo = ViewBindings.findChildViewById(rootView, id);
            if (bidItemBankCardLogo == null) {
                break missingId;
            }

            id = R.id.bid_item_bank_card_name;
            TextView bidItemBankCardName = ViewBindings.findChildViewById(rootView, id);
            if (bidItemBankCardName == null) {
                break missingId;
            }

            id = R.id.bid_item_bank_card_realname;
            TextView bidItemBankCardRealname = ViewBindings.findChildViewById(rootView, id);
            if (bidItemBankCardRealname == null) {
                break missingId;
            }

            return new BidItemAccountBoundBinding((RelativeLayout) rootView, bidItemAccountBoundAll,
                    bidItemAccountBoundPick, bidItemBankCardBg, bidItemBankCardId, bidItemBankCardLogo,
                    bidItemBankCardName, bidItemBankCardRealname);
        }
        // If bid_item_account_bound_pick is found but bid_item_bank_card_bg is not, id still holds
        // bid_item_bank_card_bg, and the thrown message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
