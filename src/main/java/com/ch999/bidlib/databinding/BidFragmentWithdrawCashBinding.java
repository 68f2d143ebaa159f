/*
 * Wraps one inflated bid_fragment_withdraw_cash layout and exposes nine of its descendant views as
 * final, non-null fields, so callers need no repeated findViewById calls. Both inflate overloads
 * end in bind. bind looks up each required id under the given root and throws at the first one
 * that is absent. If all are found, it hands every view to the private constructor. bind can also
 * be called directly on a view inflated elsewhere, provided its root is a FrameLayout that
 * contains all nine ids.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.example.ricky.loadinglayout.LoadingLayout;

public final class BidFragmentWithdrawCashBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView bidBankCard;

    @NonNull
    public final TextView bidBankName;

    @NonNull
    public final TextView bidBankUser;

    @NonNull
    public final LinearLayout bidEditBankCard;

    /**
     * Typed as LoadingLayout from the loading-layout library, so the view declared under
     * bid_loading_layout must be that class or a subclass of it.
     */
    @NonNull
    public final LoadingLayout bidLoadingLayout;

    @NonNull
    public final TextView bidMoneySymbol;

    @NonNull
    public final TextView bidRemainMoney;

    /**
     * The only editable field in this binding. The views read as text are all plain TextViews.
     */
    @NonNull
    public final EditText bidWithdrawInput;

    @NonNull
    public final TextView bidWithdrawSubmitBtn;

    /**
     * Private, so instances come only from bind, and bind has already checked each argument
     * against null.
     */
    private BidFragmentWithdrawCashBinding(@NonNull FrameLayout rootView, @NonNull TextView bidBankCard,
            @NonNull TextView bidBankName, @NonNull TextView bidBankUser, @NonNull LinearLayout bidEditBankCard,
            @NonNull LoadingLayout bidLoadingLayout, @NonNull TextView bidMoneySymbol,
            @NonNull TextView bidRemainMoney, @NonNull EditText bidWithdrawInput,
            @NonNull TextView bidWithdrawSubmitBtn) {
        this.rootView = rootView;
        this.bidBankCard = bidBankCard;
        this.bidBankName = bidBankName;
        this.bidBankUser = bidBankUser;
        this.bidEditBankCard = bidEditBankCard;
        this.bidLoadingLayout = bidLoadingLayout;
        this.bidMoneySymbol = bidMoneySymbol;
        this.bidRemainMoney = bidRemainMoney;
        this.bidWithdrawInput = bidWithdrawInput;
        this.bidWithdrawSubmitBtn = bidWithdrawSubmitBtn;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BidFragmentWithdrawCashBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BidFragmentWithdrawCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the inflater can build matching layout params for the root.
        // Attaching is always false here and is done below instead.
        View root = inflater.inflate(R.layout.bid_fragment_withdraw_cash, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BidFragmentWithdrawCashBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the error below when a required view is missing.
        int id;
        // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
        // throw with id holding the id that failed.
        missingId: {
            id = R.id.bid_bank_card;
            TextView bidBankCard = ViewBindings.findChildViewById(rootView, id);
            if (bidBankCard == null) {
                break missingId;
            }

            id = R.id.bid_bank_name;
            TextView bidBankName = ViewBindings.findChildViewById(rootView, id);
            if (bidBankName == null) {
                break missingId;
            }

            id = R.id.bid_bank_user;
            TextView bidBankUser = ViewBindings.findChildViewById(rootView, id);
            if (bidBankUser == null) {
                break missingId;
            }

            id = R.id.bid_edit_bank_card;
            LinearLayout bidEditBankCard = ViewBindings.findChildViewById(rootView, id);
            if (bidEditBankCard == null) {
                break missingId;
            }

            id = R.id.bid_loading_layout;
            LoadingLayout bidLoadingLayout = ViewBindings.findChildViewById(rootView, id);
            if (bidLoadingLayout == null) {
                break missingId;
            }

            id = R.id.bid_money_symbol;
            TextView bidMoneySymbol = ViewBindings.findChildViewById(rootView, id);
            if (bidMoneySymbol == null) {
                break missingId;
            }

            id = R.id.bid_remain_money;
            TextView bidRemainMoney = ViewBindings.findChildViewById(rootView, id);
            if (bidRemainMoney == null) {
                break missingId;
            }

            id = R.id.bid_withdraw_input;
            EditText bidWithdrawInput = ViewBindings.findChildViewById(rootView, id);
            if (bidWithdrawInput == null) {
                break missingId;
            }

            id = R.id.bid_withdraw_submit_btn;
            TextView bidWithdrawSubmitBtn = ViewBindings.findChildViewById(rootView, id);
            if (bidWithdrawSubmitBtn == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a FrameLayout, even after
            // all nine children were found.
            return new BidFragmentWithdrawCashBinding((FrameLayout) rootView, bidBankCard, bidBankName, bidBankUser,
                    bidEditBankCard, bidLoadingLayout, bidMoneySymbol, bidRemainMoney, bidWithdrawInput,
                    bidWithdrawSubmitBtn);
        }
        // id holds the first missing id in lookup order. If bid_bank_card is found but
        // bid_bank_name is not, the message ends with the resource name of bid_bank_name, in the
        // package:type/entry form that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
