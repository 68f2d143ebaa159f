/*
 * Binds the bank-recharge layout's root to eight typed child views: seven TextViews and one
 * CustomToolBar. Either inflate overload inflates the layout and delegates to bind. bind looks
 * each view up by id and only then calls the private constructor, so every field of a returned
 * object is non-null. When a lookup fails, bind throws instead, naming the first missing id in its
 * check order.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class BidActivityNewBankRechargeBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. bind casts it to LinearLayout, so the layout must have
     * a LinearLayout root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bidBtRechargenewBankName;

    @NonNull
    public final TextView bidBtRechargenewCardNo;

    @NonNull
    public final TextView bidBtRechargenewCompanyName;

    @NonNull
    public final TextView bidRechargenewBindBankCard;

    @NonNull
    public final TextView bidTvRechargenewBankName;

    @NonNull
    public final TextView bidTvRechargenewCardNo;

    @NonNull
    public final TextView bidTvRechargenewCompanyName;

    @NonNull
    public final CustomToolBar customTool;

    /**
     * Reachable only from bind, after all eight lookups have passed.
     */
    private BidActivityNewBankRechargeBinding(@NonNull LinearLayout rootView,
                                              @NonNull TextView bidBtRechargenewBankName,
                                              @NonNull TextView bidBtRechargenewCardNo,
                                              @NonNull TextView bidBtRechargenewCompanyName,
                                              @NonNull TextView bidRechargenewBindBankCard,
                                              @NonNull TextView bidTvRechargenewBankName,
                                              @NonNull TextView bidTvRechargenewCardNo,
                                              @NonNull TextView bidTvRechargenewCompanyName,
                                              @NonNull CustomToolBar customTool) {
        this.rootView = rootView;
        this.bidBtRechargenewBankName = bidBtRechargenewBankName;
        this.bidBtRechargenewCardNo = bidBtRechargenewCardNo;
        this.bidBtRechargenewCompanyName = bidBtRechargenewCompanyName;
        this.bidRechargenewBindBankCard = bidRechargenewBindBankCard;
        this.bidTvRechargenewBankName = bidTvRechargenewBankName;
        this.bidTvRechargenewCardNo = bidTvRechargenewCardNo;
        this.bidTvRechargenewCompanyName = bidTvRechargenewCompanyName;
        this.customTool = customTool;
    }

    /**
     * Returns the concrete LinearLayout type so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BidActivityNewBankRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BidActivityNewBankRechargeBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the return value is this layout's root and not the
        // parent. The parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.bid_activity_new_bank_recharge, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attachment, so a failed lookup throws with the root already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static BidActivityNewBankRechargeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; on the first missing one, breaks out with its id.
        int id;
        // A failed lookup breaks out of this block and skips the return, landing on the error
        // path.
        missingId: {
            // id is set before each lookup so the failing id is still available after the break.
            // When several views are missing, only the earliest in this order is reported. For
            // example, custom_tool is named only if all seven TextViews before it were found.
            id = R.id.bid_bt_rechargenew_bankName;
            TextView bidBtRechargenewBankName = ViewBindings.findChildViewById(rootView, id);
            if (bidBtRechargenewBankName == null) {
                break missingId;
            }

            id = R.id.bid_bt_rechargenew_cardNo;
            TextView bidBtRechargenewCardNo = ViewBindings.findChildViewById(rootView, id);
            if (bidBtRechargenewCardNo == null) {
                break missingId;
            }

            id = R.id.bid_bt_rechargenew_companyName;
            TextView bidBtRechargenewCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (bidBtRechargenewCompanyName == null) {
                break missingId;
            }

            id = R.id.bid_rechargenew_bindBankCard;
            TextView bidRechargenewBindBankCard = ViewBindings.findChildViewById(rootView, id);
            if (bidRechargenewBindBankCard == null) {
                break missingId;
            }

            id = R.id.bid_tv_rechargenew_bankName;
            TextView bidTvRechargenewBankName = ViewBindings.findChildViewById(rootView, id);
            if (bidTvRechargenewBankName == null) {
                break missingId;
            }

            id = R.id.bid_tv_rechargenew_cardNo;
            TextView bidTvRechargenewCardNo = ViewBindings.findChildViewById(rootView, id);
            if (bidTvRechargenewCardNo == null) {
                break missingId;
            }

            id = R.id.bid_tv_rechargenew_companyName;
            TextView bidTvRechargenewCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (bidTvRechargenewCompanyName == null) {
                break missingId;
            }

            id = R.id.custom_tool;
            CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
            if (customTool == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new BidActivityNewBankRechargeBinding((LinearLayout) rootView,
                    bidBtRechargenewBankName, bidBtRechargenewCardNo, bidBtRechargenewCompanyName,
                    bidRechargenewBindBankCard, bidTvRechargenewBankName, bidTvRechargenewCardNo,
                    bidTvRechargenewCompanyName, customTool);
        }
        // Converts the numeric id into its resource name so the error message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
