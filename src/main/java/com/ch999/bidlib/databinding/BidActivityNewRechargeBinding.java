/*
 * Binds the recharge layout's root to twenty-two typed child views. These include the amount
 * EditText, three RelativeLayouts with their ImageViews and TextViews, a toolbar, and a plain
 * View. Callers use one of the inflate overloads, which delegate to bind, or call bind on an
 * existing root. bind checks each id in a fixed order and builds the object through the private
 * constructor only when every view is present, so all public fields are non-null. If a view is
 * missing, bind throws and names the first missing id.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

/**
 * All references are final and set once. Adding a view means adding a field, a constructor
 * parameter, an assignment, a lookup in bind, and an argument at the matching position in the
 * constructor call.
 */
public final class BidActivityNewRechargeBinding implements ViewBinding {
    /**
     * The layout's root, private and exposed only through getRoot. It is cast to LinearLayout in
     * bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomToolBar customTool;

    @NonNull
    public final EditText etRechargeMoney;

    /**
     * Typed as a plain View, so bind accepts any view class under this id. Callers needing a
     * particular subclass must cast it themselves.
     */
    @NonNull
    public final View fakeStatusBar;

    @NonNull
    public final ImageView ivAlipay;

    @NonNull
    public final ImageView ivAlipayCheck;

    @NonNull
    public final ImageView ivBank;

    @NonNull
    public final ImageView ivSeperator;

    @NonNull
    public final ImageView ivWechat;

    @NonNull
    public final ImageView ivWechatCheck;

    @NonNull
    public final RelativeLayout rlAlipay;

    @NonNull
    public final RelativeLayout rlBank;

    @NonNull
    public final RelativeLayout rlWechat;

    @NonNull
    public final TextView tvActualMoney;

    @NonNull
    public final TextView tvAlipay;

    @NonNull
    public final TextView tvAlipayRemark;

    @NonNull
    public final TextView tvBank;

    @NonNull
    public final TextView tvBankRemark;

    @NonNull
    public final TextView tvMoneyPrefix;

    @NonNull
    public final TextView tvNext;

    @NonNull
    public final TextView tvRechargeMoneyTips;

    @NonNull
    public final TextView tvWechat;

    @NonNull
    public final TextView tvWechatRemark;

    /**
     * Private so instances come only from bind, after every argument has been found by id.
     */
    private BidActivityNewRechargeBinding(@NonNull LinearLayout rootView,
                                          @NonNull CustomToolBar customTool,
                                          @NonNull EditText etRechargeMoney, @NonNull View fakeStatusBar,
                                          @NonNull ImageView ivAlipay, @NonNull ImageView ivAlipayCheck,
                                          @NonNull ImageView ivBank, @NonNull ImageView ivSeperator,
                                          @NonNull ImageView ivWechat, @NonNull ImageView ivWechatCheck,
                                          @NonNull RelativeLayout rlAlipay, @NonNull RelativeLayout rlBank,
                                          @NonNull RelativeLayout rlWechat, @NonNull TextView tvActualMoney,
                                          @NonNull TextView tvAlipay, @NonNull TextView tvAlipayRemark,
                                          @NonNull TextView tvBank, @NonNull TextView tvBankRemark,
                                          @NonNull TextView tvMoneyPrefix, @NonNull TextView tvNext,
                                          @NonNull TextView tvRechargeMoneyTips,
                                          @NonNull TextView tvWechat,
                                          @NonNull TextView tvWechatRemark) {
        this.rootView = rootView;
        this.customTool = customTool;
        this.etRechargeMoney = etRechargeMoney;
        this.fakeStatusBar = fakeStatusBar;
        this.ivAlipay = ivAlipay;
        this.ivAlipayCheck = ivAlipayCheck;
        this.ivBank = ivBank;
        this.ivSeperator = ivSeperator;
        this.ivWechat = ivWechat;
        this.ivWechatCheck = ivWechatCheck;
        this.rlAlipay = rlAlipay;
        this.rlBank = rlBank;
        this.rlWechat = rlWechat;
        this.tvActualMoney = tvActualMoney;
        this.tvAlipay = tvAlipay;
        this.tvAlipayRemark = tvAlipayRemark;
        this.tvBank = tvBank;
        this.tvBankRemark = tvBankRemark;
        this.tvMoneyPrefix = tvMoneyPrefix;
        this.tvNext = tvNext;
        this.tvRechargeMoneyTips = tvRechargeMoneyTips;
        this.tvWechat = tvWechat;
        this.tvWechatRemark = tvWechatRemark;
    }

    /**
     * Narrows the return type to LinearLayout so callers can use it without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BidActivityNewRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BidActivityNewRechargeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is this layout's root. A non-null
        // parent only shapes its LayoutParams.
        View root = inflater.inflate(R.layout.bid_activity_new_recharge, parent, false);
        // Attaching is done here by hand. parent must be non-null whenever attachToParent is true,
        // or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws even though the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static BidActivityNewRechargeBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; on the first missing one, breaks out with its id.
        int id;
        // Breaking out of this block skips the return and reaches the error path, with id holding
        // the failed lookup.
        missingId: {
            // id is updated before each lookup so the failing one survives the break. The order
            // fixes which id is reported. If et_recharge_money and tv_next are both absent, only
            // et_recharge_money is named, because it is checked second.
            id = R.id.custom_tool;
            CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
            if (customTool == null) {
                break missingId;
            }

            id = R.id.et_recharge_money;
            EditText etRechargeMoney = ViewBindings.findChildViewById(rootView, id);
            if (etRechargeMoney == null) {
                break missingId;
            }

            id = R.id.fake_status_bar;
            // Uses the plain View type, so any view under fake_status_bar satisfies this check.
            View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (fakeStatusBar == null) {
                break missingId;
            }

            id = R.id.iv_alipay;
            ImageView ivAlipay = ViewBindings.findChildViewById(rootView, id);
            if (ivAlipay == null) {
                break missingId;
            }

            id = R.id.iv_alipay_check;
            ImageView ivAlipayCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivAlipayCheck == null) {
                break missingId;
            }

            id = R.id.iv_bank;
            ImageView ivBank = ViewBindings.findChildViewById(rootView, id);
            if (ivBank == null) {
                break missingId;
            }

            id = R.id.iv_seperator;
            ImageView ivSeperator = ViewBindings.findChildViewById(rootView, id);
            if (ivSeperator == null) {
                break missingId;
            }

            id = R.id.iv_wechat;
            ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
            if (ivWechat == null) {
                break missingId;
            }

            id = R.id.iv_wechat_check;
            ImageView ivWechatCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivWechatCheck == null) {
                break missingId;
            }

            id = R.id.rl_alipay;
            RelativeLayout rlAlipay = ViewBindings.findChildViewById(rootView, id);
            if (rlAlipay == null) {
                break missingId;
            }

            id = R.id.rl_bank;
            RelativeLayout rlBank = ViewBindings.findChildViewById(rootView, id);
            if (rlBank == null) {
                break missingId;
            }

            id = R.id.rl_wechat;
            RelativeLayout rlWechat = ViewBindings.findChildViewById(rootView, id);
            if (rlWechat == null) {
                break missingId;
            }

            id = R.id.tv_actual_money;
            TextView tvActualMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvActualMoney == null) {
                break missingId;
            }

            id = R.id.tv_alipay;
            TextView tvAlipay = ViewBindings.findChildViewById(rootView, id);
            if (tvAlipay == null) {
                break missingId;
            }

            id = R.id.tv_alipay_remark;
            TextView tvAlipayRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvAlipayRemark == null) {
                break missingId;
            }

            id = R.id.tv_bank;
            TextView tvBank = ViewBindings.findChildViewById(rootView, id);
            if (tvBank == null) {
                break missingId;
            }

            id = R.id.tv_bank_remark;
            TextView tvBankRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvBankRemark == null) {
                break missingId;
            }

            id = R.id.tv_money_prefix;
            TextView tvMoneyPrefix = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneyPrefix == null) {
                break missingId;
            }

            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.tv_recharge_money_tips;
            TextView tvRechargeMoneyTips = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeMoneyTips == null) {
                break missingId;
            }

            id = R.id.tv_wechat;
            TextView tvWechat = ViewBindings.findChildViewById(rootView, id);
            if (tvWechat == null) {
                break missingId;
            }

            id = R.id.tv_wechat_remark;
            TextView tvWechatRemark = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatRemark == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups succeeded. The cast fails with
            // ClassCastException if the root is not a LinearLayout.
            return new BidActivityNewRechargeBinding((LinearLayout) rootView, customTool,
                    etRechargeMoney, fakeStatusBar, ivAlipay, ivAlipayCheck, ivBank, ivSeperator,
                    ivWechat, ivWechatCheck, rlAlipay, rlBank, rlWechat, tvActualMoney, tvAlipay,
                    tvAlipayRemark, tvBank, tvBankRemark, tvMoneyPrefix, tvNext,
                    tvRechargeMoneyTips, tvWechat, tvWechatRemark);
        }
        // getResourceName maps the numeric id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing, rather than returning null, keeps callers from ever holding a binding with
        // null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
