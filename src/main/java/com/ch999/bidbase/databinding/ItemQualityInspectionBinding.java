/*
 * Binds the item_quality_inspection layout, a FrameLayout root containing one TextView. The
 * TextView is exposed as a final field after inflate or bind has checked it is present.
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

public final class ItemQualityInspectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvQualityInspectionItem;

  private ItemQualityInspectionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvQualityInspectionItem) {
    this.rootView = rootView;
    this.tvQualityInspectionItem = tvQualityInspectionItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualityInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualityInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the FrameLayout root itself. The manual
    // addView runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quality_inspection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualityInspectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only id checked. If it is missing, the error path turns it into its resource name and
      // throws NullPointerException.
      id = R.id.tv_quality_inspection_item;
      TextView tvQualityInspectionItem = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityInspectionItem == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException at this cast.
      return new ItemQualityInspectionBinding((FrameLayout) rootView, tvQualityInspectionItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
