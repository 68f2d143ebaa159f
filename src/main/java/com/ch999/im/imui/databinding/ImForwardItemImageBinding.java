/*
 * Binds the single RCImageView of the im_forward_item_image layout, under a ConstraintLayout root.
 * The inflate overloads inflate the layout and hand the root to bind, which either builds the
 * binding or throws a NullPointerException reporting "pictureIv".
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;
import com.gcssloop.widget.RCImageView;

public final class ImForwardItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RCImageView pictureIv;

  private ImForwardItemImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCImageView pictureIv) {
    this.rootView = rootView;
    this.pictureIv = pictureIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImForwardItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImForwardItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_forward_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImForwardItemImageBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // The only lookup, so a missing view always produces "Missing required view with ID:
      // pictureIv".
      id = R.id.picture_iv;
      RCImageView pictureIv = rootView.findViewById(id);
      if (pictureIv == null) {
        missingId = "pictureIv";
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when pictureIv was
      // found.
      return new ImForwardItemImageBinding((ConstraintLayout) rootView, pictureIv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
