/*
 * Turns the withdraw-record layout, whose root is a ConstraintLayout, into typed references to a
 * divider view, a toolbar, a refresh container, a list and a time label. inflate builds the tree
 * and hands it to bind, which finds each of the five children by ID in turn and creates the holder
 * only once all of them are found. A missing child ends binding with a NullPointerException naming
 * its ID.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineView;

  @NonNull
  public final CustomToolBar withdrawRecodeToolBar;

  @NonNull
  public final SmartRefreshLayout withdrawRecordRefresh;

  @NonNull
  public final RecyclerView withdrawRecordRv;

  @NonNull
  public final TextImageView withdrawTimeTv;

  /**
   * Private, so the only way in is bind, which guarantees that every argument is non-null.
   */
  private ActivityWithdrawRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineView, @NonNull CustomToolBar withdrawRecodeToolBar,
      @NonNull SmartRefreshLayout withdrawRecordRefresh, @NonNull RecyclerView withdrawRecordRv,
      @NonNull TextImageView withdrawTimeTv) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.withdrawRecodeToolBar = withdrawRecodeToolBar;
    this.withdrawRecordRefresh = withdrawRecordRefresh;
    this.withdrawRecordRv = withdrawRecordRv;
    this.withdrawTimeTv = withdrawTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView returns the layout root instead of the
    // parent, while still letting a non-null parent supply layout parameters; passing true with a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break out of this block leaves the failing ID
    // there for the error message.
    missingId: {
      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.withdraw_recode_tool_bar;
      CustomToolBar withdrawRecodeToolBar = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecodeToolBar == null) {
        break missingId;
      }

      id = R.id.withdraw_record_refresh;
      SmartRefreshLayout withdrawRecordRefresh = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecordRefresh == null) {
        break missingId;
      }

      id = R.id.withdraw_record_rv;
      RecyclerView withdrawRecordRv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawRecordRv == null) {
        break missingId;
      }

      id = R.id.withdraw_time_tv;
      TextImageView withdrawTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTimeTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so binding a tree whose root is another type
      // throws ClassCastException even after all five lookups succeed.
      return new ActivityWithdrawRecordBinding((ConstraintLayout) rootView, lineView,
          withdrawRecodeToolBar, withdrawRecordRefresh, withdrawRecordRv, withdrawTimeTv);
    }
    // Example: without withdraw_time_tv, id holds R.id.withdraw_time_tv, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
