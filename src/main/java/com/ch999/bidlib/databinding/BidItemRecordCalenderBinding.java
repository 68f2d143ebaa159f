/*
 * Gives typed access to the views of the bid_item_record_calender layout: year and month texts,
 * the area that holds the month, and a plain view, all under a RelativeLayout root. inflate builds
 * the layout and passes its root to bind, which finds the four children by id in a fixed order,
 * throws with the name of the first one missing, and otherwise passes them to the private
 * constructor that only stores them. getRoot returns the RelativeLayout so a caller can place it
 * in a list row or screen.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemRecordCalenderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bidCalenderMonth;

  @NonNull
  public final LinearLayout bidCalenderMonthArea;

  @NonNull
  public final TextView bidCalenderYear;

  /**
   * Typed only as View, so callers get just the base View methods from this field unless they cast
   * it.
   */
  @NonNull
  public final View bidSled;

  private BidItemRecordCalenderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bidCalenderMonth, @NonNull LinearLayout bidCalenderMonthArea,
      @NonNull TextView bidCalenderYear, @NonNull View bidSled) {
    this.rootView = rootView;
    this.bidCalenderMonth = bidCalenderMonth;
    this.bidCalenderMonthArea = bidCalenderMonthArea;
    this.bidCalenderYear = bidCalenderYear;
    this.bidSled = bidSled;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemRecordCalenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemRecordCalenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_item_record_calender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in the order written, so when several views are missing only the first in that
   * order is reported; id is set before each lookup so a break leaves it naming that view.
   */
  @NonNull
  public static BidItemRecordCalenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bid_calender_month;
      TextView bidCalenderMonth = ViewBindings.findChildViewById(rootView, id);
      if (bidCalenderMonth == null) {
        break missingId;
      }

      id = R.id.bid_calender_month_area;
      LinearLayout bidCalenderMonthArea = ViewBindings.findChildViewById(rootView, id);
      if (bidCalenderMonthArea == null) {
        break missingId;
      }

      id = R.id.bid_calender_year;
      TextView bidCalenderYear = ViewBindings.findChildViewById(rootView, id);
      if (bidCalenderYear == null) {
        break missingId;
      }

      id = R.id.bid_sled;
      View bidSled = ViewBindings.findChildViewById(rootView, id);
      if (bidSled == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; rootView must be a RelativeLayout,
      // otherwise this cast throws ClassCastException.
      return new BidItemRecordCalenderBinding((RelativeLayout) rootView, bidCalenderMonth,
          bidCalenderMonthArea, bidCalenderYear, bidSled);
    }
    // For example, if bid_calender_month and bid_calender_month_area are found but
    // bid_calender_year is not, id still holds that id and the message ends with its
    // package:id/bid_calender_year name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
