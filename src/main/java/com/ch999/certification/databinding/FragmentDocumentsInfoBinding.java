/*
 * Wraps the fragment_documents_info layout, a LinearLayoutCompat root holding a RecyclerView and a
 * StateButton. inflate creates the tree and calls bind. bind finds both children by id and returns
 * the holder, or throws naming the first one missing.
 */
package com.ch999.certification.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.certification.R;
import com.deadline.statebutton.StateButton;

public final class FragmentDocumentsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView infoRv;

  @NonNull
  public final StateButton submitBt;

  private FragmentDocumentsInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView infoRv, @NonNull StateButton submitBt) {
    this.rootView = rootView;
    this.infoRv = infoRv;
    this.submitBt = submitBt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayoutCompat root rather than parent.
    View root = inflater.inflate(R.layout.fragment_documents_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentsInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If info_rv is missing the block is left at once, so submit_bt is never looked up and only
    // info_rv is named.
    missingId: {
      id = R.id.info_rv;
      RecyclerView infoRv = ViewBindings.findChildViewById(rootView, id);
      if (infoRv == null) {
        break missingId;
      }

      id = R.id.submit_bt;
      StateButton submitBt = ViewBindings.findChildViewById(rootView, id);
      if (submitBt == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; a plain LinearLayout root would throw
      // ClassCastException here.
      return new FragmentDocumentsInfoBinding((LinearLayoutCompat) rootView, infoRv, submitBt);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
