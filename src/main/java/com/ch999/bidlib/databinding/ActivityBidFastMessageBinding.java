/*
 * Binds the activity_bid_fast_message layout, keeping its LinearLayout root and three children: a
 * plain View, an MDToolbar and a RecyclerView. inflate creates the tree and passes it to bind,
 * which returns a populated binding or throws.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.View.MDToolbar;
import com.ch999.bidlib.R;

public final class ActivityBidFastMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final MDToolbar mdToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityBidFastMessageBinding(@NonNull LinearLayout rootView,
      @NonNull View fakeStatusBar, @NonNull MDToolbar mdToolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.mdToolbar = mdToolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBidFastMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBidFastMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, using parent only for layout params, and is added
    // afterwards only on request. This requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bid_fast_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBidFastMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves the first missing one, checked in the
    // order fake_status_bar, md_toolbar, recycler_view.
    missingId: {
      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.md_toolbar;
      MDToolbar mdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mdToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityBidFastMessageBinding((LinearLayout) rootView, fakeStatusBar, mdToolbar,
          recyclerView);
    }
    // Resolves that id to its resource name for the exception text, turning a silent null into an
    // immediate, named failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
