/*
 * Holds typed references to the nine child views of the im_chat_item_receive_image layout and its
 * ConstraintLayout root. Both inflate overloads hand the inflated tree to bind. bind finds each
 * child by ID in a fixed order and throws NullPointerException naming the first one missing. When
 * all are present, it builds the instance through the private constructor, so every public field
 * is non-null.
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

public final class ImChatItemReceiveImageBinding implements ViewBinding {
  /**
   * Private and returned by getRoot. bind sets it by casting the given view to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final RelativeLayout imChatItemBg;

  @NonNull
  public final ImageView imChatItemCheck;

  /**
   * Typed as a plain View, so any view class with this ID satisfies bind. Only View methods are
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
  public final ImageButton jmuiFailResendIb;

  /**
   * An RCImageView from the com.gcssloop.widget package, so the view with this ID in the layout
   * must be of that class.
   */
  @NonNull
  public final RCImageView jmuiPictureIv;

  /**
   * Private, so the only path to an instance is bind, which has already checked all nine views for
   * null.
   */
  private ImChatItemReceiveImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flImage, @NonNull RelativeLayout imChatItemBg,
      @NonNull ImageView imChatItemCheck, @NonNull View imChatItemCheckArea,
      @NonNull LinearLayout imChatItemContent, @NonNull CircleImageView jmuiAvatarIv,
      @NonNull TextView jmuiDisplayNameTv, @NonNull ImageButton jmuiFailResendIb,
      @NonNull RCImageView jmuiPictureIv) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.imChatItemBg = imChatItemBg;
    this.imChatItemCheck = imChatItemCheck;
    this.imChatItemCheckArea = imChatItemCheckArea;
    this.imChatItemContent = imChatItemContent;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiDisplayNameTv = jmuiDisplayNameTv;
    this.jmuiFailResendIb = jmuiFailResendIb;
    this.jmuiPictureIv = jmuiPictureIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImChatItemReceiveImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the row inflates without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatItemReceiveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but attach false. The parent then only supplies layout params, and
    // attaching by hand keeps root as the row itself. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.im_chat_item_receive_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemReceiveImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its field name for the error message.
    int id;
    String missingId;
    // Checks run from fl_image to jmui_picture_iv and stop at the first view not found. For
    // example, if jmui_fail_resend_ib is missing, the error names "jmuiFailResendIb", and
    // jmui_picture_iv is never looked up.
    missingId: {
      id = R.id.fl_image;
      FrameLayout flImage = rootView.findViewById(id);
      if (flImage == null) {
        missingId = "flImage";
        break missingId;
      }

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

      id = R.id.jmui_fail_resend_ib;
      ImageButton jmuiFailResendIb = rootView.findViewById(id);
      if (jmuiFailResendIb == null) {
        missingId = "jmuiFailResendIb";
        break missingId;
      }

      id = R.id.jmui_picture_iv;
      RCImageView jmuiPictureIv = rootView.findViewById(id);
      if (jmuiPictureIv == null) {
        missingId = "jmuiPictureIv";
        break missingId;
      }

      // The cast assumes the top view is a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new ImChatItemReceiveImageBinding((ConstraintLayout) rootView, flImage, imChatItemBg,
          imChatItemCheck, imChatItemCheckArea, imChatItemContent, jmuiAvatarIv, jmuiDisplayNameTv,
          jmuiFailResendIb, jmuiPictureIv);
    }
    // Reached only through a break, so missingId is always set before this runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
