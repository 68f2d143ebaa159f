/*
 * Wraps the signature screen layout, R.layout.bid_activity_signature: two TextView buttons and a
 * SignaturePad inside a LinearLayout root. inflate builds the tree and delegates to bind, which
 * resolves the three views in ID-name order. bind returns a holder only when all three are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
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
import com.ch999.bidlib.base.widget.signatureview.view.SignaturePad;

public final class BidActivitySignatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bidCancelBtn;

  @NonNull
  public final TextView bidConfirmBtn;

  @NonNull
  public final SignaturePad signatureView;

  /**
   * Only bind calls this, after confirming each view exists.
   */
  private BidActivitySignatureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bidCancelBtn, @NonNull TextView bidConfirmBtn,
      @NonNull SignaturePad signatureView) {
    this.rootView = rootView;
    this.bidCancelBtn = bidCancelBtn;
    this.bidConfirmBtn = bidConfirmBtn;
    this.signatureView = signatureView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind inspects. When
    // attachToParent is set, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.bid_activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivitySignatureBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so a break leaves it naming the view that failed.
    int id;
    missingId: {
      id = R.id.bid_cancel_btn;
      TextView bidCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidCancelBtn == null) {
        break missingId;
      }

      id = R.id.bid_confirm_btn;
      TextView bidConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidConfirmBtn == null) {
        break missingId;
      }

      id = R.id.signature_view;
      SignaturePad signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; any other type throws ClassCastException here.
      return new BidActivitySignatureBinding((LinearLayout) rootView, bidCancelBtn, bidConfirmBtn,
          signatureView);
    }
    // Example: without signature_view in the layout, id is R.id.signature_view at this point, and
    // the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
