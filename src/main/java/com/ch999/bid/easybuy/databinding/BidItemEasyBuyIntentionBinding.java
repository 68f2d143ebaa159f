/*
 * Holds typed references to the five views of one bid_item_easy_buy_intention row, such as a list
 * item would need. The inflate overloads inflate the row layout and pass it to bind. bind checks
 * each required child by id in order and throws on the first one that is missing, so a returned
 * instance always has every field set.
 */
package com.ch999.bid.easybuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bid.easybuy.R;
import com.ch999.bidbase.view.RoundButton;

/**
 * Built only through bind and its private constructor, so every field holds a view that was found
 * in the row.
 */
public final class BidItemEasyBuyIntentionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundButton btDelete;

    /**
     * Declared as a plain TextView, so the view under this id may be any TextView subclass and
     * still match.
     */
    @NonNull
    public final TextView btReminder;

    @NonNull
    public final AppCompatImageView imgEdit;

    @NonNull
    public final AppCompatTextView textIntentionProductName;

    @NonNull
    public final AppCompatTextView textOnSaleNumber;

    /**
     * Called only from bind, once all five lookups have succeeded.
     */
    private BidItemEasyBuyIntentionBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull RoundButton btDelete, @NonNull TextView btReminder,
                                           @NonNull AppCompatImageView imgEdit,
                                           @NonNull AppCompatTextView textIntentionProductName,
                                           @NonNull AppCompatTextView textOnSaleNumber) {
        this.rootView = rootView;
        this.btDelete = btDelete;
        this.btReminder = btReminder;
        this.imgEdit = imgEdit;
        this.textIntentionProductName = textIntentionProductName;
        this.textOnSaleNumber = textOnSaleNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BidItemEasyBuyIntentionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no parent-derived layout params. This suits
        // an adapter that attaches the row itself.
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent set to true, parent must be non-null, because addView below is called on
     * it unguarded.
     */
    @NonNull
    public static BidItemEasyBuyIntentionBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so layout params fit the parent while the
        // returned root stays the row itself.
        View root = inflater.inflate(R.layout.bid_item_easy_buy_intention, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BidItemEasyBuyIntentionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btDelete;
            RoundButton btDelete = ViewBindings.findChildViewById(rootView, id);
            if (btDelete == null) {
                break missingId;
            }

            id = R.id.btReminder;
            TextView btReminder = ViewBindings.findChildViewById(rootView, id);
            if (btReminder == null) {
                break missingId;
            }

            id = R.id.imgEdit;
            AppCompatImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
            if (imgEdit == null) {
                break missingId;
            }

            id = R.id.textIntentionProductName;
            AppCompatTextView textIntentionProductName = ViewBindings.findChildViewById(rootView, id);
            if (textIntentionProductName == null) {
                break missingId;
            }

            id = R.id.textOnSaleNumber;
            AppCompatTextView textOnSaleNumber = ViewBindings.findChildViewById(rootView, id);
            if (textOnSaleNumber == null) {
                break missingId;
            }

            // Reached only when all five views exist. The cast of rootView enforces the
            // ConstraintLayout root.
            return new BidItemEasyBuyIntentionBinding((ConstraintLayout) rootView, btDelete,
                    btReminder, imgEdit, textIntentionProductName, textOnSaleNumber);
        }
        // For example, if btDelete and btReminder are found but imgEdit is not, id equals
        // R.id.imgEdit here, and the message names imgEdit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
