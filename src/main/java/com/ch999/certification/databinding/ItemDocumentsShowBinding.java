/*
 * Binds the document display item layout to typed fields: a plain view, an image and a title text
 * inside a ConstraintLayout. inflate creates the view and passes it to bind. bind alone can also
 * wrap a view inflated elsewhere, provided it has all three ids.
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

public final class ItemDocumentsShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so bind accepts any view class under documents_bg.
   */
  @NonNull
  public final View documentsBg;

  @NonNull
  public final AppCompatImageView documentsIv;

  @NonNull
  public final AppCompatTextView documentsTitleTv;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private ItemDocumentsShowBinding(@NonNull ConstraintLayout rootView, @NonNull View documentsBg,
      @NonNull AppCompatImageView documentsIv, @NonNull AppCompatTextView documentsTitleTv) {
    this.rootView = rootView;
    this.documentsBg = documentsBg;
    this.documentsIv = documentsIv;
    this.documentsTitleTv = documentsTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentsShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentsShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the item's own root, which bind then
    // casts; the parent only contributes layout params.
    View root = inflater.inflate(R.layout.item_documents_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentsShowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookup order is documents_bg, documents_iv, documents_title_tv, so the first absent of these
    // three is the one reported.
    missingId: {
      id = R.id.documents_bg;
      View documentsBg = ViewBindings.findChildViewById(rootView, id);
      if (documentsBg == null) {
        break missingId;
      }

      id = R.id.documents_iv;
      AppCompatImageView documentsIv = ViewBindings.findChildViewById(rootView, id);
      if (documentsIv == null) {
        break missingId;
      }

      id = R.id.documents_title_tv;
      AppCompatTextView documentsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (documentsTitleTv == null) {
        break missingId;
      }

      return new ItemDocumentsShowBinding((ConstraintLayout) rootView, documentsBg, documentsIv,
          documentsTitleTv);
    }
    // getResourceName converts the int id into a name ending in, for example, :id/documents_iv for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
