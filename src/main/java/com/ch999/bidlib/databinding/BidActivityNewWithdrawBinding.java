/*
 * Inflates the bid_activity_new_withdraw layout and resolves eleven of its descendant views by ID
 * into typed public fields, so callers can reach them without doing their own lookups. Both
 * inflate overloads end in bind, which checks every view in a fixed order and calls the private
 * constructor only after all of them are found, so no instance exists with a missing view. getRoot
 * hands back the LinearLayout at the top of the layout. A layout lacking any of the views makes
 * bind throw rather than return a partial binding.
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
import com.deadline.statebutton.StateButton;

public final class BidActivityNewWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StateButton btnConfirm;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final EditText etMoney;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivBankIcon;

  @NonNull
  public final RelativeLayout rlAddBankCard;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBankDesc;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvMoneyPrefix;

  @NonNull
  public final TextView tvRechargeMoneyTips;

  /**
   * Only bind calls this, after each argument has been checked non-null, so every field holds a
   * found view for the binding's whole life.
   */
  private BidActivityNewWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull StateButton btnConfirm, @NonNull CustomToolBar customTool,
      @NonNull EditText etMoney, @NonNull View fakeStatusBar, @NonNull ImageView ivBankIcon,
      @NonNull RelativeLayout rlAddBankCard, @NonNull TextView tvBalance,
      @NonNull TextView tvBankDesc, @NonNull TextView tvBankName, @NonNull TextView tvMoneyPrefix,
      @NonNull TextView tvRechargeMoneyTips) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.customTool = customTool;
    this.etMoney = etMoney;
    this.fakeStatusBar = fakeStatusBar;
    this.ivBankIcon = ivBankIcon;
    this.rlAddBankCard = rlAddBankCard;
    this.tvBalance = tvBalance;
    this.tvBankDesc = tvBankDesc;
    this.tvBankName = tvBankName;
    this.tvMoneyPrefix = tvMoneyPrefix;
    this.tvRechargeMoneyTips = tvRechargeMoneyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityNewWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityNewWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root's layout params are built for it.
    // Attaching is left to the explicit addView below. When attachToParent is true the parent must
    // be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.bid_activity_new_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityNewWithdrawBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the ID that was not
    // found. For example, if et_money is absent the block exits with id equal to R.id.et_money,
    // and the message ends with that ID's full resource name in package:id/et_money form.
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the ID.
      StateButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_bank_icon;
      ImageView ivBankIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBankIcon == null) {
        break missingId;
      }

      id = R.id.rl_add_bank_card;
      RelativeLayout rlAddBankCard = ViewBindings.findChildViewById(rootView, id);
      if (rlAddBankCard == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_bank_desc;
      TextView tvBankDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBankDesc == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_money_prefix;
      TextView tvMoneyPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyPrefix == null) {
        break missingId;
      }

      id = R.id.tv_recharge_money_tips;
      TextView tvRechargeMoneyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeMoneyTips == null) {
        break missingId;
      }

      return new BidActivityNewWithdrawBinding((LinearLayout) rootView, btnConfirm, customTool,
          etMoney, fakeStatusBar, ivBankIcon, rlAddBankCard, tvBalance, tvBankDesc, tvBankName,
          tvMoneyPrefix, tvRechargeMoneyTips);
    }
    // getResourceName throws Resources.NotFoundException if the ID has no resource entry, and that
    // exception would then surface instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
