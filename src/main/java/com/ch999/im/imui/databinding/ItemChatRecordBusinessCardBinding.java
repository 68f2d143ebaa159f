/*
 * Binds the item_chat_record_business_card layout, giving typed access to twelve child views under
 * a LinearLayout root. These are two ConstraintLayout containers, an RCImageView, a
 * CircleImageView and eight TextViews. inflate creates the view tree, and bind resolves every
 * child by ID before calling the private constructor. Lookups follow the alphabetical order of the
 * field names, so when several views are missing, the first in that order is the one reported.
 * Each field is final and non-null once an instance exists.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;
import com.gcssloop.widget.RCImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatRecordBusinessCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView despite its name, taken from the ID call.
   */
  @NonNull
  public final TextView call;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clCard;

  /**
   * RCImageView from the gcssloop library, distinct from the CircleImageView in jmuiAvatarIv; each
   * lookup casts to its own declared type.
   */
  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final CircleImageView jmuiAvatarIv;

  @NonNull
  public final TextView jmuiDisplayNameTv;

  /**
   * line and line2 are both TextViews, bound from the IDs line and line2.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final TextView line2;

  @NonNull
  public final TextView msgItemDate;

  @NonNull
  public final TextView sendMsg;

  @NonNull
  public final TextView tvDepartName;

  @NonNull
  public final TextView tvName;

  /**
   * Arguments follow the same order as the lookups in bind, so adding a view means updating the
   * field, this constructor and bind together.
   */
  private ItemChatRecordBusinessCardBinding(@NonNull LinearLayout rootView, @NonNull TextView call,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clCard,
      @NonNull RCImageView ivAvatar, @NonNull CircleImageView jmuiAvatarIv,
      @NonNull TextView jmuiDisplayNameTv, @NonNull TextView line, @NonNull TextView line2,
      @NonNull TextView msgItemDate, @NonNull TextView sendMsg, @NonNull TextView tvDepartName,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.call = call;
    this.clBottom = clBottom;
    this.clCard = clCard;
    this.ivAvatar = ivAvatar;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiDisplayNameTv = jmuiDisplayNameTv;
    this.line = line;
    this.line2 = line2;
    this.msgItemDate = msgItemDate;
    this.sendMsg = sendMsg;
    this.tvDepartName = tvDepartName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecordBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecordBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching happens through the explicit addView, which throws
    // NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_record_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecordBusinessCardBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    // The search stops at the first null. For example, if both cl_bottom and tv_name are absent,
    // the break after the clBottom check fires first, so the message names "clBottom" and tv_name
    // is never looked up.
    missingId: {
      missingId = "call";
      TextView call = rootView.findViewById(R.id.call);
      if (call == null) {
        break missingId;
      }

      missingId = "clBottom";
      ConstraintLayout clBottom = rootView.findViewById(R.id.cl_bottom);
      if (clBottom == null) {
        break missingId;
      }

      missingId = "clCard";
      ConstraintLayout clCard = rootView.findViewById(R.id.cl_card);
      if (clCard == null) {
        break missingId;
      }

      missingId = "ivAvatar";
      RCImageView ivAvatar = rootView.findViewById(R.id.iv_avatar);
      if (ivAvatar == null) {
        break missingId;
      }

      missingId = "jmuiAvatarIv";
      // A view under jmui_avatar_iv that is not a CircleImageView fails with ClassCastException at
      // this generic assignment, not at the null check.
      CircleImageView jmuiAvatarIv = rootView.findViewById(R.id.jmui_avatar_iv);
      if (jmuiAvatarIv == null) {
        break missingId;
      }

      missingId = "jmuiDisplayNameTv";
      TextView jmuiDisplayNameTv = rootView.findViewById(R.id.jmui_display_name_tv);
      if (jmuiDisplayNameTv == null) {
        break missingId;
      }

      missingId = "line";
      TextView line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      missingId = "line2";
      TextView line2 = rootView.findViewById(R.id.line2);
      if (line2 == null) {
        break missingId;
      }

      missingId = "msgItemDate";
      TextView msgItemDate = rootView.findViewById(R.id.msg_item_date);
      if (msgItemDate == null) {
        break missingId;
      }

      missingId = "sendMsg";
      // The resource name sendMsg is camel case, unlike most IDs here, so the lookup must match
      // that spelling exactly.
      TextView sendMsg = rootView.findViewById(R.id.sendMsg);
      if (sendMsg == null) {
        break missingId;
      }

      missingId = "tvDepartName";
      TextView tvDepartName = rootView.findViewById(R.id.tv_depart_name);
      if (tvDepartName == null) {
        break missingId;
      }

      missingId = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root must also be a LinearLayout for the
      // cast to pass.
      return new ItemChatRecordBusinessCardBinding((LinearLayout) rootView, call, clBottom, clCard,
          ivAvatar, jmuiAvatarIv, jmuiDisplayNameTv, line, line2, msgItemDate, sendMsg,
          tvDepartName, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
