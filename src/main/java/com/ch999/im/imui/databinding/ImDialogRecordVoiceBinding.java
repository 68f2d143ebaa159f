/*
 * Binds the views of the im_dialog_record_voice layout to typed final fields. Each inflate
 * overload inflates that layout and calls bind on the result. bind looks up eleven views by ID in
 * a fixed order and throws a NullPointerException naming the first one absent. Only when all are
 * found does it build the binding, so every field of an instance is non-null and the root is a
 * ConstraintLayout.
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
import com.cpiz.android.bubbleview.BubbleTextView;

import me.xfans.lib.voicewaveview.VoiceWaveView;

public final class ImDialogRecordVoiceBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot; the eleven public fields are descendants found
   * under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bubble;

  /**
   * Typed as BubbleTextView, so the view under bubbleTv must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final BubbleTextView bubbleTv;

  @NonNull
  public final TextView imRecordVoiceTvHint1;

  @NonNull
  public final TextView imRecordVoiceTvHint2;

  /**
   * Bound as a TextView, so the view under iv_bottom_bg must be a TextView or subclass, else the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView ivBottomBg;

  @NonNull
  public final ImageView ivBottomIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView timeDown;

  /**
   * A LinearLayout container rather than a single widget; callers get the group itself, not its
   * children.
   */
  @NonNull
  public final LinearLayout timeShort;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final VoiceWaveView voiceWaveView;

  /**
   * Private and reached only from bind, which passes non-null views only.
   */
  private ImDialogRecordVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout bubble, @NonNull BubbleTextView bubbleTv,
      @NonNull TextView imRecordVoiceTvHint1, @NonNull TextView imRecordVoiceTvHint2,
      @NonNull TextView ivBottomBg, @NonNull ImageView ivBottomIcon, @NonNull ImageView ivClose,
      @NonNull TextView timeDown, @NonNull LinearLayout timeShort, @NonNull TextView tvClose,
      @NonNull VoiceWaveView voiceWaveView) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.bubbleTv = bubbleTv;
    this.imRecordVoiceTvHint1 = imRecordVoiceTvHint1;
    this.imRecordVoiceTvHint2 = imRecordVoiceTvHint2;
    this.ivBottomBg = ivBottomBg;
    this.ivBottomIcon = ivBottomIcon;
    this.ivClose = ivClose;
    this.timeDown = timeDown;
    this.timeShort = timeShort;
    this.tvClose = tvClose;
    this.voiceWaveView = voiceWaveView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogRecordVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root has no layout params from a container and must be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogRecordVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to shape layout params. The addView below attaches
    // it, and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.im_dialog_record_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogRecordVoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // Lookups follow field order, so with bubble and voiceWaveView both missing, the message
      // names bubble.
      id = R.id.bubble;
      RelativeLayout bubble = rootView.findViewById(id);
      if (bubble == null) {
        missingId = "bubble";
        break missingId;
      }

      id = R.id.bubbleTv;
      BubbleTextView bubbleTv = rootView.findViewById(id);
      if (bubbleTv == null) {
        missingId = "bubbleTv";
        break missingId;
      }

      id = R.id.im_record_voice_tv_hint1;
      TextView imRecordVoiceTvHint1 = rootView.findViewById(id);
      if (imRecordVoiceTvHint1 == null) {
        missingId = "imRecordVoiceTvHint1";
        break missingId;
      }

      id = R.id.im_record_voice_tv_hint2;
      TextView imRecordVoiceTvHint2 = rootView.findViewById(id);
      if (imRecordVoiceTvHint2 == null) {
        missingId = "imRecordVoiceTvHint2";
        break missingId;
      }

      id = R.id.iv_bottom_bg;
      TextView ivBottomBg = rootView.findViewById(id);
      if (ivBottomBg == null) {
        missingId = "ivBottomBg";
        break missingId;
      }

      id = R.id.iv_bottom_icon;
      ImageView ivBottomIcon = rootView.findViewById(id);
      if (ivBottomIcon == null) {
        missingId = "ivBottomIcon";
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingId;
      }

      id = R.id.time_down;
      TextView timeDown = rootView.findViewById(id);
      if (timeDown == null) {
        missingId = "timeDown";
        break missingId;
      }

      id = R.id.time_short;
      LinearLayout timeShort = rootView.findViewById(id);
      if (timeShort == null) {
        missingId = "timeShort";
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        missingId = "tvClose";
        break missingId;
      }

      id = R.id.voiceWaveView;
      // A view of a different class under this ID throws ClassCastException rather than reporting
      // a missing view.
      VoiceWaveView voiceWaveView = rootView.findViewById(id);
      if (voiceWaveView == null) {
        missingId = "voiceWaveView";
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new ImDialogRecordVoiceBinding((ConstraintLayout) rootView, bubble, bubbleTv,
          imRecordVoiceTvHint1, imRecordVoiceTvHint2, ivBottomBg, ivBottomIcon, ivClose, timeDown,
          timeShort, tvClose, voiceWaveView);
    }
    // Reached only after a break; for example, a missing close icon gives "Missing required view
    // with ID: ivClose".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
