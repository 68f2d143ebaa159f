/*
 * Holds typed references to the fifteen child views of the im_chat_item_receive_business_card
 * layout and to its ConstraintLayout root. Both inflate overloads end in bind. bind looks up each
 * view by ID in a fixed order and throws NullPointerException naming the first one that is
 * missing. Only when all lookups succeed does bind call the private constructor, so every public
 * field of a built instance is non-null. A caller can then fill the row's views through these
 * fields without further lookups.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImChatItemReceiveBusinessCardBinding implements ViewBinding {
  /**
   * Private, because the ViewBinding contract exposes it through getRoot. Only bind sets it, by
   * casting the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView call;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RelativeLayout imChatItemBg;

  @NonNull
  public final ImageView imChatItemCheck;

  /**
   * Typed as a plain View, so the layout may use any view class for this ID. Only View methods are
   * available without a cast.
   */
  @NonNull
  public final View imChatItemCheckArea;

  @NonNull
  public final LinearLayout imChatItemContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final CircleImageView jmuiAvatarIv;

  @NonNull
  public final TextView jmuiDisplayNameTv;

  @NonNull
  public final FrameLayout jmuiLayoutCard;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView sendMsg;

  @NonNull
  public final TextView tvDepartName;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so the only way to get an instance is bind, which has already checked all fifteen
   * views for null.
   */
  private ImChatItemReceiveBusinessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView call, @NonNull ConstraintLayout clBottom,
      @NonNull RelativeLayout imChatItemBg, @NonNull ImageView imChatItemCheck,
      @NonNull View imChatItemCheckArea, @NonNull LinearLayout imChatItemContent,
      @NonNull ImageView ivAvatar, @NonNull CircleImageView jmuiAvatarIv,
      @NonNull TextView jmuiDisplayNameTv, @NonNull FrameLayout jmuiLayoutCard,
      @NonNull TextView line, @NonNull TextView line2, @NonNull TextView sendMsg,
      @NonNull TextView tvDepartName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.call = call;
    this.clBottom = clBottom;
    this.imChatItemBg = imChatItemBg;
    this.imChatItemCheck = imChatItemCheck;
    this.imChatItemCheckArea = imChatItemCheckArea;
    this.imChatItemContent = imChatItemContent;
    this.ivAvatar = ivAvatar;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiDisplayNameTv = jmuiDisplayNameTv;
    this.jmuiLayoutCard = jmuiLayoutCard;
    this.line = line;
    this.line2 = line2;
    this.sendMsg = sendMsg;
    this.tvDepartName = tvDepartName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatItemReceiveBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching. The row therefore inflates without parent layout
    // params and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatItemReceiveBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. This lets the parent supply layout
    // params, and attaching by hand keeps root as the inflated row rather than the parent. If
    // attachToParent is true, parent must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.im_chat_item_receive_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws only after the row has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ImChatItemReceiveBusinessCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    // Checks follow the field order, call through tvName, and stop at the first view not found.
    // For example, if only tv_depart_name is absent, the first thirteen lookups succeed, tv_name
    // is never looked up, and the error ends with "tvDepartName".
    missingId: {
      id = R.id.call;
      // findViewById searches rootView and all of its descendants, so a matching ID anywhere in
      // the inflated tree satisfies the check.
      TextView call = rootView.findViewById(id);
      if (call == null) {
        missingId = "call";
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        missingId = "clBottom";
        break missingId;
      }

      id = R.id.im_chat_item_bg;
      RelativeLayout imChatItemBg = rootView.findViewById(id);
      if (imChatItemBg == null) {
        missingId = "imChatItemBg";
        break missingId;
      }

      id = R.id.im_chat_item_check;
      ImageView imChatItemCheck = rootView.findViewById(id);
      if (imChatItemCheck == null) {
        missingId = "imChatItemCheck";
        break missingId;
      }

      id = R.id.im_chat_item_check_area;
      // The local is typed View to match the field, so any view class with this ID passes.
      View imChatItemCheckArea = rootView.findViewById(id);
      if (imChatItemCheckArea == null) {
        missingId = "imChatItemCheckArea";
        break missingId;
      }

      id = R.id.im_chat_item_content;
      LinearLayout imChatItemContent = rootView.findViewById(id);
      if (imChatItemContent == null) {
        missingId = "imChatItemContent";
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        missingId = "ivAvatar";
        break missingId;
      }

      id = R.id.jmui_avatar_iv;
      CircleImageView jmuiAvatarIv = rootView.findViewById(id);
      if (jmuiAvatarIv == null) {
        missingId = "jmuiAvatarIv";
        break missingId;
      }

      id = R.id.jmui_display_name_tv;
      TextView jmuiDisplayNameTv = rootView.findViewById(id);
      if (jmuiDisplayNameTv == null) {
        missingId = "jmuiDisplayNameTv";
        break missingId;
      }

      id = R.id.jmui_layout_card;
      FrameLayout jmuiLayoutCard = rootView.findViewById(id);
      if (jmuiLayoutCard == null) {
        missingId = "jmuiLayoutCard";
        break missingId;
      }

      id = R.id.line;
      TextView line = rootView.findViewById(id);
      if (line == null) {
        missingId = "line";
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = rootView.findViewById(id);
      if (line2 == null) {
        missingId = "line2";
        break missingId;
      }

      id = R.id.sendMsg;
      TextView sendMsg = rootView.findViewById(id);
      if (sendMsg == null) {
        missingId = "sendMsg";
        break missingId;
      }

      id = R.id.tv_depart_name;
      TextView tvDepartName = rootView.findViewById(id);
      if (tvDepartName == null) {
        missingId = "tvDepartName";
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        missingId = "tvName";
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all fifteen lookups have passed.
      return new ImChatItemReceiveBusinessCardBinding((ConstraintLayout) rootView, call, clBottom,
          imChatItemBg, imChatItemCheck, imChatItemCheckArea, imChatItemContent, ivAvatar,
          jmuiAvatarIv, jmuiDisplayNameTv, jmuiLayoutCard, line, line2, sendMsg, tvDepartName,
          tvName);
    }
    // Reached only through a break, so missingId always holds the field name of the view that was
    // not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
