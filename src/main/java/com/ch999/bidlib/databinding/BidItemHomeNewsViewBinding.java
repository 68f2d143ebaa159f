/*
 * Wraps bid_item_home_news_view: inflate builds the tree and passes it to bind, which resolves a
 * ShadowLayout under R.id.sl and a ViewFlipper under R.id.viewflipper_news beneath a LinearLayout
 * root and keeps all three in final fields. The lookups run in a fixed order, and a binding is
 * built only once both children are found.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.dd.ShadowLayout;

public final class BidItemHomeNewsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final ViewFlipper viewflipperNews;

  private BidItemHomeNewsViewBinding(@NonNull LinearLayout rootView, @NonNull ShadowLayout sl,
      @NonNull ViewFlipper viewflipperNews) {
    this.rootView = rootView;
    this.sl = sl;
    this.viewflipperNews = viewflipperNews;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemHomeNewsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemHomeNewsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout itself, which bind then casts; any
    // attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.bid_item_home_news_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemHomeNewsViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.sl;
      ShadowLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that after a break it names the child that failed;
      // if both children are absent, R.id.sl is reported because it is checked first and the
      // second lookup never runs.
      id = R.id.viewflipper_news;
      ViewFlipper viewflipperNews = ViewBindings.findChildViewById(rootView, id);
      if (viewflipperNews == null) {
        break missingId;
      }

      // The cast assumes the passed root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new BidItemHomeNewsViewBinding((LinearLayout) rootView, sl, viewflipperNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
