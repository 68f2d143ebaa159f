/*
 * Holds typed references to the two child views of the im_chat_item_receive_notice layout and its
 * LinearLayout root. Both inflate overloads end in bind, which looks up the avatar and the content
 * view by ID and throws NullPointerException naming the first one missing. When both are found,
 * the private constructor builds an instance whose fields are non-null.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;
import com.ch999.im.imui.view.IMTextImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ImChatItemReceiveNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView jmuiAvatarIv;

  /**
   * Typed as IMTextImageView, so the view with this ID in the layout must be of that class.
   */
  @NonNull
  public final IMTextImageView jmuiMsgContent;

  /**
   * Private, so instances come only from bind after both lookups have returned non-null.
   */
  private ImChatItemReceiveNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView jmuiAvatarIv, @NonNull IMTextImageView jmuiMsgContent) {
    this.rootView = rootView;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiMsgContent = jmuiMsgContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatItemReceiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatItemReceiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the parent only supplies layout
    // params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.im_chat_item_receive_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemReceiveNoticeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    // If jmui_avatar_iv is missing, the error names "jmuiAvatarIv", and jmui_msg_content is never
    // looked up.
    missingId: {
      id = R.id.jmui_avatar_iv;
      CircleImageView jmuiAvatarIv = rootView.findViewById(id);
      if (jmuiAvatarIv == null) {
        missingId = "jmuiAvatarIv";
        break missingId;
      }

      id = R.id.jmui_msg_content;
      IMTextImageView jmuiMsgContent = rootView.findViewById(id);
      if (jmuiMsgContent == null) {
        missingId = "jmuiMsgContent";
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ImChatItemReceiveNoticeBinding((LinearLayout) rootView, jmuiAvatarIv,
          jmuiMsgContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
