/*
 * Wraps the item_chat_record_image layout in typed references to its root LinearLayout and five
 * child views. Both inflate overloads build the view tree and pass it to bind. bind looks up every
 * child by ID and stops at the first one it cannot find, so any instance it returns holds only
 * non-null references. The instance keeps no other state; callers reach the row through getRoot
 * and the public final fields.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;
import com.gcssloop.widget.RCImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatRecordImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final CircleImageView jmuiAvatarIv;

  @NonNull
  public final TextView jmuiDisplayNameTv;

  @NonNull
  public final RCImageView jmuiPictureIv;

  @NonNull
  public final TextView msgItemDate;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ItemChatRecordImageBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flImage, @NonNull CircleImageView jmuiAvatarIv,
      @NonNull TextView jmuiDisplayNameTv, @NonNull RCImageView jmuiPictureIv,
      @NonNull TextView msgItemDate) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiDisplayNameTv = jmuiDisplayNameTv;
    this.jmuiPictureIv = jmuiPictureIv;
    this.msgItemDate = msgItemDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecordImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is left detached and its layout_* attributes
    // get no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecordImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root still gets layout parameters that
    // suit parent, then attaches it by hand; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chat_record_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecordImageBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Checks run in field order and stop at the first null. If fl_image and jmui_picture_iv are
    // both absent, only "flImage" is reported.
    missingId: {
      missingId = "flImage";
      FrameLayout flImage = (FrameLayout) rootView.findViewById(R.id.fl_image);
      if (flImage == null) {
        break missingId;
      }

      missingId = "jmuiAvatarIv";
      CircleImageView jmuiAvatarIv = (CircleImageView) rootView.findViewById(R.id.jmui_avatar_iv);
      if (jmuiAvatarIv == null) {
        break missingId;
      }

      missingId = "jmuiDisplayNameTv";
      TextView jmuiDisplayNameTv = (TextView) rootView.findViewById(R.id.jmui_display_name_tv);
      if (jmuiDisplayNameTv == null) {
        break missingId;
      }

      missingId = "jmuiPictureIv";
      RCImageView jmuiPictureIv = (RCImageView) rootView.findViewById(R.id.jmui_picture_iv);
      if (jmuiPictureIv == null) {
        break missingId;
      }

      missingId = "msgItemDate";
      TextView msgItemDate = (TextView) rootView.findViewById(R.id.msg_item_date);
      if (msgItemDate == null) {
        break missingId;
      }

      // The cast assumes the bound root is itself a LinearLayout; any other root type raises
      // ClassCastException here rather than the missing-view error.
      return new ItemChatRecordImageBinding((LinearLayout) rootView, flImage, jmuiAvatarIv,
          jmuiDisplayNameTv, jmuiPictureIv, msgItemDate);
    }
    // Reached only through a break, with missingId naming the field that was not found, giving for
    // example "Missing required view with ID: msgItemDate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
