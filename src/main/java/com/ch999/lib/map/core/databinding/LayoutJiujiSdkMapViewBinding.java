/*
 * Gives typed access to the map container layout: inflate() creates the view tree and hands it to
 * bind(), which looks up the map child and wraps both views. Callers use getRoot() as the content
 * view and idViewJiujiMap as the spot for the map.
 */
package com.ch999.lib.map.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.lib.map.core.R;

/**
 * View binding of layout_jiuji_sdk_map_view: a frame holding the platform map view.
 */
public final class LayoutJiujiSdkMapViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View idViewJiujiMap;

  private LayoutJiujiSdkMapViewBinding(@NonNull FrameLayout rootView, @NonNull View idViewJiujiMap) {
    this.rootView = rootView;
    this.idViewJiujiMap = idViewJiujiMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutJiujiSdkMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutJiujiSdkMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root rather than the
    // parent. It is added to parent afterwards when asked, so with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_jiuji_sdk_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutJiujiSdkMapViewBinding bind(@NonNull View rootView) {
    View idViewJiujiMap = rootView.findViewById(R.id.id_view_jiuji_map);
    if (idViewJiujiMap == null) {
      // Fails at bind time, naming the missing child by its resource name, rather than leaving a
      // null field.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.id_view_jiuji_map)));
    }
    // The cast requires the layout root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    return new LayoutJiujiSdkMapViewBinding((FrameLayout) rootView, idViewJiujiMap);
  }
}
