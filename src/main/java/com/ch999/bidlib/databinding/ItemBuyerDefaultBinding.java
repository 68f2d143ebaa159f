/*
 * Holds the item_buyer_default views: a FrameLayout root with seven required children, namely two
 * RoundButtons (handleDefaults and tvGoDetail) and five TextViews for a default id, penalty,
 * status, type and order id. The inflate overloads inflate without attaching, optionally add the
 * view to a parent, and then call bind. bind looks up each child in turn and returns the binding
 * only when all seven are present.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;

public final class ItemBuyerDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundButton handleDefaults;

  @NonNull
  public final TextView tvDefaultId;

  @NonNull
  public final TextView tvDefaultPenalty;

  @NonNull
  public final TextView tvDefaultStatus;

  @NonNull
  public final TextView tvDefaultType;

  @NonNull
  public final RoundButton tvGoDetail;

  @NonNull
  public final TextView tvOrderId;

  private ItemBuyerDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull RoundButton handleDefaults, @NonNull TextView tvDefaultId,
      @NonNull TextView tvDefaultPenalty, @NonNull TextView tvDefaultStatus,
      @NonNull TextView tvDefaultType, @NonNull RoundButton tvGoDetail,
      @NonNull TextView tvOrderId) {
    this.rootView = rootView;
    this.handleDefaults = handleDefaults;
    this.tvDefaultId = tvDefaultId;
    this.tvDefaultPenalty = tvDefaultPenalty;
    this.tvDefaultStatus = tvDefaultStatus;
    this.tvDefaultType = tvDefaultType;
    this.tvGoDetail = tvGoDetail;
    this.tvOrderId = tvOrderId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyerDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyerDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView ensures bind gets the layout root rather than
    // the parent; a null parent with attachToParent true would throw.
    View root = inflater.inflate(R.layout.item_buyer_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyerDefaultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in a fixed order, and the first null breaks out with id still set to that view,
    // so the error names the first missing child; for example, if both tv_default_status and
    // tv_order_id are absent, only tv_default_status is reported.
    missingId: {
      id = R.id.handle_defaults;
      RoundButton handleDefaults = ViewBindings.findChildViewById(rootView, id);
      if (handleDefaults == null) {
        break missingId;
      }

      id = R.id.tv_default_id;
      TextView tvDefaultId = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultId == null) {
        break missingId;
      }

      id = R.id.tv_default_penalty;
      TextView tvDefaultPenalty = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultPenalty == null) {
        break missingId;
      }

      id = R.id.tv_default_status;
      TextView tvDefaultStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultStatus == null) {
        break missingId;
      }

      id = R.id.tv_default_type;
      TextView tvDefaultType = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultType == null) {
        break missingId;
      }

      // This child is a RoundButton despite the tv prefix, so the lookup is typed as RoundButton,
      // not TextView.
      id = R.id.tv_go_detail;
      RoundButton tvGoDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGoDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      // The root of item_buyer_default must be a FrameLayout, and the constructor argument order
      // must match the field order.
      return new ItemBuyerDefaultBinding((FrameLayout) rootView, handleDefaults, tvDefaultId,
          tvDefaultPenalty, tvDefaultStatus, tvDefaultType, tvGoDetail, tvOrderId);
    }
    // getResourceName gives the readable id name used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
