/*
 * Gives typed access to the six child views of the bid_item_withdraw_record_layout layout, whose
 * root is a LinearLayout. Both inflate overloads end in bind. bind checks the children in a fixed
 * order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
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

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;

public final class BidItemWithdrawRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bankCardNoTv;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final RoundButton statusTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView withdrawTimeTv;

  private BidItemWithdrawRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bankCardNoTv, @NonNull TextView bankNameTv, @NonNull TextView moneyTv,
      @NonNull RoundButton statusTv, @NonNull TextView titleTv,
      @NonNull TextView withdrawTimeTv) {
    this.rootView = rootView;
    this.bankCardNoTv = bankCardNoTv;
    this.bankNameTv = bankNameTv;
    this.moneyTv = moneyTv;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
    this.withdrawTimeTv = withdrawTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemWithdrawRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent and false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemWithdrawRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching needs a non-null parent, because the root is added to it on the next line.
    View root = inflater.inflate(R.layout.bid_item_withdraw_record_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemWithdrawRecordLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // A null lookup skips the return and leaves id set to the child that was missing.
    missingId: {
      id = R.id.bank_card_no_tv;
      TextView bankCardNoTv = ViewBindings.findChildViewById(rootView, id);
      if (bankCardNoTv == null) {
        break missingId;
      }

      id = R.id.bank_name_tv;
      TextView bankNameTv = ViewBindings.findChildViewById(rootView, id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.money_tv;
      TextView moneyTv = ViewBindings.findChildViewById(rootView, id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      // statusTv must be a RoundButton; any other view class under status_tv fails with
      // ClassCastException at this assignment.
      RoundButton statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.withdraw_time_tv;
      TextView withdrawTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTimeTv == null) {
        break missingId;
      }

      // The root is cast only here, after all children were found. A root that is not a
      // LinearLayout therefore fails with ClassCastException rather than the missing-view error.
      return new BidItemWithdrawRecordLayoutBinding((LinearLayout) rootView, bankCardNoTv,
          bankNameTv, moneyTv, statusTv, titleTv, withdrawTimeTv);
    }
    // Example: a layout without money_tv passes the two bank lookups and leaves id at
    // R.id.money_tv, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
