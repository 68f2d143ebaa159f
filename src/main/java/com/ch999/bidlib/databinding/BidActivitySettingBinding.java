/*
 * Turns the settings screen layout into an object that holds typed references to its views.
 * inflate builds the view tree from R.layout.bid_activity_setting and passes its root to bind.
 * bind looks up thirteen child views by ID and wraps them, with the root, in an immutable holder.
 * A caller can also pass an already inflated root straight to bind. In both cases every listed
 * view must exist, or bind throws before any holder is created, so a caller never gets a partly
 * filled object.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All references are final and set once by the private constructor, so they stay fixed for the
 * life of the binding. Instances come only from bind.
 */
public final class BidActivitySettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSettingPush;

  @NonNull
  public final CustomToolBar customTool;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final CircleImageView ivUserFace;

  @NonNull
  public final LinearLayout llPersonInfo;

  @NonNull
  public final RecyclerView rvSetting;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOutLogin;

  @NonNull
  public final TextView tvSettingPushName;

  @NonNull
  public final TextView tvSettingPushRemark;

  @NonNull
  public final ImageView tvSettingPushRightIcon;

  @NonNull
  public final ImageView tvSettingPushState;

  @NonNull
  public final TextView tvUserMobile;

  private BidActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSettingPush, @NonNull CustomToolBar customTool,
      @NonNull ImageView ivArrow, @NonNull CircleImageView ivUserFace,
      @NonNull LinearLayout llPersonInfo, @NonNull RecyclerView rvSetting,
      @NonNull TextView tvNickName, @NonNull TextView tvOutLogin, @NonNull TextView tvSettingPushName,
      @NonNull TextView tvSettingPushRemark, @NonNull ImageView tvSettingPushRightIcon,
      @NonNull ImageView tvSettingPushState, @NonNull TextView tvUserMobile) {
    this.rootView = rootView;
    this.clSettingPush = clSettingPush;
    this.customTool = customTool;
    this.ivArrow = ivArrow;
    this.ivUserFace = ivUserFace;
    this.llPersonInfo = llPersonInfo;
    this.rvSetting = rvSetting;
    this.tvNickName = tvNickName;
    this.tvOutLogin = tvOutLogin;
    this.tvSettingPushName = tvSettingPushName;
    this.tvSettingPushRemark = tvSettingPushRemark;
    this.tvSettingPushRightIcon = tvSettingPushRightIcon;
    this.tvSettingPushState = tvSettingPushState;
    this.tvUserMobile = tvUserMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root is left detached and gets no parent-based layout
    // parameters. The caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the layout's own root, and bind needs the layout's own root. The parent still supplies
    // layout parameters, and attaching is done separately below.
    View root = inflater.inflate(R.layout.bid_activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivitySettingBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so after a break it still names the view that was not
    // found, and the error message below reports that entry.
    int id;
    // The labelled block is the single exit for failed lookups. The first missing view jumps past
    // the return to the exception code, and the views after it are never searched.
    missingId: {
      id = R.id.cl_setting_push;
      // findChildViewById searches rootView's descendants and returns null when none has this ID.
      // Lookups run in ID-name order, so when several views are missing, only the first in that
      // order is reported.
      ConstraintLayout clSettingPush = ViewBindings.findChildViewById(rootView, id);
      if (clSettingPush == null) {
        break missingId;
      }

      id = R.id.customTool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_user_face;
      CircleImageView ivUserFace = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFace == null) {
        break missingId;
      }

      id = R.id.ll_person_info;
      LinearLayout llPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPersonInfo == null) {
        break missingId;
      }

      id = R.id.rv_setting;
      RecyclerView rvSetting = ViewBindings.findChildViewById(rootView, id);
      if (rvSetting == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_out_login;
      TextView tvOutLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOutLogin == null) {
        break missingId;
      }

      id = R.id.tv_setting_push_name;
      TextView tvSettingPushName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPushName == null) {
        break missingId;
      }

      id = R.id.tv_setting_push_remark;
      TextView tvSettingPushRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPushRemark == null) {
        break missingId;
      }

      id = R.id.tv_setting_push_right_icon;
      ImageView tvSettingPushRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPushRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_setting_push_state;
      ImageView tvSettingPushState = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingPushState == null) {
        break missingId;
      }

      id = R.id.tv_user_mobile;
      TextView tvUserMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMobile == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a LinearLayout. Otherwise a
      // ClassCastException is thrown here, even though every lookup succeeded.
      return new BidActivitySettingBinding((LinearLayout) rootView, clSettingPush, customTool,
          ivArrow, ivUserFace, llPersonInfo, rvSetting, tvNickName, tvOutLogin, tvSettingPushName,
          tvSettingPushRemark, tvSettingPushRightIcon, tvSettingPushState, tvUserMobile);
    }
    // Example: if the layout has no tv_user_mobile, id still holds R.id.tv_user_mobile.
    // getResourceName returns its full package:id/entry name, and the exception message ends with
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
