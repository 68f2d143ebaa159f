/*
 * Turns the user-info layout into typed references to its views. The inflate overloads build the
 * tree from R.layout.activity_user_info and pass its root to bind. bind looks up each required
 * child by ID and gives them all to the private constructor. Callers either inflate through this
 * class or call bind on a tree they already inflated, and get one holder whose public final fields
 * point at the live views. If a required view is missing, binding stops with a
 * NullPointerException naming that ID, so a partly filled holder is never returned.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one final reference per required view, each assigned once in the constructor, plus the
 * root view that getRoot returns for the caller to place on screen.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout bottomButton;

  @NonNull
  public final CircleImageView civFace;

  @NonNull
  public final ImageView ivVerifiedGo;

  @NonNull
  public final RelativeLayout keyLayout;

  @NonNull
  public final RelativeLayout rlAddressLayout;

  @NonNull
  public final RelativeLayout rlFaceLayout;

  @NonNull
  public final RelativeLayout rlNameLayout;

  @NonNull
  public final RelativeLayout rlPhoneLayout;

  @NonNull
  public final LinearLayout rlVerifiedLayout;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final TextView tvCancelBtn;

  @NonNull
  public final TextView tvFinishBtn;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVerifiedStatus;

  private ActivityUserInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomButton, @NonNull CircleImageView civFace,
      @NonNull ImageView ivVerifiedGo, @NonNull RelativeLayout keyLayout,
      @NonNull RelativeLayout rlAddressLayout, @NonNull RelativeLayout rlFaceLayout,
      @NonNull RelativeLayout rlNameLayout, @NonNull RelativeLayout rlPhoneLayout,
      @NonNull LinearLayout rlVerifiedLayout, @NonNull CustomToolBar toolbar,
      @NonNull TextView tvCancelBtn, @NonNull TextView tvFinishBtn, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvVerifiedStatus) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.civFace = civFace;
    this.ivVerifiedGo = ivVerifiedGo;
    this.keyLayout = keyLayout;
    this.rlAddressLayout = rlAddressLayout;
    this.rlFaceLayout = rlFaceLayout;
    this.rlNameLayout = rlNameLayout;
    this.rlPhoneLayout = rlPhoneLayout;
    this.rlVerifiedLayout = rlVerifiedLayout;
    this.toolbar = toolbar;
    this.tvCancelBtn = tvCancelBtn;
    this.tvFinishBtn = tvFinishBtn;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvVerifiedStatus = tvVerifiedStatus;
  }

  /**
   * Points to the same object as keyLayout, because bind passes the cast root view for both
   * arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so no layout parameters from a container are
    // applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout parameters and inflate returns the
    // layout's own root rather than the parent; attaching by hand afterwards keeps that root as
    // the value passed to bind. parent must be non-null when attachToParent is true, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this labeled block it still holds the
    // ID that failed; lookups run in field order, and the first missing view decides the error
    // message.
    missingId: {
      id = R.id.bottom_button;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
      RelativeLayout bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.civ_face;
      CircleImageView civFace = ViewBindings.findChildViewById(rootView, id);
      if (civFace == null) {
        break missingId;
      }

      id = R.id.iv_verified_go;
      ImageView ivVerifiedGo = ViewBindings.findChildViewById(rootView, id);
      if (ivVerifiedGo == null) {
        break missingId;
      }

      // keyLayout is not searched for; it is the root view itself, cast to RelativeLayout, and a
      // root of any other type throws ClassCastException here.
      RelativeLayout keyLayout = (RelativeLayout) rootView;

      id = R.id.rl_address_layout;
      RelativeLayout rlAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressLayout == null) {
        break missingId;
      }

      id = R.id.rl_face_layout;
      RelativeLayout rlFaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlFaceLayout == null) {
        break missingId;
      }

      id = R.id.rl_name_layout;
      RelativeLayout rlNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlNameLayout == null) {
        break missingId;
      }

      id = R.id.rl_phone_layout;
      RelativeLayout rlPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneLayout == null) {
        break missingId;
      }

      id = R.id.rl_verified_layout;
      LinearLayout rlVerifiedLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlVerifiedLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cancel_btn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_finish_btn;
      TextView tvFinishBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishBtn == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_verified_status;
      TextView tvVerifiedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifiedStatus == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((RelativeLayout) rootView, bottomButton, civFace,
          ivVerifiedGo, keyLayout, rlAddressLayout, rlFaceLayout, rlNameLayout, rlPhoneLayout,
          rlVerifiedLayout, toolbar, tvCancelBtn, tvFinishBtn, tvName, tvPhone, tvVerifiedStatus);
    }
    // Example: if rl_phone_layout is absent, id still holds R.id.rl_phone_layout, and the
    // exception reads "Missing required view with ID: " followed by that resource's full name, in
    // the form package:id/rl_phone_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
