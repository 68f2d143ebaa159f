/*
 * Binds the two TextViews of bid_dialog_register_type, under a LinearLayout root, to typed final
 * fields so callers can attach listeners without id lookups. Inflation through either overload
 * ends in bind. bind finds both views and throws if either is absent.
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

public final class BidDialogRegisterTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bidBtnEnterpriseRegister;

  @NonNull
  public final TextView bidBtnUserRegister;

  /**
   * Private, so a binding is only created by bind once both TextViews are known to exist.
   */
  private BidDialogRegisterTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bidBtnEnterpriseRegister, @NonNull TextView bidBtnUserRegister) {
    this.rootView = rootView;
    this.bidBtnEnterpriseRegister = bidBtnEnterpriseRegister;
    this.bidBtnUserRegister = bidBtnUserRegister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidDialogRegisterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidDialogRegisterTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; the parent, if any, only provides
    // layout parameters.
    View root = inflater.inflate(R.layout.bid_dialog_register_type, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidDialogRegisterTypeBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The enterprise entry is checked first, so if both views are missing the exception names
    // bid_btn_enterprise_register.
    missingId: {
      id = R.id.bid_btn_enterprise_register;
      TextView bidBtnEnterpriseRegister = ViewBindings.findChildViewById(rootView, id);
      if (bidBtnEnterpriseRegister == null) {
        break missingId;
      }

      id = R.id.bid_btn_user_register;
      TextView bidBtnUserRegister = ViewBindings.findChildViewById(rootView, id);
      if (bidBtnUserRegister == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new BidDialogRegisterTypeBinding((LinearLayout) rootView, bidBtnEnterpriseRegister,
          bidBtnUserRegister);
    }
    // getResourceName gives the readable package:id/entry name of whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
