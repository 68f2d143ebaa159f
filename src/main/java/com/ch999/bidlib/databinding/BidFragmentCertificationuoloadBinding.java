/*
 * Binds the bid_fragment_certificationuoload layout to a holder for its LinearLayout root, three
 * ImageViews and one TextView. Both inflate overloads inflate the layout and hand its root to
 * bind. bind resolves the four children by ID in a fixed order and constructs the holder only when
 * every lookup returns a view; otherwise it throws, naming the first absent ID.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidFragmentCertificationuoloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBusinessLicense;

  @NonNull
  public final ImageView ivIdcardBack;

  @NonNull
  public final ImageView ivIdcardFront;

  @NonNull
  public final TextView tvConfirm;

  private BidFragmentCertificationuoloadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBusinessLicense, @NonNull ImageView ivIdcardBack,
      @NonNull ImageView ivIdcardFront, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivBusinessLicense = ivBusinessLicense;
    this.ivIdcardBack = ivIdcardBack;
    this.ivIdcardFront = ivIdcardFront;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidFragmentCertificationuoloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFragmentCertificationuoloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params without
    // attaching it. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bid_fragment_certificationuoload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidFragmentCertificationuoloadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The lookups run in the order iv_business_license, iv_idcard_back, iv_idcard_front,
    // tv_confirm. For example, with iv_idcard_front absent, the first two lookups succeed,
    // tv_confirm is never looked up, and the message ends in id/iv_idcard_front.
    missingId: {
      id = R.id.iv_business_license;
      ImageView ivBusinessLicense = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessLicense == null) {
        break missingId;
      }

      id = R.id.iv_idcard_back;
      ImageView ivIdcardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardBack == null) {
        break missingId;
      }

      id = R.id.iv_idcard_front;
      ImageView ivIdcardFront = ViewBindings.findChildViewById(rootView, id);
      if (ivIdcardFront == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is not a LinearLayout, even after
      // all four children were found.
      return new BidFragmentCertificationuoloadBinding((LinearLayout) rootView,
          ivBusinessLicense, ivIdcardBack, ivIdcardFront, tvConfirm);
    }
    // At this point id still holds the last assigned ID, which is always the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
