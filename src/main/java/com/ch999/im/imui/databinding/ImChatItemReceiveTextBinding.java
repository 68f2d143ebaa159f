/*
 * Binds the layout im_chat_item_receive_text to typed, non-null references for its seven child
 * views and its ConstraintLayout root. inflate creates the view tree and passes it to bind. bind
 * finds each child by ID in turn and then calls the private constructor. The first child that
 * cannot be found stops the process with a NullPointerException carrying that field's name, so a
 * partially filled binding never exists.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ImChatItemReceiveTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout imChatItemBg;

  @NonNull
  public final ImageView imChatItemCheck;

  /**
   * A plain View type, so the layout is free to use any widget for this ID.
   */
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

  /**
   * Only bind calls this, after every view has passed its null check; fields are final and set
   * once.
   */
  private ImChatItemReceiveTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout imChatItemBg, @NonNull ImageView imChatItemCheck,
      @NonNull View imChatItemCheckArea, @NonNull LinearLayout imChatItemContent,
      @NonNull CircleImageView jmuiAvatarIv, @NonNull TextView jmuiDisplayNameTv,
      @NonNull TextView jmuiMsgContent) {
    this.rootView = rootView;
    this.imChatItemBg = imChatItemBg;
    this.imChatItemCheck = imChatItemCheck;
    this.imChatItemCheckArea = imChatItemCheckArea;
    this.imChatItemContent = imChatItemContent;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiDisplayNameTv = jmuiDisplayNameTv;
    this.jmuiMsgContent = jmuiMsgContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the view bind was called with.
    return rootView;
  }

  @NonNull
  public static ImChatItemReceiveTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from its layout_ attributes at
    // inflation time and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatItemReceiveTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the item root; a non-null parent is still used
    // for layout parameters, and attaching happens separately.
    View root = inflater.inflate(R.layout.im_chat_item_receive_text, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemReceiveTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first missing view.
    int id;
    // Field name used in the error message; id only tracks the current lookup.
    String missingId;
    // A missing view breaks out of this labelled block past the return. For example, if everything
    // up to jmui_display_name_tv is found but jmui_msg_content is not, missingId becomes
    // jmuiMsgContent.
    missingId: {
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

      id = R.id.jmui_display_name_tv;
      TextView jmuiDisplayNameTv = rootView.findViewById(id);
      if (jmuiDisplayNameTv == null) {
        missingId = "jmuiDisplayNameTv";
        break missingId;
      }

      id = R.id.jmui_msg_content;
      TextView jmuiMsgContent = rootView.findViewById(id);
      if (jmuiMsgContent == null) {
        missingId = "jmuiMsgContent";
        break missingId;
      }

      // ClassCastException results if the bound view is not a ConstraintLayout, even when all
      // seven children were found.
      return new ImChatItemReceiveTextBinding((ConstraintLayout) rootView, imChatItemBg,
          imChatItemCheck, imChatItemCheckArea, imChatItemContent, jmuiAvatarIv, jmuiDisplayNameTv,
          jmuiMsgContent);
    }
    // Only reachable through a break, so missingId is never unset here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
