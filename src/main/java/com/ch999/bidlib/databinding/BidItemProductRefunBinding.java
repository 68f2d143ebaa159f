/*
 * Gives typed access to the views of the bid_item_product_refun layout, so callers reach them as
 * fields instead of looking them up by id. An instance comes from inflate, which builds the layout
 * and passes its root to bind, or from bind called directly on a view already inflated from that
 * layout. bind finds each child by id, stops at the first one that is absent and throws with its
 * name, and otherwise hands every view to the private constructor, which only stores them. getRoot
 * returns the LinearLayout root so a caller can place it in a list row or screen.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.CustomBoldTextView;
import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.widget.RefundCountDownTextView;
import com.gcssloop.widget.RCImageView;

public final class BidItemProductRefunBinding implements ViewBinding {
  /**
   * Root of the layout; bind assigns the same object to layoutInfo as well, so both fields refer
   * to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayoutCompat afterLayout;

  @NonNull
  public final RoundButton afterSalesTv;

  @NonNull
  public final RefundCountDownTextView afterServiceCountDownTv;

  @NonNull
  public final TextView bidBuyFee;

  @NonNull
  public final RCImageView bidImgProduct;

  @NonNull
  public final TextView bidPrice;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout layoutInfo;

  @NonNull
  public final LinearLayout llBackLabel;

  @NonNull
  public final TextView productCount;

  @NonNull
  public final TextView productSubTitle;

  @NonNull
  public final CustomBoldTextView productTitle;

  @NonNull
  public final TextView tvBackLabel;

  @NonNull
  public final TextView tvCopyBackLabel;

  /**
   * Private, so instances come only from bind, which has already checked that every argument
   * exists; each field is final and set once here.
   */
  private BidItemProductRefunBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayoutCompat afterLayout, @NonNull RoundButton afterSalesTv,
      @NonNull RefundCountDownTextView afterServiceCountDownTv, @NonNull TextView bidBuyFee,
      @NonNull RCImageView bidImgProduct, @NonNull TextView bidPrice, @NonNull CheckBox checkbox,
      @NonNull LinearLayout layoutInfo, @NonNull LinearLayout llBackLabel,
      @NonNull TextView productCount, @NonNull TextView productSubTitle,
      @NonNull CustomBoldTextView productTitle, @NonNull TextView tvBackLabel,
      @NonNull TextView tvCopyBackLabel) {
    this.rootView = rootView;
    this.afterLayout = afterLayout;
    this.afterSalesTv = afterSalesTv;
    this.afterServiceCountDownTv = afterServiceCountDownTv;
    this.bidBuyFee = bidBuyFee;
    this.bidImgProduct = bidImgProduct;
    this.bidPrice = bidPrice;
    this.checkbox = checkbox;
    this.layoutInfo = layoutInfo;
    this.llBackLabel = llBackLabel;
    this.productCount = productCount;
    this.productSubTitle = productSubTitle;
    this.productTitle = productTitle;
    this.tvBackLabel = tvBackLabel;
    this.tvCopyBackLabel = tvCopyBackLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and stays detached until
   * the caller adds getRoot() somewhere.
   */
  @NonNull
  public static BidItemProductRefunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build layout params that suit that parent, while
   * attaching is left to the explicit addView below, so bind always works on the inflated root
   * itself; when attachToParent is true parent must be non-null because addView is called on it.
   */
  @NonNull
  public static BidItemProductRefunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_item_product_refun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout inflated from bid_item_product_refun, or the casts below throw
   * ClassCastException or a lookup comes back null; id is set before each lookup so that after a
   * break it still holds the id that was not found.
   */
  @NonNull
  public static BidItemProductRefunBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.after_layout;
      LinearLayoutCompat afterLayout = ViewBindings.findChildViewById(rootView, id);
      if (afterLayout == null) {
        break missingId;
      }

      id = R.id.after_sales_tv;
      RoundButton afterSalesTv = ViewBindings.findChildViewById(rootView, id);
      if (afterSalesTv == null) {
        break missingId;
      }

      id = R.id.after_service_countDown_tv;
      RefundCountDownTextView afterServiceCountDownTv = ViewBindings.findChildViewById(rootView, id);
      if (afterServiceCountDownTv == null) {
        break missingId;
      }

      id = R.id.bid_buy_fee;
      TextView bidBuyFee = ViewBindings.findChildViewById(rootView, id);
      if (bidBuyFee == null) {
        break missingId;
      }

      id = R.id.bid_img_product;
      RCImageView bidImgProduct = ViewBindings.findChildViewById(rootView, id);
      if (bidImgProduct == null) {
        break missingId;
      }

      id = R.id.bid_price;
      TextView bidPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidPrice == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // layoutInfo is the root itself, so it is cast instead of looked up:
      // ViewBindings.findChildViewById searches only below the given view and would never match
      // the root.
      LinearLayout layoutInfo = (LinearLayout) rootView;

      id = R.id.ll_back_label;
      LinearLayout llBackLabel = ViewBindings.findChildViewById(rootView, id);
      if (llBackLabel == null) {
        break missingId;
      }

      id = R.id.product_count;
      TextView productCount = ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.product_sub_title;
      TextView productSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (productSubTitle == null) {
        break missingId;
      }

      id = R.id.product_title;
      CustomBoldTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
        break missingId;
      }

      id = R.id.tv_back_label;
      TextView tvBackLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBackLabel == null) {
        break missingId;
      }

      id = R.id.tv_copy_back_label;
      TextView tvCopyBackLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyBackLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no argument here is null.
      return new BidItemProductRefunBinding((LinearLayout) rootView, afterLayout, afterSalesTv,
          afterServiceCountDownTv, bidBuyFee, bidImgProduct, bidPrice, checkbox, layoutInfo,
          llBackLabel, productCount, productSubTitle, productTitle, tvBackLabel, tvCopyBackLabel);
    }
    // Turns the numeric id into its resource name for the message; for example, if after_layout
    // and after_sales_tv are found but after_service_countDown_tv is not, id still holds that
    // third id and the message ends with its package:id/after_service_countDown_tv name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
