/*
 * Binds the layout_quality_inspection_warehouse view tree, a LinearLayout root with a
 * RecyclerView, confirm and reset TextViews and a spacer View, to final fields. A caller either
 * inflates through this class or passes an already inflated root to bind. bind searches the four
 * child ids in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException that names it. Only when all four are present does the private constructor
 * run, so no field of a built binding is null.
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

public final class LayoutQualityInspectionWarehouseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvQualityInspectionRecycler;

  @NonNull
  public final TextView tvQualityInspectionConfirm;

  @NonNull
  public final TextView tvQualityInspectionReset;

  @NonNull
  public final View vQualityInspectionSpace;

  private LayoutQualityInspectionWarehouseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvQualityInspectionRecycler,
      @NonNull TextView tvQualityInspectionConfirm, @NonNull TextView tvQualityInspectionReset,
      @NonNull View vQualityInspectionSpace) {
    this.rootView = rootView;
    this.rvQualityInspectionRecycler = rvQualityInspectionRecycler;
    this.tvQualityInspectionConfirm = tvQualityInspectionConfirm;
    this.tvQualityInspectionReset = tvQualityInspectionReset;
    this.vQualityInspectionSpace = vQualityInspectionSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQualityInspectionWarehouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching. The caller is responsible for
    // putting getRoot() into a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQualityInspectionWarehouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot is false so that the inflater returns
    // the root, which is what bind receives.
    View root = inflater.inflate(R.layout.layout_quality_inspection_warehouse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQualityInspectionWarehouseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so once a search fails and breaks out, id identifies
    // exactly that view for the message below.
    missingId: {
      id = R.id.rv_quality_inspection_recycler;
      RecyclerView rvQualityInspectionRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvQualityInspectionRecycler == null) {
        break missingId;
      }

      id = R.id.tv_quality_inspection_confirm;
      TextView tvQualityInspectionConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityInspectionConfirm == null) {
        break missingId;
      }

      id = R.id.tv_quality_inspection_reset;
      TextView tvQualityInspectionReset = ViewBindings.findChildViewById(rootView, id);
      if (tvQualityInspectionReset == null) {
        break missingId;
      }

      // The spacer is typed as plain View, so any view class under this id satisfies the lookup.
      // Only its absence makes bind throw.
      id = R.id.v_quality_inspection_space;
      View vQualityInspectionSpace = ViewBindings.findChildViewById(rootView, id);
      if (vQualityInspectionSpace == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout; otherwise
      // ClassCastException is thrown here after all four lookups succeeded.
      return new LayoutQualityInspectionWarehouseBinding((LinearLayout) rootView,
          rvQualityInspectionRecycler, tvQualityInspectionConfirm, tvQualityInspectionReset,
          vQualityInspectionSpace);
    }
    // If, for example, the RecyclerView and confirm TextView are found but
    // tv_quality_inspection_reset is not, id holds that id, and the message ends with its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
