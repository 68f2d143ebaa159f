/*
 * Wraps the emoticon-title item layout and exposes its title text view. inflate creates the view
 * detached from any parent, attaches it only when asked, and hands it to bind. bind requires the
 * tv_emoticon_title view to exist and the root to be a LinearLayout.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;

public final class ItemEmoticonTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEmoticonTitle;

  private ItemEmoticonTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEmoticonTitle) {
    this.rootView = rootView;
    this.tvEmoticonTitle = tvEmoticonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmoticonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmoticonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emoticon_title, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmoticonTitleBinding bind(@NonNull View rootView) {
    TextView tvEmoticonTitle = rootView.findViewById(R.id.tv_emoticon_title);
    if (tvEmoticonTitle == null) {
      // The message names the field, tvEmoticonTitle, not the layout id tv_emoticon_title.
      throw new NullPointerException("Missing required view with ID: ".concat("tvEmoticonTitle"));
    }

    return new ItemEmoticonTitleBinding((LinearLayout) rootView, tvEmoticonTitle);
  }
}
