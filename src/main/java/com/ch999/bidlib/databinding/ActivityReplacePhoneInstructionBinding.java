/*
 * Maps the activity_replace_phone_instruction layout to its RecyclerView, CustomToolBar and
 * TextView children plus the ConstraintLayout root. inflate builds the tree and delegates to bind.
 * bind looks up the three views in a fixed order and constructs the holder only when all of them
 * are found; otherwise it throws naming the first absent id.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;

public final class ActivityReplacePhoneInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView instructionRv;

  @NonNull
  public final CustomToolBar instructionToolbar;

  @NonNull
  public final TextView sureTv;

  /**
   * Only bind calls this, after all three lookups succeed, so every field is non-null.
   */
  private ActivityReplacePhoneInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView instructionRv, @NonNull CustomToolBar instructionToolbar,
      @NonNull TextView sureTv) {
    this.rootView = rootView;
    this.instructionRv = instructionRv;
    this.instructionToolbar = instructionToolbar;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplacePhoneInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root unattached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplacePhoneInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still takes layout params from a non-null parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_replace_phone_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplacePhoneInstructionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.instruction_rv;
      // The result is cast to RecyclerView. A view with this id but another class throws
      // ClassCastException here, not the missing-view exception below.
      RecyclerView instructionRv = ViewBindings.findChildViewById(rootView, id);
      if (instructionRv == null) {
        break missingId;
      }

      id = R.id.instruction_toolbar;
      CustomToolBar instructionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (instructionToolbar == null) {
        break missingId;
      }

      id = R.id.sure_tv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityReplacePhoneInstructionBinding((ConstraintLayout) rootView, instructionRv,
          instructionToolbar, sureTv);
    }
    // Reached only through a break, with id set to the failed lookup. For example, if sure_tv
    // alone is missing, the first two checks pass and the message ends with id/sure_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
