/*
 * Wraps the item_chat_record_text layout in typed references to its root LinearLayout and four
 * child views: an avatar and three TextViews. The inflate overloads create the tree and delegate
 * to bind. bind resolves each child by ID and throws on the first absent one instead of returning
 * a partial binding.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatRecordTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView jmuiAvatarIv;

  @NonNull
  public final TextView jmuiDisplayNameTv;

  @NonNull
  public final TextView jmuiMsgContent;

  @NonNull
  public final TextView msgItemDate;

  /**
   * Private; bind is the only caller, and it passes references it has already checked for null.
   */
  private ItemChatRecordTextBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView jmuiAvatarIv, @NonNull TextView jmuiDisplayNameTv,
      @NonNull TextView jmuiMsgContent, @NonNull TextView msgItemDate) {
    this.rootView = rootView;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiDisplayNameTv = jmuiDisplayNameTv;
    this.jmuiMsgContent = jmuiMsgContent;
    this.msgItemDate = msgItemDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRecordTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecordTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so parent only supplies layout parameters; addView does the attaching
    // when requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_record_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecordTextBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // A failed lookup leaves the block at once, so later IDs are never searched and missingId
    // names the first absent view.
    missingId: {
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

      missingId = "jmuiMsgContent";
      TextView jmuiMsgContent = (TextView) rootView.findViewById(R.id.jmui_msg_content);
      if (jmuiMsgContent == null) {
        break missingId;
      }

      missingId = "msgItemDate";
      TextView msgItemDate = (TextView) rootView.findViewById(R.id.msg_item_date);
      if (msgItemDate == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; another type raises
      // ClassCastException here.
      return new ItemChatRecordTextBinding((LinearLayout) rootView, jmuiAvatarIv, jmuiDisplayNameTv,
          jmuiMsgContent, msgItemDate);
    }
    // For example, if jmui_msg_content is absent, the message is "Missing required view with ID:
    // jmuiMsgContent".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
