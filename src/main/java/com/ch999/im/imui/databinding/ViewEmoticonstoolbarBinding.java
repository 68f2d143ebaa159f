/*
 * Wraps the emoticon toolbar layout, whose root is a HorizontalScrollView, and exposes a scroll
 * view plus a LinearLayout found beneath it. inflate builds the view detached, attaches it on
 * request, and passes it to bind. bind looks up hsv_toolbar, then ly_tool, and throws on the first
 * one absent.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;

public final class ViewEmoticonstoolbarBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * hsvToolbar is found with findViewById on the root, which also checks the root itself. It may
   * therefore be the same object as rootView if the root carries the hsv_toolbar id.
   */
  @NonNull
  public final HorizontalScrollView hsvToolbar;

  @NonNull
  public final LinearLayout lyTool;

  private ViewEmoticonstoolbarBinding(@NonNull HorizontalScrollView rootView,
      @NonNull HorizontalScrollView hsvToolbar, @NonNull LinearLayout lyTool) {
    this.rootView = rootView;
    this.hsvToolbar = hsvToolbar;
    this.lyTool = lyTool;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmoticonstoolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmoticonstoolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_emoticonstoolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmoticonstoolbarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "hsvToolbar";
      HorizontalScrollView hsvToolbar = rootView.findViewById(R.id.hsv_toolbar);
      if (hsvToolbar == null) {
        break missingId;
      }

      missingId = "lyTool";
      LinearLayout lyTool = rootView.findViewById(R.id.ly_tool);
      if (lyTool == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires a HorizontalScrollView root.
      return new ViewEmoticonstoolbarBinding((HorizontalScrollView) rootView, hsvToolbar, lyTool);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
