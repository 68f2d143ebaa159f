/*
 * Wraps the dialog_document_type layout in a typed holder with seven required children under a
 * ConstraintLayout root. inflate creates the tree and passes the root to bind. bind resolves the
 * children in field order and builds the holder only when all are present. Otherwise it throws,
 * naming the first id it could not find. Each field is final and set once in the private
 * constructor.
 */
package com.ch999.certification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.certification.R;

public final class DialogDocumentTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final RoundButton confirmBt;

  @NonNull
  public final RadioGroup documentRg;

  @NonNull
  public final AppCompatTextView documentTitleTv;

  @NonNull
  public final View line;

  /**
   * Declared as AppCompatRadioButton while threeDocument is a plain RadioButton, so code reaching
   * AppCompat-specific methods works on this button only.
   */
  @NonNull
  public final AppCompatRadioButton oneDocument;

  @NonNull
  public final RadioButton threeDocument;

  private DialogDocumentTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIv, @NonNull RoundButton confirmBt,
      @NonNull RadioGroup documentRg, @NonNull AppCompatTextView documentTitleTv,
      @NonNull View line, @NonNull AppCompatRadioButton oneDocument,
      @NonNull RadioButton threeDocument) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmBt = confirmBt;
    this.documentRg = documentRg;
    this.documentTitleTv = documentTitleTv;
    this.line = line;
    this.oneDocument = oneDocument;
    this.threeDocument = threeDocument;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; layout params still come
    // from parent when one is supplied.
    View root = inflater.inflate(R.layout.dialog_document_type, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocumentTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks here with id naming the view that was absent; for example, a layout
    // without line fails after the first four lookups succeed.
    missingId: {
      id = R.id.close_iv;
      AppCompatImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_bt;
      RoundButton confirmBt = ViewBindings.findChildViewById(rootView, id);
      if (confirmBt == null) {
        break missingId;
      }

      id = R.id.document_rg;
      RadioGroup documentRg = ViewBindings.findChildViewById(rootView, id);
      if (documentRg == null) {
        break missingId;
      }

      id = R.id.document_title_tv;
      AppCompatTextView documentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (documentTitleTv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.one_document;
      // Typed lookup: a view with this id that is not an AppCompatRadioButton throws
      // ClassCastException on assignment.
      AppCompatRadioButton oneDocument = ViewBindings.findChildViewById(rootView, id);
      if (oneDocument == null) {
        break missingId;
      }

      id = R.id.three_document;
      RadioButton threeDocument = ViewBindings.findChildViewById(rootView, id);
      if (threeDocument == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new DialogDocumentTypeBinding((ConstraintLayout) rootView, closeIv, confirmBt,
          documentRg, documentTitleTv, line, oneDocument, threeDocument);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
