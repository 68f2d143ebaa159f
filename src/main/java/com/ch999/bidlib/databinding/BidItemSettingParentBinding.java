/*
 * Binds a settings group item, a LinearLayout with a title text view and a nested RecyclerView for
 * the group's rows. Inflate builds the views and bind checks that both children exist before
 * creating the binding. The binding only stores the RecyclerView; no adapter or layout manager is
 * set in this class, so the caller must set them up before rows can show.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemSettingParentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rlvUserSettingParentRecycler;

  @NonNull
  public final TextView tvUserSettingParentTitle;

  private BidItemSettingParentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rlvUserSettingParentRecycler,
      @NonNull TextView tvUserSettingParentTitle) {
    this.rootView = rootView;
    this.rlvUserSettingParentRecycler = rlvUserSettingParentRecycler;
    this.tvUserSettingParentTitle = tvUserSettingParentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemSettingParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller is responsible for placing the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemSettingParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then calling addView by hand, makes the returned root always
    // the group's LinearLayout. A null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.bid_item_setting_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemSettingParentBinding bind(@NonNull View rootView) {
    int id;
    // The recycler is looked up before the title, so if both are missing the message names
    // rlv_user_setting_parent_recycler.
    missingId: {
      id = R.id.rlv_user_setting_parent_recycler;
      RecyclerView rlvUserSettingParentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rlvUserSettingParentRecycler == null) {
        break missingId;
      }

      id = R.id.tv_user_setting_parent_title;
      TextView tvUserSettingParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserSettingParentTitle == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the cast to LinearLayout throws
      // ClassCastException for a root of another type.
      return new BidItemSettingParentBinding((LinearLayout) rootView, rlvUserSettingParentRecycler,
          tvUserSettingParentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
