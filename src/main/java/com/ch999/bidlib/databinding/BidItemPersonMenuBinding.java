/*
 * Binds the bid_item_person_menu layout. inflate builds it, and bind finds a RecyclerView, two
 * CustomBoldTextView views and a LinearLayout by id, then wraps them with the root cast to
 * LinearLayout. Callers reach these four views only through the fields, once bind has succeeded.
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

import com.ch999.bidbase.view.CustomBoldTextView;
import com.ch999.bidlib.R;

public final class BidItemPersonMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bidItemRecyclerView;

  @NonNull
  public final CustomBoldTextView bidMenuName;

  /**
   * Typed LinearLayout; a different widget under bid_more_btn throws ClassCastException in bind
   * instead of reaching the null check.
   */
  @NonNull
  public final LinearLayout bidMoreBtn;

  @NonNull
  public final CustomBoldTextView bidMoreText;

  private BidItemPersonMenuBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bidItemRecyclerView, @NonNull CustomBoldTextView bidMenuName,
      @NonNull LinearLayout bidMoreBtn, @NonNull CustomBoldTextView bidMoreText) {
    this.rootView = rootView;
    this.bidItemRecyclerView = bidItemRecyclerView;
    this.bidMenuName = bidMenuName;
    this.bidMoreBtn = bidMoreBtn;
    this.bidMoreText = bidMoreText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemPersonMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemPersonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned root equal to the layout
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bid_item_person_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemPersonMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first miss, leaving id on that view for the
    // message below.
    missingId: {
      id = R.id.bid_item_recycler_view;
      RecyclerView bidItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bidItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.bid_menu_name;
      CustomBoldTextView bidMenuName = ViewBindings.findChildViewById(rootView, id);
      if (bidMenuName == null) {
        break missingId;
      }

      id = R.id.bid_more_btn;
      LinearLayout bidMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidMoreBtn == null) {
        break missingId;
      }

      id = R.id.bid_more_text;
      CustomBoldTextView bidMoreText = ViewBindings.findChildViewById(rootView, id);
      if (bidMoreText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BidItemPersonMenuBinding((LinearLayout) rootView, bidItemRecyclerView, bidMenuName,
          bidMoreBtn, bidMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
