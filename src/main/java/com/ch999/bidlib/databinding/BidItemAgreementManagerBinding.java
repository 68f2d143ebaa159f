/*
 * Binds the bid_item_agreement_manager layout, a FrameLayout root holding one image and three text
 * views, to typed fields. Both inflate methods end in bind, which looks each child up by ID and
 * either builds an instance holding all four or throws naming the first ID it could not find.
 * Fields are final and set only by the private constructor, so a binding always refers to the one
 * view tree it was made from.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemAgreementManagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivSignImage;

  @NonNull
  public final TextView tvProtocolName;

  @NonNull
  public final TextView tvSignDate;

  @NonNull
  public final TextView tvSignState;

  private BidItemAgreementManagerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivSignImage, @NonNull TextView tvProtocolName,
      @NonNull TextView tvSignDate, @NonNull TextView tvSignState) {
    this.rootView = rootView;
    this.ivSignImage = ivSignImage;
    this.tvProtocolName = tvProtocolName;
    this.tvSignDate = tvSignDate;
    this.tvSignState = tvSignState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemAgreementManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemAgreementManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching happens once, below, and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bid_item_agreement_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemAgreementManagerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_sign_image;
      ImageView ivSignImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSignImage == null) {
        break missingId;
      }

      id = R.id.tv_protocol_name;
      TextView tvProtocolName = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocolName == null) {
        break missingId;
      }

      id = R.id.tv_sign_date;
      TextView tvSignDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSignDate == null) {
        break missingId;
      }

      id = R.id.tv_sign_state;
      TextView tvSignState = ViewBindings.findChildViewById(rootView, id);
      if (tvSignState == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new BidItemAgreementManagerBinding((FrameLayout) rootView, ivSignImage,
          tvProtocolName, tvSignDate, tvSignState);
    }
    // id holds the ID that failed; if only tv_sign_date is absent, the first two lookups pass and
    // the message names tv_sign_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
