/*
 * Gives typed access to the im_forward_item_product layout: one ImageView, one LinearLayout and
 * three TextViews under a ConstraintLayout root. Both inflate methods hand the new view to bind.
 * bind looks up the five children in a fixed order, stops at the first one that is absent and
 * reports it by field name. The binding keeps references only and holds no other state.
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

public final class ImForwardItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgOrderRecordPicRight;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final TextView tvOrderRecordDetailRight;

  @NonNull
  public final TextView tvOrderRecordPpidRight;

  @NonNull
  public final TextView tvOrderRecordPriceRight;

  /**
   * Private, so instances come only from bind, after every view has been checked as non-null.
   */
  private ImForwardItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgOrderRecordPicRight, @NonNull LinearLayout llProduct,
      @NonNull TextView tvOrderRecordDetailRight, @NonNull TextView tvOrderRecordPpidRight,
      @NonNull TextView tvOrderRecordPriceRight) {
    this.rootView = rootView;
    this.imgOrderRecordPicRight = imgOrderRecordPicRight;
    this.llProduct = llProduct;
    this.tvOrderRecordDetailRight = tvOrderRecordDetailRight;
    this.tvOrderRecordPpidRight = tvOrderRecordPpidRight;
    this.tvOrderRecordPriceRight = tvOrderRecordPriceRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImForwardItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImForwardItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because attachToRoot is false. With a non-null parent it
    // only derives layout params, and the explicit addView performs the attach. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.im_forward_item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImForwardItemProductBinding bind(@NonNull View rootView) {
    // Each lookup records the field name so a missing view can be reported by it.
    String missingId;
    // Lookups run in the order imgOrderRecordPicRight, llProduct, tvOrderRecordDetailRight,
    // tvOrderRecordPpidRight, tvOrderRecordPriceRight. If both ll_product and
    // tv_order_record_price_right were missing, only "llProduct" would be reported, because the
    // first break ends the search.
    missingId: {
      missingId = "imgOrderRecordPicRight";
      ImageView imgOrderRecordPicRight = rootView.findViewById(R.id.img_order_record_pic_right);
      if (imgOrderRecordPicRight == null) {
        break missingId;
      }

      missingId = "llProduct";
      LinearLayout llProduct = rootView.findViewById(R.id.ll_product);
      if (llProduct == null) {
        break missingId;
      }

      missingId = "tvOrderRecordDetailRight";
      TextView tvOrderRecordDetailRight = rootView.findViewById(R.id.tv_order_record_detail_right);
      if (tvOrderRecordDetailRight == null) {
        break missingId;
      }

      missingId = "tvOrderRecordPpidRight";
      TextView tvOrderRecordPpidRight = rootView.findViewById(R.id.tv_order_record_ppid_right);
      if (tvOrderRecordPpidRight == null) {
        break missingId;
      }

      missingId = "tvOrderRecordPriceRight";
      TextView tvOrderRecordPriceRight = rootView.findViewById(R.id.tv_order_record_price_right);
      if (tvOrderRecordPriceRight == null) {
        break missingId;
      }

      // Reached only with all five views found; the cast requires the root to be a
      // ConstraintLayout.
      return new ImForwardItemProductBinding((ConstraintLayout) rootView, imgOrderRecordPicRight,
          llProduct, tvOrderRecordDetailRight, tvOrderRecordPpidRight, tvOrderRecordPriceRight);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
