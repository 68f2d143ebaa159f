/*
 * Binds the search list item, a LinearLayout with one required text view for the entry name. The
 * inflate overloads build the layout and call bind. Bind either wraps the root and text view or
 * throws naming the missing ID.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemSearchlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemSearchListName;

  private BidItemSearchlistBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemSearchListName) {
    this.rootView = rootView;
    this.tvItemSearchListName = tvItemSearchListName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemSearchlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the three-argument form with no parent and no attaching, leaving the root without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemSearchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_item_searchlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemSearchlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource name for this ID mixes upper and lower case, and the lookup must use exactly
      // that ID for the child to be found.
      id = R.id.tv_item_searchList_name;
      TextView tvItemSearchListName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSearchListName == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's LinearLayout root; passing another kind of
      // view throws ClassCastException.
      return new BidItemSearchlistBinding((LinearLayout) rootView, tvItemSearchListName);
    }
    // Resources.getResourceName gives the package-qualified name of the missing ID for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
