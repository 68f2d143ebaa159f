/*
 * Binds the home banner item layout: a FrameLayout root containing a Banner and an
 * RCRelativeLayout. bind looks up the banner first and the rounded container second, throwing a
 * NullPointerException with the resource name of the first one missing. Both inflate overloads end
 * in bind.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.youth.banner.Banner;

public final class BidItemHomeBannerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as the Banner class. If the view with this id is some other class, the assignment in
   * bind throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final Banner bidHomeBanner;

  @NonNull
  public final RCRelativeLayout bidHomeBannerRl;

  private BidItemHomeBannerViewBinding(@NonNull FrameLayout rootView, @NonNull Banner bidHomeBanner,
      @NonNull RCRelativeLayout bidHomeBannerRl) {
    this.rootView = rootView;
    this.bidHomeBanner = bidHomeBanner;
    this.bidHomeBannerRl = bidHomeBannerRl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemHomeBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemHomeBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.bid_item_home_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemHomeBannerViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the first missing view.
    int id;
    // If both children are missing, the banner is checked first, so the message names
    // bid_home_banner.
    missingId: {
      id = R.id.bid_home_banner;
      Banner bidHomeBanner = ViewBindings.findChildViewById(rootView, id);
      if (bidHomeBanner == null) {
        break missingId;
      }

      id = R.id.bid_home_banner_rl;
      RCRelativeLayout bidHomeBannerRl = ViewBindings.findChildViewById(rootView, id);
      if (bidHomeBannerRl == null) {
        break missingId;
      }

      // The fields are final, so views swapped into the layout after bind are not reflected in
      // this holder.
      return new BidItemHomeBannerViewBinding((FrameLayout) rootView, bidHomeBanner, bidHomeBannerRl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
