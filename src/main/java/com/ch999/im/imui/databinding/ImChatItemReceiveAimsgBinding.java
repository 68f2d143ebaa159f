/*
 * Holds typed references to the views of the im_chat_item_receive_aimsg layout, so callers do not
 * repeat findViewById lookups. Both inflate overloads end in bind. bind looks up six child views
 * by ID and throws if any is absent. When all six are found, it builds an instance whose fields
 * are all non-null, and getRoot returns the layout's top LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImChatItemReceiveAimsgBinding implements ViewBinding {
  /**
   * Private, because the ViewBinding contract exposes it through getRoot. Only bind sets it, by
   * casting the view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout imChatItemBg;

  @NonNull
  public final CircleImageView jmuiAvatarIv;

  @NonNull
  public final TextView jmuiDisplayNameTv;

  @NonNull
  public final TextView jmuiMsgContent;

  @NonNull
  public final ImageView jmuiMsgContentAiimg;

  @NonNull
  public final TextView jmuiMsgContentAiitem;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private ImChatItemReceiveAimsgBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imChatItemBg, @NonNull CircleImageView jmuiAvatarIv,
      @NonNull TextView jmuiDisplayNameTv, @NonNull TextView jmuiMsgContent,
      @NonNull ImageView jmuiMsgContentAiimg, @NonNull TextView jmuiMsgContentAiitem) {
    this.rootView = rootView;
    this.imChatItemBg = imChatItemBg;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiDisplayNameTv = jmuiDisplayNameTv;
    this.jmuiMsgContent = jmuiMsgContent;
    this.jmuiMsgContentAiimg = jmuiMsgContentAiimg;
    this.jmuiMsgContentAiitem = jmuiMsgContentAiitem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatItemReceiveAimsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the row gets no layout params from a parent.
    // Callers that need parent-based params should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatItemReceiveAimsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent then only supplies layout
    // params, and attaching by hand keeps root as the inflated row rather than the parent that
    // inflate returns when it attaches. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.im_chat_item_receive_aimsg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemReceiveAimsgBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    // Lookups run in field order and stop at the first miss, so the message names only that view.
    // For example, with jmui_display_name_tv absent, the error reads "Missing required view with
    // ID: jmuiDisplayNameTv", and the last three views are never looked up.
    missingId: {
      id = R.id.im_chat_item_bg;
      RelativeLayout imChatItemBg = rootView.findViewById(id);
      if (imChatItemBg == null) {
        missingId = "imChatItemBg";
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

      id = R.id.jmui_msg_content_aiimg;
      ImageView jmuiMsgContentAiimg = rootView.findViewById(id);
      if (jmuiMsgContentAiimg == null) {
        missingId = "jmuiMsgContentAiimg";
        break missingId;
      }

      id = R.id.jmui_msg_content_aiitem;
      TextView jmuiMsgContentAiitem = rootView.findViewById(id);
      if (jmuiMsgContentAiitem == null) {
        missingId = "jmuiMsgContentAiitem";
        break missingId;
      }

      // The cast assumes the top view is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ImChatItemReceiveAimsgBinding((LinearLayout) rootView, imChatItemBg, jmuiAvatarIv,
          jmuiDisplayNameTv, jmuiMsgContent, jmuiMsgContentAiimg, jmuiMsgContentAiitem);
    }
    // Reached only through a break, so missingId has always been set by the time this runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
