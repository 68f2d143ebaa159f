/*
 * Gives typed access to the views of bid_time_select_layout: start and end rows with their text
 * views, two RoundButtons and a close view. inflate creates the tree and defers to bind. bind
 * looks up all seven children and either constructs the binding or throws, naming the first id it
 * could not find. An instance holds nothing beyond these final references.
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

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;

public final class BidTimeSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundButton bidConfirmBtn;

  @NonNull
  public final RoundButton bidResetBtn;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View closeView;

  @NonNull
  public final LinearLayout endLayout;

  @NonNull
  public final LinearLayout startLayout;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private BidTimeSelectLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RoundButton bidConfirmBtn, @NonNull RoundButton bidResetBtn,
      @NonNull View closeView, @NonNull LinearLayout endLayout, @NonNull LinearLayout startLayout,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.bidConfirmBtn = bidConfirmBtn;
    this.bidResetBtn = bidResetBtn;
    this.closeView = closeView;
    this.endLayout = endLayout;
    this.startLayout = startLayout;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidTimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied as layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false and the root is added by hand afterwards, so the parent's
   * layout params still apply. A true flag needs a non-null parent, or addView throws.
   */
  @NonNull
  public static BidTimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_time_select_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches below rootView in the order written, so the first absent id wins. With both
   * close_view and tv_end_time absent, the message names close_view.
   */
  @NonNull
  public static BidTimeSelectLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.bid_confirm_btn;
      RoundButton bidConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidConfirmBtn == null) {
        break missingId;
      }

      id = R.id.bid_reset_btn;
      RoundButton bidResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidResetBtn == null) {
        break missingId;
      }

      id = R.id.close_view;
      View closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.end_layout;
      LinearLayout endLayout = ViewBindings.findChildViewById(rootView, id);
      if (endLayout == null) {
        break missingId;
      }

      id = R.id.start_layout;
      LinearLayout startLayout = ViewBindings.findChildViewById(rootView, id);
      if (startLayout == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast requires the root to be a LinearLayout or it throws
      // ClassCastException.
      return new BidTimeSelectLayoutBinding((LinearLayout) rootView, bidConfirmBtn, bidResetBtn,
          closeView, endLayout, startLayout, tvEndTime, tvStartTime);
    }
    // Holds the id set just before the failed lookup; getResourceName yields a package:id/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
