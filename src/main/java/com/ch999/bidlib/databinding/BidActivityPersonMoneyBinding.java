/*
 * Holds typed references to the personal balance screen's views: a toolbar, a status-bar spacer, a
 * background view, two text views and two icon-and-text views. inflate creates the layout, and
 * bind looks up each child by id and throws, naming the id, if one is missing.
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

import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class BidActivityPersonMoneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextImageView accountDetailTv;

  @NonNull
  public final View balanceBg;

  @NonNull
  public final TextView balanceTitleTv;

  @NonNull
  public final TextView bidMoneyRemain;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final TextImageView llWithdrawal;

  /**
   * Private, so instances exist only after bind has confirmed all seven children.
   */
  private BidActivityPersonMoneyBinding(@NonNull LinearLayout rootView,
      @NonNull TextImageView accountDetailTv, @NonNull View balanceBg,
      @NonNull TextView balanceTitleTv, @NonNull TextView bidMoneyRemain,
      @NonNull CustomToolBar customTool, @NonNull View fakeStatusBar,
      @NonNull TextImageView llWithdrawal) {
    this.rootView = rootView;
    this.accountDetailTv = accountDetailTv;
    this.balanceBg = balanceBg;
    this.balanceTitleTv = balanceTitleTv;
    this.bidMoneyRemain = bidMoneyRemain;
    this.customTool = customTool;
    this.fakeStatusBar = fakeStatusBar;
    this.llWithdrawal = llWithdrawal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityPersonMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityPersonMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflating. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.bid_activity_person_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityPersonMoneyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.account_detail_tv;
      // account_detail_tv is checked first, so if several views are missing it is the one
      // reported.
      TextImageView accountDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailTv == null) {
        break missingId;
      }

      id = R.id.balance_bg;
      View balanceBg = ViewBindings.findChildViewById(rootView, id);
      if (balanceBg == null) {
        break missingId;
      }

      // This id mixes camel case and underscores, so the lookup must use R.id.balanceTitle_tv
      // exactly as spelled.
      id = R.id.balanceTitle_tv;
      TextView balanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTitleTv == null) {
        break missingId;
      }

      id = R.id.bid_money_remain;
      TextView bidMoneyRemain = ViewBindings.findChildViewById(rootView, id);
      if (bidMoneyRemain == null) {
        break missingId;
      }

      // This screen uses custom_tool, not the customTool id used by the payment screens.
      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.ll_withdrawal;
      TextImageView llWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException.
      return new BidActivityPersonMoneyBinding((LinearLayout) rootView, accountDetailTv, balanceBg,
          balanceTitleTv, bidMoneyRemain, customTool, fakeStatusBar, llWithdrawal);
    }
    // Reached only by a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
