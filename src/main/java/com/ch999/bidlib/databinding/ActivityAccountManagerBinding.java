/*
 * Binds the activity_account_manager layout by finding its five child views once and keeping them
 * alongside the LinearLayout root. inflate builds the view tree and hands it to bind, which either
 * returns a fully populated binding or throws.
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

public final class ActivityAccountManagerBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, as the ViewBinding interface requires;
   * the child references are public final fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPwd;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvDestroyAccount;

  @NonNull
  public final TextView tvPhoneBd;

  private ActivityAccountManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llPwd, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvDestroyAccount, @NonNull TextView tvPhoneBd) {
    this.rootView = rootView;
    this.llPhone = llPhone;
    this.llPwd = llPwd;
    this.toolbar = toolbar;
    this.tvDestroyAccount = tvDestroyAccount;
    this.tvPhoneBd = tvPhoneBd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout params. The explicit addView
    // then attaches the view only on request, and it requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and set id before each search. A break therefore reports the
    // earliest missing id; for example, with ll_pwd and tv_phone_bd both absent, the message names
    // ll_pwd.
    missingId: {
      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_pwd;
      LinearLayout llPwd = ViewBindings.findChildViewById(rootView, id);
      if (llPwd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_destroy_account;
      TextView tvDestroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDestroyAccount == null) {
        break missingId;
      }

      id = R.id.tv_phone_bd;
      TextView tvPhoneBd = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneBd == null) {
        break missingId;
      }

      // This point is reached only when all five lookups returned a view. The cast then requires
      // the bound root to be a LinearLayout.
      return new ActivityAccountManagerBinding((LinearLayout) rootView, llPhone, llPwd, toolbar,
          tvDestroyAccount, tvPhoneBd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
