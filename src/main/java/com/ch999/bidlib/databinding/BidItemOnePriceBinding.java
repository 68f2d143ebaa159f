/*
 * Binds a one-price product item: text views for add-to-cart, content, name and price, plus the
 * LinearLayout that forms the whole item. inflate creates the view from bid_item_one_price and
 * passes it to bind. bind finds the four text views by id and returns the binding, or throws
 * naming the first missing id.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;

public final class BidItemOnePriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bidTvProductAddCart;

  @NonNull
  public final TextView bidTvProductContent;

  @NonNull
  public final TextView bidTvProductName;

  @NonNull
  public final TextView bidTvProductPrice;

  /**
   * onePriceLayout is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final LinearLayout onePriceLayout;

  private BidItemOnePriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bidTvProductAddCart, @NonNull TextView bidTvProductContent,
      @NonNull TextView bidTvProductName, @NonNull TextView bidTvProductPrice,
      @NonNull LinearLayout onePriceLayout) {
    this.rootView = rootView;
    this.bidTvProductAddCart = bidTvProductAddCart;
    this.bidTvProductContent = bidTvProductContent;
    this.bidTvProductName = bidTvProductName;
    this.bidTvProductPrice = bidTvProductPrice;
    this.onePriceLayout = onePriceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemOnePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemOnePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView gives the same result as letting the
    // inflater attach, and it keeps the return value as the item root rather than the parent.
    View root = inflater.inflate(R.layout.bid_item_one_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemOnePriceBinding bind(@NonNull View rootView) {
    // Only four ids are searched in this method; the fifth field comes from the root itself, so a
    // layout missing any of these four text views throws before the root cast is reached.
    int id;
    missingId: {
      id = R.id.bid_tv_product_addCart;
      TextView bidTvProductAddCart = ViewBindings.findChildViewById(rootView, id);
      if (bidTvProductAddCart == null) {
        break missingId;
      }

      id = R.id.bid_tv_product_content;
      TextView bidTvProductContent = ViewBindings.findChildViewById(rootView, id);
      if (bidTvProductContent == null) {
        break missingId;
      }

      id = R.id.bid_tv_product_name;
      TextView bidTvProductName = ViewBindings.findChildViewById(rootView, id);
      if (bidTvProductName == null) {
        break missingId;
      }

      id = R.id.bid_tv_product_price;
      TextView bidTvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidTvProductPrice == null) {
        break missingId;
      }

      // No lookup happens here: the root view is reused and cast, so this step cannot report a
      // missing id, and onePriceLayout is identical to rootView.
      LinearLayout onePriceLayout = (LinearLayout) rootView;

      // Both the root and onePriceLayout are the same LinearLayout, cast twice; a root of any
      // other type fails with ClassCastException.
      return new BidItemOnePriceBinding((LinearLayout) rootView, bidTvProductAddCart,
          bidTvProductContent, bidTvProductName, bidTvProductPrice, onePriceLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
