/*
 * Holds typed references to the ten child views of the im_chat_item_receive_chat_record layout,
 * together with its ConstraintLayout root. The inflate overloads only create the view tree and
 * hand it to bind. bind checks each child ID in order and throws on the first one missing.
 * Otherwise it passes all ten to the private constructor, so the public fields are never null once
 * an instance exists.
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

public final class ImChatItemReceiveChatRecordBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as the ViewBinding contract requires. It is the same
   * object passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout imChatItemBg;

  @NonNull
  public final ImageView imChatItemCheck;

  /**
   * Typed as a plain View, so any view class with this ID passes the check. Only View methods are
   * available without a cast.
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
  public final FrameLayout jmuiLayoutChatRecord;

  @NonNull
  public final TextView line;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null.
   */
  private ImChatItemReceiveChatRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout imChatItemBg, @NonNull ImageView imChatItemCheck,
      @NonNull View imChatItemCheckArea, @NonNull LinearLayout imChatItemContent,
      @NonNull CircleImageView jmuiAvatarIv, @NonNull TextView jmuiDisplayNameTv,
      @NonNull FrameLayout jmuiLayoutChatRecord, @NonNull TextView line,
      @NonNull LinearLayout llRecord, @NonNull TextView title) {
    this.rootView = rootView;
    this.imChatItemBg = imChatItemBg;
    this.imChatItemCheck = imChatItemCheck;
    this.imChatItemCheckArea = imChatItemCheckArea;
    this.imChatItemContent = imChatItemContent;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiDisplayNameTv = jmuiDisplayNameTv;
    this.jmuiLayoutChatRecord = jmuiLayoutChatRecord;
    this.line = line;
    this.llRecord = llRecord;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatItemReceiveChatRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated row has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatItemReceiveChatRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given. The parent then only shapes the
    // layout params, and the row is attached by hand below. This keeps root as the row itself
    // rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.im_chat_item_receive_chat_record, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemReceiveChatRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    // Lookups go in field order, from im_chat_item_bg to title, and stop at the first miss. For
    // example, if ll_record and title are both absent, the error names only "llRecord", because
    // title is never reached.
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

      id = R.id.jmui_layout_chat_record;
      FrameLayout jmuiLayoutChatRecord = rootView.findViewById(id);
      if (jmuiLayoutChatRecord == null) {
        missingId = "jmuiLayoutChatRecord";
        break missingId;
      }

      id = R.id.line;
      // findViewById searches rootView and its descendants, so this matches wherever the ID sits
      // in the tree.
      TextView line = rootView.findViewById(id);
      if (line == null) {
        missingId = "line";
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        missingId = "llRecord";
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        missingId = "title";
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ImChatItemReceiveChatRecordBinding((ConstraintLayout) rootView, imChatItemBg,
          imChatItemCheck, imChatItemCheckArea, imChatItemContent, jmuiAvatarIv, jmuiDisplayNameTv,
          jmuiLayoutChatRecord, line, llRecord, title);
    }
    // Reached only through a break, so missingId always names the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
