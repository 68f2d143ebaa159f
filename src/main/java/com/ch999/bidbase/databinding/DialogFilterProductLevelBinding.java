/*
 * Wraps the inflated dialog_filter_product_level view tree so callers reach its horizontal and
 * vertical RecyclerViews, its reset and confirm TextViews and its spacer View through typed final
 * fields instead of repeated lookups. Callers either hand a LayoutInflater to inflate, which
 * builds the tree and passes its root to bind, or give an existing root straight to bind. bind
 * resolves the five child ids in a fixed order and throws a NullPointerException naming the first
 * id it cannot find, so a constructed binding holds all five views.
 */
package com.ch999.bidbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.R;

public final class DialogFilterProductLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLevelsHorizontal;

  @NonNull
  public final RecyclerView rvLevelsVertical;

  @NonNull
  public final TextView tvLevelReset;

  @NonNull
  public final TextView tvQlevelConfirm;

  @NonNull
  public final View vLevelSpace;

  private DialogFilterProductLevelBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLevelsHorizontal, @NonNull RecyclerView rvLevelsVertical,
      @NonNull TextView tvLevelReset, @NonNull TextView tvQlevelConfirm,
      @NonNull View vLevelSpace) {
    this.rootView = rootView;
    this.rvLevelsHorizontal = rvLevelsHorizontal;
    this.rvLevelsVertical = rvLevelsVertical;
    this.tvLevelReset = tvLevelReset;
    this.tvQlevelConfirm = tvQlevelConfirm;
    this.vLevelSpace = vLevelSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterProductLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root's own layout attributes get no parent to turn them into
    // LayoutParams, and the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterProductLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // rather than the new root, and bind needs the root; parent still supplies the layout params.
    // attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_filter_product_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterProductLevelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break, id names the view that was not
    // found. The order of the lookups decides which id is reported when several are missing.
    missingId: {
      id = R.id.rv_levels_horizontal;
      RecyclerView rvLevelsHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rvLevelsHorizontal == null) {
        break missingId;
      }

      id = R.id.rv_levels_vertical;
      RecyclerView rvLevelsVertical = ViewBindings.findChildViewById(rootView, id);
      if (rvLevelsVertical == null) {
        break missingId;
      }

      id = R.id.tv_level_reset;
      TextView tvLevelReset = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelReset == null) {
        break missingId;
      }

      id = R.id.tv_qlevel_confirm;
      TextView tvQlevelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvQlevelConfirm == null) {
        break missingId;
      }

      id = R.id.v_level_space;
      View vLevelSpace = ViewBindings.findChildViewById(rootView, id);
      if (vLevelSpace == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast requires the layout's top element
      // to be a LinearLayout, and any other root type throws ClassCastException here.
      return new DialogFilterProductLevelBinding((LinearLayout) rootView, rvLevelsHorizontal,
          rvLevelsVertical, tvLevelReset, tvQlevelConfirm, vLevelSpace);
    }
    // Only a break leads here. If both RecyclerViews are found but tv_level_reset is not, id still
    // holds that id, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
