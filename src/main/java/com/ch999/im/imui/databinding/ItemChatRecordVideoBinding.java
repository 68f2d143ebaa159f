/*
 * Wraps the item_chat_record_video layout in typed references to its root LinearLayout and six
 * child views: a FrameLayout, an avatar, an RCImageView and three TextViews. Either inflate
 * overload inflates the resource and passes the tree to bind. bind resolves every child by ID in
 * order and throws a NullPointerException naming the first one it cannot find. A binding therefore
 * exists only when the whole layout matched. Fields are final and set once, so each binding stays
 * tied to one inflated row.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;
import com.gcssloop.widget.RCImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemChatRecordVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final CircleImageView jmuiAvatarIv;

  @NonNull
  public final TextView jmuiDisplayNameTv;

  @NonNull
  public final RCImageView jmuiVideoIv;

  @NonNull
  public final TextView jmuiVideoTvDuration;

  @NonNull
  public final TextView msgItemDate;

  /**
   * Stores the already-checked views as given; no lookup or validation happens here.
   */
  private ItemChatRecordVideoBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flImage,
      @NonNull CircleImageView jmuiAvatarIv, @NonNull TextView jmuiDisplayNameTv,
      @NonNull RCImageView jmuiVideoIv, @NonNull TextView jmuiVideoTvDuration,
      @NonNull TextView msgItemDate) {
    this.rootView = rootView;
    this.flImage = flImage;
    this.jmuiAvatarIv = jmuiAvatarIv;
    this.jmuiDisplayNameTv = jmuiDisplayNameTv;
    this.jmuiVideoIv = jmuiVideoIv;
    this.jmuiVideoTvDuration = jmuiVideoTvDuration;
    this.msgItemDate = msgItemDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root exactly as passed to bind, typed as LinearLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemChatRecordVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRecordVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root parent-matched layout parameters.
    // addView then attaches it only when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_chat_record_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRecordVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported.
    String missingId;
    // The labeled block collects every failed lookup into the single throw below, carrying the
    // last name stored in missingId.
    missingId: {
      missingId = "flImage";
      FrameLayout flImage = (FrameLayout) rootView.findViewById(R.id.fl_image);
      if (flImage == null) {
        break missingId;
      }

      missingId = "jmuiAvatarIv";
      CircleImageView jmuiAvatarIv = (CircleImageView) rootView.findViewById(R.id.jmui_avatar_iv);
      if (jmuiAvatarIv == null) {
        break missingId;
      }

      missingId = "jmuiDisplayNameTv";
      TextView jmuiDisplayNameTv = (TextView) rootView.findViewById(R.id.jmui_display_name_tv);
      if (jmuiDisplayNameTv == null) {
        break missingId;
      }

      missingId = "jmuiVideoIv";
      // The cast assumes jmui_video_iv is an RCImageView; any other view type under this ID raises
      // ClassCastException rather than the missing-view error.
      RCImageView jmuiVideoIv = (RCImageView) rootView.findViewById(R.id.jmui_video_iv);
      if (jmuiVideoIv == null) {
        break missingId;
      }

      missingId = "jmuiVideoTvDuration";
      // The resource ID keeps mixed case (jmui_video_tvDuration) while the field is
      // jmuiVideoTvDuration; the reported name is the field's.
      TextView jmuiVideoTvDuration = (TextView) rootView.findViewById(R.id.jmui_video_tvDuration);
      if (jmuiVideoTvDuration == null) {
        break missingId;
      }

      missingId = "msgItemDate";
      TextView msgItemDate = (TextView) rootView.findViewById(R.id.msg_item_date);
      if (msgItemDate == null) {
        break missingId;
      }

      // Built only when all six views were found; the root must itself be a LinearLayout for this
      // cast to succeed.
      return new ItemChatRecordVideoBinding((LinearLayout) rootView, flImage, jmuiAvatarIv,
          jmuiDisplayNameTv, jmuiVideoIv, jmuiVideoTvDuration, msgItemDate);
    }
    // If fl_image resolves but jmui_video_iv does not, the error names "jmuiVideoIv", and later
    // views are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
