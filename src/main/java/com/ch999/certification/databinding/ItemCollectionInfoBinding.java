/*
 * Binds the collection-info row layout to typed fields: a title text, an editable value field of
 * the module's own MyEditText type, a plain view under line, an image and a select text. Both
 * inflate overloads end in bind, which resolves the five children in declaration order and throws
 * on the first absent one. A successful bind returns an object that only holds these references.
 */
package com.ch999.certification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.certification.R;
import com.ch999.certification.widget.MyEditText;

public final class ItemCollectionInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView infoTitleTv;

  /**
   * Declared as MyEditText, so the view under info_value_et must be that type or a subclass; the
   * generic result of findChildViewById is cast at the assignment in bind and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final MyEditText infoValueEt;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatImageView nextIv;

  @NonNull
  public final AppCompatTextView selectTv;

  private ItemCollectionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView infoTitleTv, @NonNull MyEditText infoValueEt, @NonNull View line,
      @NonNull AppCompatImageView nextIv, @NonNull AppCompatTextView selectTv) {
    this.rootView = rootView;
    this.infoTitleTv = infoTitleTv;
    this.infoValueEt = infoValueEt;
    this.line = line;
    this.nextIv = nextIv;
    this.selectTv = selectTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the item's own root rather
    // than the parent, and bind always receives that root.
    View root = inflater.inflate(R.layout.item_collection_info, parent, false);
    if (attachToParent) {
      // Manual attach, which requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each break leaves id holding the failing id; for example, if info_title_tv and info_value_et
    // are present but line is absent, the message names line and next_iv and select_tv are never
    // looked up.
    missingId: {
      id = R.id.info_title_tv;
      AppCompatTextView infoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTv == null) {
        break missingId;
      }

      id = R.id.info_value_et;
      MyEditText infoValueEt = ViewBindings.findChildViewById(rootView, id);
      if (infoValueEt == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.next_iv;
      AppCompatImageView nextIv = ViewBindings.findChildViewById(rootView, id);
      if (nextIv == null) {
        break missingId;
      }

      id = R.id.select_tv;
      AppCompatTextView selectTv = ViewBindings.findChildViewById(rootView, id);
      if (selectTv == null) {
        break missingId;
      }

      // The root type is not checked until this cast, so a wrong root type throws
      // ClassCastException rather than the missing-view error.
      return new ItemCollectionInfoBinding((ConstraintLayout) rootView, infoTitleTv, infoValueEt,
          line, nextIv, selectTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
