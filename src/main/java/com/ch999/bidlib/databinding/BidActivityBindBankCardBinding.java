/*
 * Gives typed access to a bank-card form layout whose root is a LinearLayout. It exposes two
 * EditTexts, an ImageView, a RelativeLayout, a toolbar, a TextView and a StateButton as public
 * final fields. Either inflate overload builds the tree and delegates to bind, which resolves all
 * seven children before constructing the object, so no field of a returned binding is null. A
 * missing child makes bind throw a NullPointerException naming it.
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

public final class BidActivityBindBankCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCardNum;

  @NonNull
  public final EditText etCardUserName;

  @NonNull
  public final ImageView ivSelectBank;

  @NonNull
  public final RelativeLayout rlChooseBank;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final StateButton tvCommit;

  private BidActivityBindBankCardBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCardNum, @NonNull EditText etCardUserName,
      @NonNull ImageView ivSelectBank, @NonNull RelativeLayout rlChooseBank,
      @NonNull CustomToolBar toolbar, @NonNull TextView tvBankName, @NonNull StateButton tvCommit) {
    this.rootView = rootView;
    this.etCardNum = etCardNum;
    this.etCardUserName = etCardUserName;
    this.ivSelectBank = ivSelectBank;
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
  public static BidActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent and stays detached until the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityBindBankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bid_activity_bind_bank_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityBindBankCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The block exits early on the first null lookup, leaving id on that view. If etCardNum is
    // missing, nothing after it is searched and et_card_num is named in the error.
    missingId: {
      id = R.id.et_card_num;
      EditText etCardNum = ViewBindings.findChildViewById(rootView, id);
      if (etCardNum == null) {
        break missingId;
      }

      id = R.id.et_card_user_name;
      EditText etCardUserName = ViewBindings.findChildViewById(rootView, id);
      if (etCardUserName == null) {
        break missingId;
      }

      id = R.id.iv_select_bank;
      ImageView ivSelectBank = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectBank == null) {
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
      StateButton tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or ClassCastException is
      // thrown here.
      return new BidActivityBindBankCardBinding((LinearLayout) rootView, etCardNum, etCardUserName,
          ivSelectBank, rlChooseBank, toolbar, tvBankName, tvCommit);
    }
    // Runs only after a break; getResourceName resolves id so the message carries the view's
    // resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
