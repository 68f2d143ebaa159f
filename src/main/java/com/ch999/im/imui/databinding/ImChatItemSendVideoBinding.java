/*
 * Binds the views of the im_chat_item_send_video layout to typed final fields, so callers reach
 * them without their own lookups. Both inflate overloads inflate that layout and pass the root to
 * bind. bind looks up eleven views by ID beneath the root and hands them, with the root, to the
 * private constructor. Because bind stops at the first lookup that returns null, any instance
 * holds every view. A layout that lacks one fails with a NullPointerException instead, and the
 * root itself must be a ConstraintLayout.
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
import com.gcssloop.widget.RCImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImChatItemSendVideoBinding implements ViewBinding {
  /**
   * The outermost view of the inflated layout, exposed only through getRoot; every other field is
   * a view found somewhere beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout imChatItemBg;

  @NonNull
  public final ImageView imChatItemCheck;

  /**
   * Held as a plain View, so bind accepts a view of any type under im_chat_item_check_area.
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
  public final FrameLayout jmuiMsgFl;

  @NonNull
  public final ImageView jmuiSendingIv;

  @NonNull
  public final RCImageView jmuiVideoIv;

  @NonNull
  public final TextView jmuiVideoTvDuration;

  @NonNull
  public final TextView textReceipt;

  /**
   * Private, so bind is the only way to get an instance, and the non-null annotations hold for
   * every field it sets.
   */
  private ImChatItemSendVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout imChatItemBg, @NonNull ImageView imChatItemCheck,
      @NonNull View imChatItemCheckArea, @NonNull LinearLayout imChatItemContent,
      @NonNull CircleImageView jmuiAvatarIv, @NonNull ImageButton jmuiFailResendIb,
      @NonNull FrameLayout jmuiMsgFl, @NonNull ImageView jmuiSendingIv,
      @NonNull RCImageView jmuiVideoIv, @NonNull TextView jmuiVideoTvDuration,
      @NonNull TextView textReceipt) {
    this.rootView = rootView;
    this.imChatItemBg = imChatItemBg;
    this.imChatItemCheck = imChatItemCheck;
    this.imChatItemCheckArea = imChatItemCheckArea;
    this.imChatItemContent = imChatItemContent;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiFailResendIb = jmuiFailResendIb;
    this.jmuiMsgFl = jmuiMsgFl;
    this.jmuiSendingIv = jmuiSendingIv;
    this.jmuiVideoIv = jmuiVideoIv;
    this.jmuiVideoTvDuration = jmuiVideoTvDuration;
    this.textReceipt = textReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatItemSendVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatItemSendVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params for that parent without
    // attaching. Attaching is done explicitly below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.im_chat_item_send_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemSendVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    // The labeled block lets a failed lookup jump straight to the throw with missingId set. The
    // normal path returns from inside the block, so the throw is reached only after a break.
    String missingId;
    missingId: {
      // Lookups run in field order, and the first null ends the search. If both jmuiAvatarIv and
      // textReceipt are absent, only jmuiAvatarIv is reported.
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

      id = R.id.jmui_msg_fl;
      FrameLayout jmuiMsgFl = rootView.findViewById(id);
      if (jmuiMsgFl == null) {
        missingId = "jmuiMsgFl";
        break missingId;
      }

      id = R.id.jmui_sending_iv;
      ImageView jmuiSendingIv = rootView.findViewById(id);
      if (jmuiSendingIv == null) {
        missingId = "jmuiSendingIv";
        break missingId;
      }

      id = R.id.jmui_video_iv;
      // Each findViewById result is cast to the declared type of its local. A view of another type
      // under this ID throws ClassCastException rather than breaking out.
      RCImageView jmuiVideoIv = rootView.findViewById(id);
      if (jmuiVideoIv == null) {
        missingId = "jmuiVideoIv";
        break missingId;
      }

      id = R.id.jmui_video_tvDuration;
      TextView jmuiVideoTvDuration = rootView.findViewById(id);
      if (jmuiVideoTvDuration == null) {
        missingId = "jmuiVideoTvDuration";
        break missingId;
      }

      id = R.id.text_receipt;
      TextView textReceipt = rootView.findViewById(id);
      if (textReceipt == null) {
        missingId = "textReceipt";
        break missingId;
      }

      // The cast means a root that is not a ConstraintLayout throws ClassCastException, even when
      // every child was found.
      return new ImChatItemSendVideoBinding((ConstraintLayout) rootView, imChatItemBg,
          imChatItemCheck, imChatItemCheckArea, imChatItemContent, jmuiAvatarIv, jmuiFailResendIb,
          jmuiMsgFl, jmuiSendingIv, jmuiVideoIv, jmuiVideoTvDuration, textReceipt);
    }
    // missingId holds the field name, not the resource name, so a missing background yields
    // "Missing required view with ID: imChatItemBg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
