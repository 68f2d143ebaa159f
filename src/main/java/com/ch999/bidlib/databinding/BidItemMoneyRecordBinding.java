/*
 * Binds the bid_item_money_record layout. Four text views come from direct lookups; the divider is
 * found as a plain View and wrapped in its own BidLineDividerBinding. inflate creates the
 * LinearLayout-rooted tree and passes it to bind, which stops at the first absent id and throws.
 * The private constructor receives the nested binding, not the raw divider view.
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

public final class BidItemMoneyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bidRecordAccountData;

  /**
   * A nested binding rather than a view; the divider's own root and children are reached through
   * it.
   */
  @NonNull
  public final BidLineDividerBinding bidRecordDivider;

  @NonNull
  public final TextView bidRecordMoney;

  @NonNull
  public final TextView bidRecordStatus;

  @NonNull
  public final TextView bidRecordTime;

  private BidItemMoneyRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bidRecordAccountData, @NonNull BidLineDividerBinding bidRecordDivider,
      @NonNull TextView bidRecordMoney, @NonNull TextView bidRecordStatus,
      @NonNull TextView bidRecordTime) {
    this.rootView = rootView;
    this.bidRecordAccountData = bidRecordAccountData;
    this.bidRecordDivider = bidRecordDivider;
    this.bidRecordMoney = bidRecordMoney;
    this.bidRecordStatus = bidRecordStatus;
    this.bidRecordTime = bidRecordTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemMoneyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemMoneyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation; a requested attach happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bid_item_money_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemMoneyRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bid_record_account_data;
      TextView bidRecordAccountData = ViewBindings.findChildViewById(rootView, id);
      if (bidRecordAccountData == null) {
        break missingId;
      }

      id = R.id.bid_record_divider;
      // Typed as View because only the divider's root is needed here; wrapping it is left to
      // BidLineDividerBinding.bind.
      View bidRecordDivider = ViewBindings.findChildViewById(rootView, id);
      if (bidRecordDivider == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown inside the nested bind surfaces
      // ahead of a missing bid_record_money or later view.
      BidLineDividerBinding bidRecordDividerBinding = BidLineDividerBinding.bind(bidRecordDivider);

      id = R.id.bid_record_money;
      TextView bidRecordMoney = ViewBindings.findChildViewById(rootView, id);
      if (bidRecordMoney == null) {
        break missingId;
      }

      id = R.id.bid_record_status;
      TextView bidRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (bidRecordStatus == null) {
        break missingId;
      }

      id = R.id.bid_record_time;
      TextView bidRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (bidRecordTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds and the divider is wrapped; the cast throws
      // ClassCastException for a non-LinearLayout root.
      return new BidItemMoneyRecordBinding((LinearLayout) rootView, bidRecordAccountData,
          bidRecordDividerBinding, bidRecordMoney, bidRecordStatus, bidRecordTime);
    }
    // If bid_record_account_data and the divider resolve but bid_record_money does not, the
    // message names bid_record_money and bid_record_status and bid_record_time are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
