/*
 * Wraps the brand tab layout, a FrameLayout root holding one RoundButton, and checks at bind time
 * that the button is present.
 */
package com.ch999.bid.easybuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bid.easybuy.R;
import com.ch999.bidbase.view.RoundButton;

public final class LayoutBrandsTabBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundButton brandNameBt;

  private LayoutBrandsTabBinding(@NonNull FrameLayout rootView,
      @NonNull RoundButton brandNameBt) {
    this.rootView = rootView;
    this.brandNameBt = brandNameBt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrandsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrandsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done by hand so that bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.layout_brands_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrandsTabBinding bind(@NonNull View rootView) {
    RoundButton brandNameBt = ViewBindings.findChildViewById(rootView, R.id.brand_name_bt);
    if (brandNameBt == null) {
      // When the button is missing, its id is turned into the resource name used in the exception
      // message.
      String missingId =
          rootView.getResources().getResourceName(R.id.brand_name_bt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the root is a FrameLayout; any other root fails here with
    // ClassCastException.
    return new LayoutBrandsTabBinding((FrameLayout) rootView, brandNameBt);
  }
}
