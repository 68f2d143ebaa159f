/*
 * Wraps one inflated receive-voice chat item layout and keeps direct references to eleven of its
 * child views, so callers do not have to search the tree again. Instances come only from bind,
 * which both inflate overloads call once the layout is inflated. bind looks up each view once, in
 * a fixed order, and then either builds the object or throws. Every reference is final and set
 * once, so a binding stays tied to the single view tree it was built from.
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

public final class ImChatItemReceiveVoiceBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a ConstraintLayout; bind casts the root to that type,
   * so a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout imChatItemBg;

  @NonNull
  public final ImageView imChatItemCheck;

  @NonNull
  public final View imChatItemCheckArea;

  @NonNull
  public final LinearLayout imChatItemContent;

  @NonNull
  public final CircleImageView jmuiAvatarIv;

  @NonNull
  public final TextView jmuiDisplayNameTv;

  @NonNull
  public final TextView jmuiMsgContent;

  @NonNull
  public final ImageView jmuiReadStatusIv;

  @NonNull
  public final FrameLayout jmuiVoiceFl;

  @NonNull
  public final ImageView jmuiVoiceIv;

  @NonNull
  public final TextView jmuiVoiceLengthTv;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * found to be non-null.
   */
  private ImChatItemReceiveVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout imChatItemBg, @NonNull ImageView imChatItemCheck,
      @NonNull View imChatItemCheckArea, @NonNull LinearLayout imChatItemContent,
      @NonNull CircleImageView jmuiAvatarIv, @NonNull TextView jmuiDisplayNameTv,
      @NonNull TextView jmuiMsgContent, @NonNull ImageView jmuiReadStatusIv,
      @NonNull FrameLayout jmuiVoiceFl, @NonNull ImageView jmuiVoiceIv,
      @NonNull TextView jmuiVoiceLengthTv) {
    this.rootView = rootView;
    this.imChatItemBg = imChatItemBg;
    this.imChatItemCheck = imChatItemCheck;
    this.imChatItemCheckArea = imChatItemCheckArea;
    this.imChatItemContent = imChatItemContent;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiDisplayNameTv = jmuiDisplayNameTv;
    this.jmuiMsgContent = jmuiMsgContent;
    this.jmuiReadStatusIv = jmuiReadStatusIv;
    this.jmuiVoiceFl = jmuiVoiceFl;
    this.jmuiVoiceIv = jmuiVoiceIv;
    this.jmuiVoiceLengthTv = jmuiVoiceLengthTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatItemReceiveVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout is inflated without layout params derived from a parent and
    // stays detached; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatItemReceiveVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, while the parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.im_chat_item_receive_voice, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemReceiveVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported.
    String missingId;
    // The labeled block lets a failed lookup skip the constructor call and reach the throw below,
    // with missingId still naming the field that was not found.
    missingId: {
      missingId = "imChatItemBg";
      RelativeLayout imChatItemBg = rootView.findViewById(R.id.im_chat_item_bg);
      // findViewById gives null when no view in the tree has that id; the checks run in field
      // order, so only the first absent view is reported even if several are missing.
      if (imChatItemBg == null) {
        break missingId;
      }

      missingId = "imChatItemCheck";
      ImageView imChatItemCheck = rootView.findViewById(R.id.im_chat_item_check);
      if (imChatItemCheck == null) {
        break missingId;
      }

      missingId = "imChatItemCheckArea";
      View imChatItemCheckArea = rootView.findViewById(R.id.im_chat_item_check_area);
      if (imChatItemCheckArea == null) {
        break missingId;
      }

      missingId = "imChatItemContent";
      LinearLayout imChatItemContent = rootView.findViewById(R.id.im_chat_item_content);
      if (imChatItemContent == null) {
        break missingId;
      }

      missingId = "jmuiAvatarIv";
      CircleImageView jmuiAvatarIv = rootView.findViewById(R.id.jmui_avatar_iv);
      if (jmuiAvatarIv == null) {
        break missingId;
      }

      missingId = "jmuiDisplayNameTv";
      TextView jmuiDisplayNameTv = rootView.findViewById(R.id.jmui_display_name_tv);
      if (jmuiDisplayNameTv == null) {
        break missingId;
      }

      missingId = "jmuiMsgContent";
      TextView jmuiMsgContent = rootView.findViewById(R.id.jmui_msg_content);
      if (jmuiMsgContent == null) {
        break missingId;
      }

      missingId = "jmuiReadStatusIv";
      ImageView jmuiReadStatusIv = rootView.findViewById(R.id.jmui_read_status_iv);
      if (jmuiReadStatusIv == null) {
        break missingId;
      }

      missingId = "jmuiVoiceFl";
      FrameLayout jmuiVoiceFl = rootView.findViewById(R.id.jmui_voice_fl);
      if (jmuiVoiceFl == null) {
        break missingId;
      }

      missingId = "jmuiVoiceIv";
      ImageView jmuiVoiceIv = rootView.findViewById(R.id.jmui_voice_iv);
      if (jmuiVoiceIv == null) {
        break missingId;
      }

      missingId = "jmuiVoiceLengthTv";
      TextView jmuiVoiceLengthTv = rootView.findViewById(R.id.jmui_voice_length_tv);
      if (jmuiVoiceLengthTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups have returned a view.
      return new ImChatItemReceiveVoiceBinding((ConstraintLayout) rootView, imChatItemBg,
          imChatItemCheck, imChatItemCheckArea, imChatItemContent, jmuiAvatarIv, jmuiDisplayNameTv,
          jmuiMsgContent, jmuiReadStatusIv, jmuiVoiceFl, jmuiVoiceIv, jmuiVoiceLengthTv);
    }
    // For example, if im_chat_item_check is absent the block exits with missingId set to
    // "imChatItemCheck", so the message ends in that camelCase field name rather than the resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
