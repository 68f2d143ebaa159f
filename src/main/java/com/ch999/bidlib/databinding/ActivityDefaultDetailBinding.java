/*
 * Binds the activity_default_detail layout, holding its LinearLayout root and seventeen child
 * views: a ConstraintLayout, a CustomToolBar, two RoundButtons, a RecyclerView, a LinearLayout, a
 * plain View and ten TextViews. Both inflate overloads produce the view tree and end in bind. bind
 * resolves every child in one pass, builds the binding only when all of them are present, and
 * otherwise throws and names the first absent id.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class ActivityDefaultDetailBinding implements ViewBinding {
  /**
   * Private, with getRoot as the only accessor, as the ViewBinding interface requires; the
   * children are public final.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clButtonLayout;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final LinearLayout llProcess;

  @NonNull
  public final RoundButton rbBreach;

  @NonNull
  public final RoundButton rbCustom;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDefaultId;

  @NonNull
  public final TextView tvDefaultStatus;

  @NonNull
  public final TextView tvDefaultTime;

  @NonNull
  public final TextView tvDefaultType;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPenalty;

  @NonNull
  public final TextView tvPenaltyTitle;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvTimes;

  /**
   * Only bind calls this constructor, after confirming each reference is non-null, so none of the
   * final fields can hold null.
   */
  private ActivityDefaultDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clButtonLayout, @NonNull CustomToolBar customTool,
      @NonNull View fakeStatusBar, @NonNull LinearLayout llProcess, @NonNull RoundButton rbBreach,
      @NonNull RoundButton rbCustom, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvDefaultId, @NonNull TextView tvDefaultStatus,
      @NonNull TextView tvDefaultTime, @NonNull TextView tvDefaultType, @NonNull TextView tvMoney,
      @NonNull TextView tvOrderId, @NonNull TextView tvPenalty, @NonNull TextView tvPenaltyTitle,
      @NonNull TextView tvProductNum, @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.clButtonLayout = clButtonLayout;
    this.customTool = customTool;
    this.fakeStatusBar = fakeStatusBar;
    this.llProcess = llProcess;
    this.rbBreach = rbBreach;
    this.rbCustom = rbCustom;
    this.recyclerView = recyclerView;
    this.tvDefaultId = tvDefaultId;
    this.tvDefaultStatus = tvDefaultStatus;
    this.tvDefaultTime = tvDefaultTime;
    this.tvDefaultType = tvDefaultType;
    this.tvMoney = tvMoney;
    this.tvOrderId = tvOrderId;
    this.tvPenalty = tvPenalty;
    this.tvPenaltyTitle = tvPenaltyTitle;
    this.tvProductNum = tvProductNum;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root carries no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent's layout params without adding
    // it. addView below performs the attachment only when requested, and it requires a non-null
    // parent in that case.
    View root = inflater.inflate(R.layout.activity_default_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before every lookup means a break leaves the first missing view in this order.
    // For example, if both rb_custom and tv_times are absent, the message names rb_custom.
    missingId: {
      id = R.id.cl_button_layout;
      ConstraintLayout clButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (clButtonLayout == null) {
        break missingId;
      }

      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      // Typed as plain View, so any view class carrying this id is accepted; the typed lookups
      // elsewhere throw a ClassCastException if the class does not match.
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.ll_process;
      LinearLayout llProcess = ViewBindings.findChildViewById(rootView, id);
      if (llProcess == null) {
        break missingId;
      }

      id = R.id.rb_breach;
      RoundButton rbBreach = ViewBindings.findChildViewById(rootView, id);
      if (rbBreach == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      RoundButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_default_id;
      TextView tvDefaultId = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultId == null) {
        break missingId;
      }

      id = R.id.tv_default_status;
      TextView tvDefaultStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultStatus == null) {
        break missingId;
      }

      id = R.id.tv_default_time;
      TextView tvDefaultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultTime == null) {
        break missingId;
      }

      id = R.id.tv_default_type;
      TextView tvDefaultType = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultType == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_penalty;
      TextView tvPenalty = ViewBindings.findChildViewById(rootView, id);
      if (tvPenalty == null) {
        break missingId;
      }

      id = R.id.tv_penalty_title;
      TextView tvPenaltyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPenaltyTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_num;
      TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast then requires the bound root
      // to be a LinearLayout.
      return new ActivityDefaultDetailBinding((LinearLayout) rootView, clButtonLayout, customTool,
          fakeStatusBar, llProcess, rbBreach, rbCustom, recyclerView, tvDefaultId, tvDefaultStatus,
          tvDefaultTime, tvDefaultType, tvMoney, tvOrderId, tvPenalty, tvPenaltyTitle,
          tvProductNum, tvTimes);
    }
    // Looks up the readable resource name of the missing id so the NullPointerException message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
