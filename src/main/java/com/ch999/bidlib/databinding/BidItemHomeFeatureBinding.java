/*
 * Binds the home feature item layout, a FrameLayout root with one AppCompatImageView. Both inflate
 * overloads end in bind, which returns the holder or throws a NullPointerException naming
 * image_feature when that child is absent.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemHomeFeatureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be an AppCompatImageView or subclass in the layout; any other type fails in bind with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imageFeature;

  private BidItemHomeFeatureBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView imageFeature) {
    this.rootView = rootView;
    this.imageFeature = imageFeature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemHomeFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemHomeFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below; with attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.bid_item_home_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemHomeFeatureBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.image_feature;
      AppCompatImageView imageFeature = ViewBindings.findChildViewById(rootView, id);
      if (imageFeature == null) {
        break missingId;
      }

      // The root is cast last, after the image was found, so a wrong root type shows up as
      // ClassCastException.
      return new BidItemHomeFeatureBinding((FrameLayout) rootView, imageFeature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
