/*
 * Binds the bid_fragment_certificationconfirm layout, a LinearLayout root holding one RoundButton.
 * inflate creates the view tree and passes it to bind, which finds the button by ID or throws
 * naming it. The holder is never built with a null button.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;

public final class BidFragmentCertificationconfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton tvStartIdentify;

  private BidFragmentCertificationconfirmBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton tvStartIdentify) {
    this.rootView = rootView;
    this.tvStartIdentify = tvStartIdentify;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidFragmentCertificationconfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload returns a detached view with no parent layout params, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFragmentCertificationconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_fragment_certificationconfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidFragmentCertificationconfirmBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      id = R.id.tv_start_identify;
      // A view with this ID that is not a RoundButton throws ClassCastException here, because the
      // lookup's generic result is cast at assignment.
      RoundButton tvStartIdentify = ViewBindings.findChildViewById(rootView, id);
      if (tvStartIdentify == null) {
        break missingId;
      }

      return new BidFragmentCertificationconfirmBinding((LinearLayout) rootView, tvStartIdentify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
