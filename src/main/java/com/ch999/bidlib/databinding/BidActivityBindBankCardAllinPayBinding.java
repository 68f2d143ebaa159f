/*
 * Gives typed access to a bank-card form layout with a LinearLayout root: two EditTexts, a chooser
 * row made of a RelativeLayout, an ImageView and TextViews, a toolbar and a StateButton. inflate
 * creates the views and calls bind, which finds each required child by id and passes all of them
 * to the private constructor. The fields are public and final, so screens use them directly. bind
 * fails fast with the missing view's resource name when the layout lacks any of them.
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

public final class BidActivityBindBankCardAllinPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCardNum;

  @NonNull
  public final EditText etCardUserMobile;

  @NonNull
  public final ImageView ivSelectBank;

  @NonNull
  public final TextView openBankTv;

  @NonNull
  public final RelativeLayout rlChooseBank;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final StateButton tvCommit;

  private BidActivityBindBankCardAllinPayBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCardNum, @NonNull EditText etCardUserMobile,
      @NonNull ImageView ivSelectBank, @NonNull TextView openBankTv,
      @NonNull RelativeLayout rlChooseBank, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvBankName, @NonNull StateButton tvCommit) {
    this.rootView = rootView;
    this.etCardNum = etCardNum;
    this.etCardUserMobile = etCardUserMobile;
    this.ivSelectBank = ivSelectBank;
    this.openBankTv = openBankTv;
    this.rlChooseBank = rlChooseBank;
    this.toolbar = toolbar;
    this.tvBankName = tvBankName;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityBindBankCardAllinPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityBindBankCardAllinPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. It happens in the addView step below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bid_activity_bind_bank_card_allin_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityBindBankCardAllinPayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups follow a fixed order, and the first null result breaks out with id set to that view.
    // So only the earliest missing view is reported.
    missingId: {
      id = R.id.et_card_num;
      EditText etCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.et_card_user_mobile;
      EditText etCardUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (etCardUserMobile == null) {
        break missingId;
      }

      id = R.id.iv_select_bank;
      ImageView ivSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBank == null) {
        break missingId;
      }

      id = R.id.open_bank_tv;
      TextView openBankTv = ViewBindings.findChildViewById(rootView, id);
      if (openBankTv == null) {
        break missingId;
      }

      id = R.id.rl_choose_bank;
      RelativeLayout rlChooseBank = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseBank == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      // The assignment casts to StateButton, so the view with this id must be that class or a
      // subclass, or a ClassCastException is thrown.
      StateButton tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a LinearLayout for the
      // cast to hold.
      return new BidActivityBindBankCardAllinPayBinding((LinearLayout) rootView, etCardNum,
          etCardUserMobile, ivSelectBank, openBankTv, rlChooseBank, toolbar, tvBankName, tvCommit);
    }
    // Converts the stored id into its resource name so the exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
