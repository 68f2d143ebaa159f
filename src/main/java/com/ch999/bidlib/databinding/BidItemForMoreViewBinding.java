/*
 * Binds the "for more" item layout, a FrameLayout holding a single text view used as a button.
 * Both inflate overloads end in bind, which returns the holder or throws when the button id is
 * absent.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemForMoreViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child the binding exposes; bind fails if the layout lacks the bid_for_more_btn id.
   */
  @NonNull
  public final TextView bidForMoreBtn;

  private BidItemForMoreViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView bidForMoreBtn) {
    this.rootView = rootView;
    this.bidForMoreBtn = bidForMoreBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemForMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemForMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards only when asked, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.bid_item_for_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemForMoreViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.bid_for_more_btn;
      TextView bidForMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidForMoreBtn == null) {
        break missingId;
      }

      // The cast happens last, so a wrong root type surfaces as ClassCastException only after the
      // button was found.
      return new BidItemForMoreViewBinding((FrameLayout) rootView, bidForMoreBtn);
    }
    // Reached only through the break above, with id still set to the button's id, so the message
    // names bid_for_more_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
