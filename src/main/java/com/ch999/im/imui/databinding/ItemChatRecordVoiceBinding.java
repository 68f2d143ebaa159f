/*
 * Wraps the item_chat_record_voice layout in typed references to its root LinearLayout and seven
 * child views: an avatar, three TextViews, a FrameLayout and an ImageView. The inflate overloads
 * inflate the layout resource and hand the result to bind. bind resolves each child by ID in a
 * fixed order and returns a binding only when every lookup succeeded. It throws on the first gap,
 * so a returned binding never holds a null field.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatRecordVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView jmuiAvatarIv;

  @NonNull
  public final TextView jmuiDisplayNameTv;

  @NonNull
  public final TextView jmuiMsgContent;

  @NonNull
  public final FrameLayout jmuiVoiceFl;

  @NonNull
  public final ImageView jmuiVoiceIv;

  @NonNull
  public final TextView jmuiVoiceLengthTv;

  @NonNull
  public final TextView msgItemDate;

  /**
   * Private, so instances are produced only by bind after all seven references were confirmed
   * non-null.
   */
  private ItemChatRecordVoiceBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView jmuiAvatarIv, @NonNull TextView jmuiDisplayNameTv,
      @NonNull TextView jmuiMsgContent, @NonNull FrameLayout jmuiVoiceFl,
      @NonNull ImageView jmuiVoiceIv, @NonNull TextView jmuiVoiceLengthTv,
      @NonNull TextView msgItemDate) {
    this.rootView = rootView;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiDisplayNameTv = jmuiDisplayNameTv;
    this.jmuiMsgContent = jmuiMsgContent;
    this.jmuiVoiceFl = jmuiVoiceFl;
    this.jmuiVoiceIv = jmuiVoiceIv;
    this.jmuiVoiceLengthTv = jmuiVoiceLengthTv;
    this.msgItemDate = msgItemDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; it is never looked up again.
    return rootView;
  }

  @NonNull
  public static ItemChatRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached and any layout attributes on it are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the root's layout parameters match it; attaching is done separately
    // by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecordVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // Lookups run in field order and the first null breaks out, so at most one missing field is
    // reported even if several are absent.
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

      missingId = "jmuiVoiceFl";
      // findViewById searches the root and all descendants, so jmui_voice_fl may be nested at any
      // depth. If the ID repeats, the first match it meets is the one bound.
      FrameLayout jmuiVoiceFl = (FrameLayout) rootView.findViewById(R.id.jmui_voice_fl);
      if (jmuiVoiceFl == null) {
        break missingId;
      }

      missingId = "jmuiVoiceIv";
      // The cast assumes the view under jmui_voice_iv is an ImageView or a subclass; any other
      // type raises ClassCastException rather than the missing-view error.
      ImageView jmuiVoiceIv = (ImageView) rootView.findViewById(R.id.jmui_voice_iv);
      if (jmuiVoiceIv == null) {
        break missingId;
      }

      missingId = "jmuiVoiceLengthTv";
      TextView jmuiVoiceLengthTv = (TextView) rootView.findViewById(R.id.jmui_voice_length_tv);
      if (jmuiVoiceLengthTv == null) {
        break missingId;
      }

      missingId = "msgItemDate";
      TextView msgItemDate = (TextView) rootView.findViewById(R.id.msg_item_date);
      if (msgItemDate == null) {
        break missingId;
      }

      // Reached only when every check passed. The root must itself be a LinearLayout or this cast
      // throws.
      return new ItemChatRecordVoiceBinding((LinearLayout) rootView, jmuiAvatarIv, jmuiDisplayNameTv,
          jmuiMsgContent, jmuiVoiceFl, jmuiVoiceIv, jmuiVoiceLengthTv, msgItemDate);
    }
    // For example, with jmui_voice_length_tv absent and all earlier views present, the message is
    // "Missing required view with ID: jmuiVoiceLengthTv".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
