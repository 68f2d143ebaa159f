/*
 * Binds the im_view_func_emoticon layout, whose RelativeLayout root holds an EmoticonsFuncView, an
 * EmoticonsToolBarView and a nested layout under view_spit. bind finds the two widgets, then finds
 * the nested view and wraps it in its own ImIcSpitviewHorizontalBinding. The result is a binding
 * that contains another binding instead of a raw view. A missing ID or a wrong root type stops
 * construction with an exception.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;
import com.ch999.im.imui.kulakeyboard.widget.EmoticonsFuncView;
import com.ch999.im.imui.kulakeyboard.widget.EmoticonsToolBarView;

public final class ImViewFuncEmoticonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmoticonsFuncView viewEpv;

  @NonNull
  public final EmoticonsToolBarView viewEtv;

  /**
   * A binding rather than a view; its getRoot returns the view found under view_spit.
   */
  @NonNull
  public final ImIcSpitviewHorizontalBinding viewSpit;

  private ImViewFuncEmoticonBinding(@NonNull RelativeLayout rootView,
      @NonNull EmoticonsFuncView viewEpv, @NonNull EmoticonsToolBarView viewEtv,
      @NonNull ImIcSpitviewHorizontalBinding viewSpit) {
    this.rootView = rootView;
    this.viewEpv = viewEpv;
    this.viewEtv = viewEtv;
    this.viewSpit = viewSpit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImViewFuncEmoticonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImViewFuncEmoticonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent through the inflater, and the attach comes from addView,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.im_view_func_emoticon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImViewFuncEmoticonBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    // Checks run in order viewEpv, viewEtv, viewSpit. For example, a layout with both widgets but
    // no view_spit reports "viewSpit".
    missingId: {
      missingId = "viewEpv";
      EmoticonsFuncView viewEpv = rootView.findViewById(R.id.view_epv);
      if (viewEpv == null) {
        break missingId;
      }

      missingId = "viewEtv";
      EmoticonsToolBarView viewEtv = rootView.findViewById(R.id.view_etv);
      if (viewEtv == null) {
        break missingId;
      }

      missingId = "viewSpit";
      // Looked up as plain View because only the nested binding needs it; its type is not checked
      // here.
      View viewSpit = rootView.findViewById(R.id.view_spit);
      if (viewSpit == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind's own "rootView" null check never
      // fires on this path.
      ImIcSpitviewHorizontalBinding binding_viewSpit = ImIcSpitviewHorizontalBinding.bind(viewSpit);

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ImViewFuncEmoticonBinding((RelativeLayout) rootView, viewEpv, viewEtv,
          binding_viewSpit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
