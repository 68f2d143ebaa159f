/*
 * Binds the im_forward_item_order layout to typed fields, so callers reach its image, LinearLayout
 * and four TextViews without doing their own lookups. Both inflate overloads end in bind. bind
 * resolves each child by resource ID and builds the object only when all six are found. Otherwise
 * it throws, naming the first missing field. The root is cast to ConstraintLayout, so the layout's
 * top element must be one, and every field is final and set once by the private constructor.
 */
package com.ch999.im.imui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ch999.im.imui.R;

public final class ImForwardItemOrderBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it as a ConstraintLayout rather
   * than the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOrderPicRight;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final TextView tvOrderDateRight;

  @NonNull
  public final TextView tvOrderNumberRight;

  @NonNull
  public final TextView tvOrderPriceRight;

  @NonNull
  public final TextView tvOrderTypeRight;

  private ImForwardItemOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOrderPicRight, @NonNull LinearLayout llOrder,
      @NonNull TextView tvOrderDateRight, @NonNull TextView tvOrderNumberRight,
      @NonNull TextView tvOrderPriceRight, @NonNull TextView tvOrderTypeRight) {
    this.rootView = rootView;
    this.imgOrderPicRight = imgOrderPicRight;
    this.llOrder = llOrder;
    this.tvOrderDateRight = tvOrderDateRight;
    this.tvOrderNumberRight = tvOrderNumberRight;
    this.tvOrderPriceRight = tvOrderPriceRight;
    this.tvOrderTypeRight = tvOrderTypeRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImForwardItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImForwardItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater uses parent only to build layout params
    // and the addView below does the attaching. When attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.im_forward_item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImForwardItemOrderBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    // Any break leaves this labelled block and falls through to the throw, so reaching the return
    // means all six views exist. For example, if ll_order is absent, missingId holds "llOrder" at
    // the break and the message ends in that field name, not in the resource name ll_order.
    missingId: {
      missingId = "imgOrderPicRight";
      ImageView imgOrderPicRight = rootView.findViewById(R.id.img_order_pic_right);
      if (imgOrderPicRight == null) {
        break missingId;
      }

      missingId = "llOrder";
      LinearLayout llOrder = rootView.findViewById(R.id.ll_order);
      if (llOrder == null) {
        break missingId;
      }

      missingId = "tvOrderDateRight";
      TextView tvOrderDateRight = rootView.findViewById(R.id.tv_order_date_right);
      if (tvOrderDateRight == null) {
        break missingId;
      }

      missingId = "tvOrderNumberRight";
      TextView tvOrderNumberRight = rootView.findViewById(R.id.tv_order_number_right);
      if (tvOrderNumberRight == null) {
        break missingId;
      }

      missingId = "tvOrderPriceRight";
      TextView tvOrderPriceRight = rootView.findViewById(R.id.tv_order_price_right);
      if (tvOrderPriceRight == null) {
        break missingId;
      }

      missingId = "tvOrderTypeRight";
      TextView tvOrderTypeRight = rootView.findViewById(R.id.tv_order_type_right);
      if (tvOrderTypeRight == null) {
        break missingId;
      }

      // Throws ClassCastException when the root view is not a ConstraintLayout.
      return new ImForwardItemOrderBinding((ConstraintLayout) rootView, imgOrderPicRight, llOrder,
          tvOrderDateRight, tvOrderNumberRight, tvOrderPriceRight, tvOrderTypeRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
