/*
 * Binds the bid_item_recharge_type_layout layout: a RelativeLayout root and seven required views
 * beneath it, including a second RelativeLayout and a plain View. Both inflate overloads end in
 * bind, and bind may also wrap an already inflated tree. Lookups run in a fixed order and the
 * first missing id stops the bind with an exception, so no partly filled binding is returned.
 */
package com.ch999.bid.databinding;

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

import com.ch999.bid.R;
import com.ch999.bidbase.view.RoundButton;

public final class BidItemRechargeTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView rechargeCheckIv;

  @NonNull
  public final RoundButton rechargeInstructionTv;

  /**
   * A RelativeLayout found by its own id under the root; it is a different view from the one
   * getRoot returns even though the types match.
   */
  @NonNull
  public final RelativeLayout rechargeLayout;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View rechargeLineView;

  @NonNull
  public final ImageView rechargeLogoIv;

  @NonNull
  public final TextView rechargeNameTv;

  @NonNull
  public final TextView rechargeRemarkTv;

  private BidItemRechargeTypeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView rechargeCheckIv, @NonNull RoundButton rechargeInstructionTv,
      @NonNull RelativeLayout rechargeLayout, @NonNull View rechargeLineView,
      @NonNull ImageView rechargeLogoIv, @NonNull TextView rechargeNameTv,
      @NonNull TextView rechargeRemarkTv) {
    this.rootView = rootView;
    this.rechargeCheckIv = rechargeCheckIv;
    this.rechargeInstructionTv = rechargeInstructionTv;
    this.rechargeLayout = rechargeLayout;
    this.rechargeLineView = rechargeLineView;
    this.rechargeLogoIv = rechargeLogoIv;
    this.rechargeNameTv = rechargeNameTv;
    this.rechargeRemarkTv = rechargeRemarkTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemRechargeTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemRechargeTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root comes back rather than parent; parent, when not null,
    // still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.bid_item_recharge_type_layout, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemRechargeTypeLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.recharge_check_iv;
      ImageView rechargeCheckIv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCheckIv == null) {
        break missingId;
      }

      id = R.id.recharge_instruction_tv;
      RoundButton rechargeInstructionTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeInstructionTv == null) {
        break missingId;
      }

      // Example: if recharge_check_iv and recharge_instruction_tv are found but recharge_layout is
      // not, id stays at R.id.recharge_layout and the last four lookups never run.
      id = R.id.recharge_layout;
      RelativeLayout rechargeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLayout == null) {
        break missingId;
      }

      id = R.id.recharge_line_view;
      View rechargeLineView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLineView == null) {
        break missingId;
      }

      id = R.id.recharge_logo_iv;
      ImageView rechargeLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeLogoIv == null) {
        break missingId;
      }

      id = R.id.recharge_name_tv;
      TextView rechargeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeNameTv == null) {
        break missingId;
      }

      id = R.id.recharge_remark_tv;
      TextView rechargeRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRemarkTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout.
      return new BidItemRechargeTypeLayoutBinding((RelativeLayout) rootView, rechargeCheckIv,
          rechargeInstructionTv, rechargeLayout, rechargeLineView, rechargeLogoIv, rechargeNameTv,
          rechargeRemarkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
