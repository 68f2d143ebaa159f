/*
 * Binds the im_view_func_common_words layout: a RecyclerView and a CommonTabLayout from the flyco
 * tablayout library, under a LinearLayout root. Callers inflate or bind to get the instance. bind
 * checks that both children exist before building it, and reports the first absent one by field
 * name. The binding holds references only; filling the list or the tabs is left to its users.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;
import com.flyco.tablayout.CommonTabLayout;

public final class ImViewFuncCommonWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCommonWords;

  @NonNull
  public final CommonTabLayout tlCommonWords;

  private ImViewFuncCommonWordsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCommonWords, @NonNull CommonTabLayout tlCommonWords) {
    this.rootView = rootView;
    this.rvCommonWords = rvCommonWords;
    this.tlCommonWords = tlCommonWords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImViewFuncCommonWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attach false, so the result is a detached view without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImViewFuncCommonWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below does, and it needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.im_view_func_common_words, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImViewFuncCommonWordsBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    // The list is looked up before the tabs, so a layout lacking both reports "rvCommonWords".
    missingId: {
      missingId = "rvCommonWords";
      // The resource name rv_commonWords mixes cases, unlike the field name, and the lookup must
      // match it exactly.
      RecyclerView rvCommonWords = rootView.findViewById(R.id.rv_commonWords);
      if (rvCommonWords == null) {
        break missingId;
      }

      missingId = "tlCommonWords";
      CommonTabLayout tlCommonWords = rootView.findViewById(R.id.tl_common_words);
      if (tlCommonWords == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; another root type throws ClassCastException.
      return new ImViewFuncCommonWordsBinding((LinearLayout) rootView, rvCommonWords,
          tlCommonWords);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
