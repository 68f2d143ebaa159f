/*
 * Binds the gridview_item_style_city layout, a LinearLayout root holding a title TextView and an
 * ImageView, to final fields. It inflates the layout on request and throws a NullPointerException
 * if either child id is absent.
 */
package com.ch999.bidbase.databinding;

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

import com.ch999.bidbase.R;

public final class GridviewItemStyleCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityTitle;

  @NonNull
  public final ImageView shop;

  private GridviewItemStyleCityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityTitle, @NonNull ImageView shop) {
    this.rootView = rootView;
    this.cityTitle = cityTitle;
    this.shop = shop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewItemStyleCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewItemStyleCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take its layout params from parent,
    // while inflate still returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.gridview_item_style_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewItemStyleCityBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so execution can only leave it that way or by a break on the
    // first lookup that yields null.
    missingId: {
      id = R.id.city_title;
      TextView cityTitle = ViewBindings.findChildViewById(rootView, id);
      if (cityTitle == null) {
        break missingId;
      }

      // If city_title was found but shop was not, id now holds the shop id, and the thrown message
      // names shop.
      id = R.id.shop;
      ImageView shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout's root is some other
      // view type.
      return new GridviewItemStyleCityBinding((LinearLayout) rootView, cityTitle, shop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
