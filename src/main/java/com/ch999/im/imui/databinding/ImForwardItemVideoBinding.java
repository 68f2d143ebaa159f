/*
 * Binds the im_forward_item_video layout: a FrameLayout, an RCImageView from the gcssloop widget
 * library and a TextView, under a ConstraintLayout root. Callers get an instance from inflate or
 * bind. bind resolves the three IDs in declaration order and either returns a fully populated
 * binding or throws on the first gap. Fields are final and public, so callers use the views
 * directly.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;
import com.gcssloop.widget.RCImageView;

public final class ImForwardItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout jmuiMsgFl;

  @NonNull
  public final RCImageView jmuiVideoIv;

  /**
   * TextView found under jmui_video_tvDuration; the resource name mixes cases, and the lookup must
   * match it exactly.
   */
  @NonNull
  public final TextView jmuiVideoTvDuration;

  private ImForwardItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout jmuiMsgFl, @NonNull RCImageView jmuiVideoIv,
      @NonNull TextView jmuiVideoTvDuration) {
    this.rootView = rootView;
    this.jmuiMsgFl = jmuiMsgFl;
    this.jmuiVideoIv = jmuiVideoIv;
    this.jmuiVideoTvDuration = jmuiVideoTvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImForwardItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImForwardItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view by hand when asked, so layout params come from
    // parent while the add stays under this method's control.
    View root = inflater.inflate(R.layout.im_forward_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImForwardItemVideoBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    // The three checks run in field order. If jmui_msg_fl is missing, the block exits at once with
    // "jmuiMsgFl", and the other two IDs are never looked up.
    missingId: {
      missingId = "jmuiMsgFl";
      FrameLayout jmuiMsgFl = rootView.findViewById(R.id.jmui_msg_fl);
      if (jmuiMsgFl == null) {
        break missingId;
      }

      missingId = "jmuiVideoIv";
      // findViewById is generic, so a view under jmui_video_iv that is not an RCImageView fails
      // with ClassCastException at this assignment, before the null check.
      RCImageView jmuiVideoIv = rootView.findViewById(R.id.jmui_video_iv);
      if (jmuiVideoIv == null) {
        break missingId;
      }

      missingId = "jmuiVideoTvDuration";
      TextView jmuiVideoTvDuration = rootView.findViewById(R.id.jmui_video_tvDuration);
      if (jmuiVideoTvDuration == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ImForwardItemVideoBinding((ConstraintLayout) rootView, jmuiMsgFl, jmuiVideoIv,
          jmuiVideoTvDuration);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
