/*
 * Wraps the emoticon page layout: two RecyclerViews with their text views and a RelativeLayout,
 * under a ConstraintLayout root. Calls flow from inflate to bind, which looks up five views in
 * declaration order. The first one not found aborts construction with a NullPointerException
 * naming its field, so a binding exists only when every view was found.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;

public final class ItemEmoticonpageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView gvEmotion;

  @NonNull
  public final RecyclerView gvEmotionUsed;

  @NonNull
  public final RelativeLayout rlDel;

  @NonNull
  public final TextView tvEmotion;

  @NonNull
  public final TextView tvEmotionUsed;

  private ItemEmoticonpageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView gvEmotion, @NonNull RecyclerView gvEmotionUsed,
      @NonNull RelativeLayout rlDel, @NonNull TextView tvEmotion,
      @NonNull TextView tvEmotionUsed) {
    this.rootView = rootView;
    this.gvEmotion = gvEmotion;
    this.gvEmotionUsed = gvEmotionUsed;
    this.rlDel = rlDel;
    this.tvEmotion = tvEmotion;
    this.tvEmotionUsed = tvEmotionUsed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmoticonpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmoticonpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from the parent
    // without adding the view. Attaching follows as a separate step.
    View root = inflater.inflate(R.layout.item_emoticonpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmoticonpageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // missingId is reassigned before each lookup, so after a break it names the failing view. With
    // gv_emotion and gv_emotion_used present but rl_del absent, the exception reads "Missing
    // required view with ID: rlDel".
    missingId: {
      missingId = "gvEmotion";
      RecyclerView gvEmotion = rootView.findViewById(R.id.gv_emotion);
      if (gvEmotion == null) {
        break missingId;
      }

      missingId = "gvEmotionUsed";
      RecyclerView gvEmotionUsed = rootView.findViewById(R.id.gv_emotion_used);
      if (gvEmotionUsed == null) {
        break missingId;
      }

      missingId = "rlDel";
      RelativeLayout rlDel = rootView.findViewById(R.id.rl_del);
      if (rlDel == null) {
        break missingId;
      }

      missingId = "tvEmotion";
      TextView tvEmotion = rootView.findViewById(R.id.tv_emotion);
      if (tvEmotion == null) {
        break missingId;
      }

      missingId = "tvEmotionUsed";
      TextView tvEmotionUsed = rootView.findViewById(R.id.tv_emotion_used);
      if (tvEmotionUsed == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; all five children are known
      // to be non-null here.
      return new ItemEmoticonpageBinding((ConstraintLayout) rootView, gvEmotion, gvEmotionUsed,
          rlDel, tvEmotion, tvEmotionUsed);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
