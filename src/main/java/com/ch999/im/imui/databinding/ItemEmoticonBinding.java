/*
 * Wraps the emoticon item layout, holding its image view and an inner LinearLayout alongside the
 * root. inflate builds the layout detached, optionally adds it to the parent, then calls bind.
 * bind resolves each view by id in a fixed order and throws on the first one missing.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;

public final class ItemEmoticonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmoticon;

  @NonNull
  public final LinearLayout lyRoot;

  private ItemEmoticonBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmoticon,
      @NonNull LinearLayout lyRoot) {
    this.rootView = rootView;
    this.ivEmoticon = ivEmoticon;
    this.lyRoot = lyRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument inflate passes a null parent and false, so the view gets no
    // parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emoticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmoticonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // The labeled block sends each failed lookup to the one throw below, and missingId holds the
    // name of the last lookup tried. For example, if iv_emoticon is found but ly_root is not, the
    // message ends with "lyRoot".
    missingId: {
      missingId = "ivEmoticon";
      ImageView ivEmoticon = rootView.findViewById(R.id.iv_emoticon);
      if (ivEmoticon == null) {
        break missingId;
      }

      missingId = "lyRoot";
      LinearLayout lyRoot = rootView.findViewById(R.id.ly_root);
      if (lyRoot == null) {
        break missingId;
      }

      return new ItemEmoticonBinding((LinearLayout) rootView, ivEmoticon, lyRoot);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
