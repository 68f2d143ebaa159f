/*
 * Binds the item_product_level layout, a FrameLayout root around a single TextView. Callers get
 * that TextView through a final field once inflate or bind has confirmed it exists.
 */
package com.ch999.bidbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.R;

public final class ItemProductLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvProductLevelItem;

  private ItemProductLevelBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvProductLevelItem) {
    this.rootView = rootView;
    this.tvProductLevelItem = tvProductLevelItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the FrameLayout root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_product_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductLevelBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the break path is taken exactly when tv_product_level_item is not
    // found under rootView, and the message names that id.
    missingId: {
      id = R.id.tv_product_level_item;
      TextView tvProductLevelItem = ViewBindings.findChildViewById(rootView, id);
      if (tvProductLevelItem == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a FrameLayout.
      return new ItemProductLevelBinding((FrameLayout) rootView, tvProductLevelItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
