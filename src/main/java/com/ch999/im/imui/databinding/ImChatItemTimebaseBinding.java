/*
 * Binds the two views of the im_chat_item_timebase layout, imChatItemBg and imTimeBase, to final
 * fields under a LinearLayout root. The inflate overloads inflate the layout and pass the root to
 * bind. bind builds the binding only when both lookups succeed, and throws a NullPointerException
 * naming the first missing field otherwise.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;

public final class ImChatItemTimebaseBinding implements ViewBinding {
  /**
   * Unlike the chat bubble bindings, this root is a LinearLayout, and getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout imChatItemBg;

  @NonNull
  public final TextView imTimeBase;

  private ImChatItemTimebaseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout imChatItemBg, @NonNull TextView imTimeBase) {
    this.rootView = rootView;
    this.imChatItemBg = imChatItemBg;
    this.imTimeBase = imTimeBase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatItemTimebaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatItemTimebaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the parent only for layout params; attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_chat_item_timebase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemTimebaseBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // The background is checked first, so if both views are missing the message names
      // imChatItemBg.
      id = R.id.im_chat_item_bg;
      RelativeLayout imChatItemBg = rootView.findViewById(id);
      if (imChatItemBg == null) {
        missingId = "imChatItemBg";
        break missingId;
      }

      id = R.id.im_time_base;
      TextView imTimeBase = rootView.findViewById(id);
      if (imTimeBase == null) {
        missingId = "imTimeBase";
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException for a root of any other type.
      return new ImChatItemTimebaseBinding((LinearLayout) rootView, imChatItemBg, imTimeBase);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
