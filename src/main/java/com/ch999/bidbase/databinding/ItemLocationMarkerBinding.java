/*
 * Binds the item_location_marker layout, whose root is itself an ImageView. No child ids are
 * looked up, so the binding only keeps that root and returns it.
 */
package com.ch999.bidbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.bidbase.R;

public final class ItemLocationMarkerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemLocationMarkerBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationMarkerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. The only check is this explicit null
    // test, which throws a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not an ImageView fails this cast with ClassCastException.
    return new ItemLocationMarkerBinding((ImageView) rootView);
  }
}
