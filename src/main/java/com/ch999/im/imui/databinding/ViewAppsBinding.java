/*
 * Inflates the apps grid layout directly into a caller-supplied parent and keeps a reference to
 * its GridView. Unlike the detached inflate pattern, there is no option to skip attaching, and the
 * parent itself becomes the binding's root.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;

public final class ViewAppsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GridView gvApps;

  private ViewAppsBinding(@NonNull View rootView, @NonNull GridView gvApps) {
    this.rootView = rootView;
    this.gvApps = gvApps;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent. bind
    // therefore searches parent for gv_apps, and getRoot returns parent rather than the inflated
    // layout's own top view.
    inflater.inflate(R.layout.view_apps, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAppsBinding bind(@NonNull View rootView) {
    GridView gvApps = rootView.findViewById(R.id.gv_apps);
    if (gvApps == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("gvApps"));
    }

    return new ViewAppsBinding(rootView, gvApps);
  }
}
