/*
 * Wraps the inflated send-image chat item layout and keeps eleven typed references to its children
 * plus the root, each looked up once. Both inflate overloads inflate the layout and then call
 * bind, which is also the only caller of the private constructor. bind fetches every child by id
 * in a fixed order, builds the binding when all are present, and otherwise throws naming the first
 * one it could not find. The fields are final, so the binding is fixed to the tree passed to bind.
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

public final class ImChatItemSendImageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts its argument to ConstraintLayout, so any other root
   * type throws ClassCastException.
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
  public final ImageButton jmuiFailResendIb;

  @NonNull
  public final FrameLayout jmuiMsgFl;

  /**
   * An RCImageView from its own library, bound from its own id separately from the circular avatar
   * image.
   */
  @NonNull
  public final RCImageView jmuiPictureIv;

  @NonNull
  public final TextView jmuiProgressTv;

  @NonNull
  public final ImageView jmuiSendingIv;

  @NonNull
  public final TextView textReceipt;

  /**
   * Private; bind calls it only after confirming that each of the eleven child views exists, so
   * every field is non-null.
   */
  private ImChatItemSendImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout imChatItemBg, @NonNull ImageView imChatItemCheck,
      @NonNull View imChatItemCheckArea, @NonNull LinearLayout imChatItemContent,
      @NonNull CircleImageView jmuiAvatarIv, @NonNull ImageButton jmuiFailResendIb,
      @NonNull FrameLayout jmuiMsgFl, @NonNull RCImageView jmuiPictureIv,
      @NonNull TextView jmuiProgressTv, @NonNull ImageView jmuiSendingIv,
      @NonNull TextView textReceipt) {
    this.rootView = rootView;
    this.imChatItemBg = imChatItemBg;
    this.imChatItemCheck = imChatItemCheck;
    this.imChatItemCheckArea = imChatItemCheckArea;
    this.imChatItemContent = imChatItemContent;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiFailResendIb = jmuiFailResendIb;
    this.jmuiMsgFl = jmuiMsgFl;
    this.jmuiPictureIv = jmuiPictureIv;
    this.jmuiProgressTv = jmuiProgressTv;
    this.jmuiSendingIv = jmuiSendingIv;
    this.textReceipt = textReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatItemSendImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatItemSendImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the result is the layout root itself; the parent, when given,
    // still supplies layout params for it.
    View root = inflater.inflate(R.layout.im_chat_item_send_image, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemSendImageBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so that a missing view can be reported.
    String missingId;
    // A failed lookup breaks out of this block and skips the constructor; the only other way out
    // is the return, and only after every lookup succeeds.
    missingId: {
      missingId = "imChatItemBg";
      RelativeLayout imChatItemBg = rootView.findViewById(R.id.im_chat_item_bg);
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

      missingId = "jmuiFailResendIb";
      ImageButton jmuiFailResendIb = rootView.findViewById(R.id.jmui_fail_resend_ib);
      if (jmuiFailResendIb == null) {
        break missingId;
      }

      missingId = "jmuiMsgFl";
      FrameLayout jmuiMsgFl = rootView.findViewById(R.id.jmui_msg_fl);
      if (jmuiMsgFl == null) {
        break missingId;
      }

      // For example, if jmui_picture_iv is missing the seven earlier lookups succeed, missingId
      // becomes "jmuiPictureIv", and the break leads to the exception with that name.
      missingId = "jmuiPictureIv";
      RCImageView jmuiPictureIv = rootView.findViewById(R.id.jmui_picture_iv);
      if (jmuiPictureIv == null) {
        break missingId;
      }

      missingId = "jmuiProgressTv";
      TextView jmuiProgressTv = rootView.findViewById(R.id.jmui_progress_tv);
      if (jmuiProgressTv == null) {
        break missingId;
      }

      missingId = "jmuiSendingIv";
      ImageView jmuiSendingIv = rootView.findViewById(R.id.jmui_sending_iv);
      if (jmuiSendingIv == null) {
        break missingId;
      }

      missingId = "textReceipt";
      TextView textReceipt = rootView.findViewById(R.id.text_receipt);
      if (textReceipt == null) {
        break missingId;
      }

      // All eleven views passed here have been null-checked above, in the same order as the
      // constructor's parameters.
      return new ImChatItemSendImageBinding((ConstraintLayout) rootView, imChatItemBg,
          imChatItemCheck, imChatItemCheckArea, imChatItemContent, jmuiAvatarIv, jmuiFailResendIb,
          jmuiMsgFl, jmuiPictureIv, jmuiProgressTv, jmuiSendingIv, textReceipt);
    }
    // missingId is always set here, since each break comes right after an assignment; it gives the
    // camelCase field name, not the snake_case resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
