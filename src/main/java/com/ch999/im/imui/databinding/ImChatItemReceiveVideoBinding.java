/*
 * Binds the layout im_chat_item_receive_video to typed, non-null references for its ten child
 * views and its ConstraintLayout root. The view types include an ImageButton, an RCImageView and a
 * CircleImageView. inflate builds the view tree and passes it to bind. bind fetches each child by
 * ID in a fixed order, starting with fl_image, and constructs the binding only if all ten are
 * present. Otherwise it throws a NullPointerException naming the first missing field and looks up
 * nothing after it.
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

public final class ImChatItemReceiveVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final RelativeLayout imChatItemBg;

  @NonNull
  public final ImageView imChatItemCheck;

  /**
   * Typed as View, so any widget type under this ID passes the lookup.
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

  @NonNull
  public final RCImageView jmuiVideoIv;

  @NonNull
  public final TextView jmuiVideoTvDuration;

  /**
   * Private, so instances come only from bind with views that have already been null-checked; all
   * fields are final.
   */
  private ImChatItemReceiveVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flImage, @NonNull RelativeLayout imChatItemBg,
      @NonNull ImageView imChatItemCheck, @NonNull View imChatItemCheckArea,
      @NonNull LinearLayout imChatItemContent, @NonNull CircleImageView jmuiAvatarIv,
      @NonNull TextView jmuiDisplayNameTv, @NonNull ImageButton jmuiFailResendIb,
      @NonNull RCImageView jmuiVideoIv, @NonNull TextView jmuiVideoTvDuration) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.imChatItemBg = imChatItemBg;
    this.imChatItemCheck = imChatItemCheck;
    this.imChatItemCheckArea = imChatItemCheckArea;
    this.imChatItemContent = imChatItemContent;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiDisplayNameTv = jmuiDisplayNameTv;
    this.jmuiFailResendIb = jmuiFailResendIb;
    this.jmuiVideoIv = jmuiVideoIv;
    this.jmuiVideoTvDuration = jmuiVideoTvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that bind received.
    return rootView;
  }

  @NonNull
  public static ImChatItemReceiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes yield no layout parameters at inflation
    // and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatItemReceiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so that the returned view is the item root rather than
    // the parent; a given parent still provides layout parameters, and attaching is handled next.
    View root = inflater.inflate(R.layout.im_chat_item_receive_video, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatItemReceiveVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the field name of the first missing view.
    int id;
    // Name of the first missing field for the error; id holds the resource ID being searched at
    // each step.
    String missingId;
    // Breaking out of this labelled block skips the constructor and reaches the throw. For
    // example, if fl_image is absent, missingId is flImage and none of the other nine views are
    // looked up; if only jmui_video_tvDuration is absent, the first nine lookups succeed and
    // missingId is jmuiVideoTvDuration.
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

      id = R.id.jmui_video_iv;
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException even after
      // all ten lookups succeeded.
      return new ImChatItemReceiveVideoBinding((ConstraintLayout) rootView, flImage, imChatItemBg,
          imChatItemCheck, imChatItemCheckArea, imChatItemContent, jmuiAvatarIv, jmuiDisplayNameTv,
          jmuiFailResendIb, jmuiVideoIv, jmuiVideoTvDuration);
    }
    // Reached only through a break, so missingId always names a field; for example, a missing
    // resend button gives Missing required view with ID: jmuiFailResendIb.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
