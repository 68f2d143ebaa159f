/*
 * Binds the im_ic_spitview_horizontal layout, which exposes no child views, only its root typed as
 * plain View. It works both on its own through inflate and as a nested binding, where a parent
 * binding passes an already found view to bind.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;

public final class ImIcSpitviewHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ImIcSpitviewHorizontalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImIcSpitviewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImIcSpitviewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the attach happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.im_ic_spitview_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImIcSpitviewHorizontalBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and is not enforced at run time. This check makes a null
    // argument fail here with the message "rootView", since no child lookup would catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast is applied, so any View type is accepted as the root.
    return new ImIcSpitviewHorizontalBinding(rootView);
  }
}
