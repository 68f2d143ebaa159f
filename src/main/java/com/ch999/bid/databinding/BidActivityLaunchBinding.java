/*
 * Binds the bid_activity_launch layout, whose FrameLayout root holds a single required
 * SplashAdView found by id. inflate builds the tree and passes it to bind, and bind either returns
 * the binding or throws naming splash_ad_view if that view is absent.
 */
package com.ch999.bid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bid.R;
import com.ch999.bid.page.account.view.widget.SplashAdView;

public final class BidActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SplashAdView splashAdView;

  private BidActivityLaunchBinding(@NonNull FrameLayout rootView,
      @NonNull SplashAdView splashAdView) {
    this.rootView = rootView;
    this.splashAdView = splashAdView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the FrameLayout root itself; attaching, if asked
    // for, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.bid_activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityLaunchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.splash_ad_view;
      SplashAdView splashAdView = ViewBindings.findChildViewById(rootView, id);
      if (splashAdView == null) {
        break missingId;
      }

      // The cast assumes the root is a FrameLayout; any other root type makes it throw
      // ClassCastException.
      return new BidActivityLaunchBinding((FrameLayout) rootView, splashAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
