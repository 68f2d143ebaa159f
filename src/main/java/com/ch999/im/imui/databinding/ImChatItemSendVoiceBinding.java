/*
 * Binds the im_chat_item_send_voice layout's views to typed final fields, one per looked-up view.
 * Either inflate overload inflates the layout and calls bind on its root. bind finds twelve views
 * by ID under that root, stopping at the first one it cannot find, and only then constructs the
 * binding. An instance therefore always carries all twelve non-null views plus a root that must be
 * a ConstraintLayout. The binding keeps no other state and can be read from once bind returns.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public final class ImChatItemSendVoiceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out by getRoot, which callers use to
   * place the item in a list or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout imChatItemBg;

  @NonNull
  public final ImageView imChatItemCheck;

  /**
   * Typed as View rather than a widget class, so whatever view the layout puts under
   * im_chat_item_check_area is accepted.
   */
  @NonNull
  public final View imChatItemCheckArea;

  @NonNull
  public final LinearLayout imChatItemContent;

  @NonNull
  public final CircleImageView jmuiAvatarIv;

  @NonNull
  public final ImageButton jmuiFailResendIb;

  @NonNull
  public final TextView jmuiMsgContent;

  @NonNull
  public final ImageView jmuiSendingIv;

  @NonNull
  public final FrameLayout jmuiVoiceFl;

  @NonNull
  public final ImageView jmuiVoiceIv;

  @NonNull
  public final TextView jmuiVoiceLengthTv;

  @NonNull
  public final TextView textReceipt;

  private ImChatItemSendVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout imChatItemBg, @NonNull ImageView imChatItemCheck,
      @NonNull View imChatItemCheckArea, @NonNull LinearLayout imChatItemContent,
      @NonNull CircleImageView jmuiAvatarIv, @NonNull ImageButton jmuiFailResendIb,
      @NonNull TextView jmuiMsgContent, @NonNull ImageView jmuiSendingIv,
      @NonNull FrameLayout jmuiVoiceFl, @NonNull ImageView jmuiVoiceIv,
      @NonNull TextView jmuiVoiceLengthTv, @NonNull TextView textReceipt) {
    this.rootView = rootView;
    this.imChatItemBg = imChatItemBg;
    this.imChatItemCheck = imChatItemCheck;
    this.imChatItemCheckArea = imChatItemCheckArea;
    this.imChatItemContent = imChatItemContent;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiFailResendIb = jmuiFailResendIb;
    this.jmuiMsgContent = jmuiMsgContent;
    this.jmuiSendingIv = jmuiSendingIv;
    this.jmuiVoiceFl = jmuiVoiceFl;
    this.jmuiVoiceIv = jmuiVoiceIv;
    this.jmuiVoiceLengthTv = jmuiVoiceLengthTv;
    this.textReceipt = textReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatItemSendVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the root detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatItemSendVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate matching layout params. The explicit
    // addView that follows does the attaching and needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.im_chat_item_send_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemSendVoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    // Set only on the failure path, just before a break, so it is always assigned when the throw
    // after the block reads it.
    String missingId;
    missingId: {
      // Order matters for error reporting: with both imChatItemCheck and jmuiVoiceIv missing, the
      // exception names imChatItemCheck, the earlier lookup.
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

      id = R.id.jmui_avatar_iv;
      CircleImageView jmuiAvatarIv = rootView.findViewById(id);
      if (jmuiAvatarIv == null) {
        missingId = "jmuiAvatarIv";
        break missingId;
      }

      id = R.id.jmui_fail_resend_ib;
      ImageButton jmuiFailResendIb = rootView.findViewById(id);
      if (jmuiFailResendIb == null) {
        missingId = "jmuiFailResendIb";
        break missingId;
      }

      id = R.id.jmui_msg_content;
      // findViewById searches the whole subtree under rootView, so this TextView may sit at any
      // depth. A non-TextView under jmui_msg_content would throw ClassCastException here.
      TextView jmuiMsgContent = rootView.findViewById(id);
      if (jmuiMsgContent == null) {
        missingId = "jmuiMsgContent";
        break missingId;
      }

      id = R.id.jmui_sending_iv;
      ImageView jmuiSendingIv = rootView.findViewById(id);
      if (jmuiSendingIv == null) {
        missingId = "jmuiSendingIv";
        break missingId;
      }

      id = R.id.jmui_voice_fl;
      FrameLayout jmuiVoiceFl = rootView.findViewById(id);
      if (jmuiVoiceFl == null) {
        missingId = "jmuiVoiceFl";
        break missingId;
      }

      id = R.id.jmui_voice_iv;
      ImageView jmuiVoiceIv = rootView.findViewById(id);
      if (jmuiVoiceIv == null) {
        missingId = "jmuiVoiceIv";
        break missingId;
      }

      id = R.id.jmui_voice_length_tv;
      TextView jmuiVoiceLengthTv = rootView.findViewById(id);
      if (jmuiVoiceLengthTv == null) {
        missingId = "jmuiVoiceLengthTv";
        break missingId;
      }

      id = R.id.text_receipt;
      TextView textReceipt = rootView.findViewById(id);
      if (textReceipt == null) {
        missingId = "textReceipt";
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast still throws ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ImChatItemSendVoiceBinding((ConstraintLayout) rootView, imChatItemBg,
          imChatItemCheck, imChatItemCheckArea, imChatItemContent, jmuiAvatarIv, jmuiFailResendIb,
          jmuiMsgContent, jmuiSendingIv, jmuiVoiceFl, jmuiVoiceIv, jmuiVoiceLengthTv, textReceipt);
    }
    // Only reached via break; the message ends with the field name, for example "Missing required
    // view with ID: jmuiVoiceFl".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
