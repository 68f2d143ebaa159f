/*
 * Binds the cart item layout, whose root is a SwipeLayout, to typed references for its row
 * container, content container, content, invalid, name and price texts, bottom wrapper, check box,
 * picture and delete text. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated view to bind. Both routes end in bind, which looks up each
 * child by id and builds a holder whose fields never change. A missing child stops the lookups at
 * the first absent id and raises a NullPointerException naming it, so a layout edit that drops or
 * renames one of these ids fails at bind time rather than on later use.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.daimajia.swipe.SwipeLayout;
import com.gcssloop.widget.RCImageView;

public final class BidItemCartinfoBinding implements ViewBinding {
  /**
   * The root as handed to bind, cast to SwipeLayout; getRoot returns this same object.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout bidItemRlCartinfo;

  @NonNull
  public final LinearLayout bidLlItemCartinfoContent;

  @NonNull
  public final TextView bidTvItemCartinfoContent;

  @NonNull
  public final TextView bidTvItemCartinfoInvalid;

  @NonNull
  public final TextView bidTvItemCartinfoName;

  @NonNull
  public final TextView bidTvItemCartinfoPrice;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final CheckBox cbItemCartinfo;

  @NonNull
  public final RCImageView ivItemCartinfoPic;

  /**
   * Not looked up by id: bind fills it with the root itself cast to SwipeLayout, so it and
   * getRoot() refer to one view.
   */
  @NonNull
  public final SwipeLayout swipelayout;

  @NonNull
  public final TextView tvDelateCart;

  private BidItemCartinfoBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout bidItemRlCartinfo, @NonNull LinearLayout bidLlItemCartinfoContent,
      @NonNull TextView bidTvItemCartinfoContent, @NonNull TextView bidTvItemCartinfoInvalid,
      @NonNull TextView bidTvItemCartinfoName, @NonNull TextView bidTvItemCartinfoPrice,
      @NonNull LinearLayout bottomWrapper, @NonNull CheckBox cbItemCartinfo,
      @NonNull RCImageView ivItemCartinfoPic, @NonNull SwipeLayout swipelayout,
      @NonNull TextView tvDelateCart) {
    this.rootView = rootView;
    this.bidItemRlCartinfo = bidItemRlCartinfo;
    this.bidLlItemCartinfoContent = bidLlItemCartinfoContent;
    this.bidTvItemCartinfoContent = bidTvItemCartinfoContent;
    this.bidTvItemCartinfoInvalid = bidTvItemCartinfoInvalid;
    this.bidTvItemCartinfoName = bidTvItemCartinfoName;
    this.bidTvItemCartinfoPrice = bidTvItemCartinfoPrice;
    this.bottomWrapper = bottomWrapper;
    this.cbItemCartinfo = cbItemCartinfo;
    this.ivItemCartinfoPic = ivItemCartinfoPic;
    this.swipelayout = swipelayout;
    this.tvDelateCart = tvDelateCart;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemCartinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout size attributes are not applied until the view is added to a container that supplies
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemCartinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand afterwards; the parent is still passed so
    // that its layout params type is used for the root. When attachToParent is true, parent must
    // be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bid_item_cartinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so the returned binding wraps a view that is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static BidItemCartinfoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the first missing view.
    int id;
    // id is written before every lookup, so after a break it holds exactly the id that failed. For
    // example, if only the name text is missing, the row container, content container, content
    // text and invalid text pass, and id ends as R.id.bid_tv_item_cartinfo_name.
    missingId: {
      id = R.id.bid_item_rl_cartinfo;
      RelativeLayout bidItemRlCartinfo = ViewBindings.findChildViewById(rootView, id);
      if (bidItemRlCartinfo == null) {
        break missingId;
      }

      id = R.id.bid_ll_item_cartinfo_content;
      LinearLayout bidLlItemCartinfoContent = ViewBindings.findChildViewById(rootView, id);
      if (bidLlItemCartinfoContent == null) {
        break missingId;
      }

      id = R.id.bid_tv_item_cartinfo_content;
      TextView bidTvItemCartinfoContent = ViewBindings.findChildViewById(rootView, id);
      if (bidTvItemCartinfoContent == null) {
        break missingId;
      }

      id = R.id.bid_tv_item_cartinfo_invalid;
      TextView bidTvItemCartinfoInvalid = ViewBindings.findChildViewById(rootView, id);
      if (bidTvItemCartinfoInvalid == null) {
        break missingId;
      }

      id = R.id.bid_tv_item_cartinfo_name;
      TextView bidTvItemCartinfoName = ViewBindings.findChildViewById(rootView, id);
      if (bidTvItemCartinfoName == null) {
        break missingId;
      }

      id = R.id.bid_tv_item_cartinfo_price;
      TextView bidTvItemCartinfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidTvItemCartinfoPrice == null) {
        break missingId;
      }

      id = R.id.bottom_wrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.cb_item_cartinfo;
      CheckBox cbItemCartinfo = ViewBindings.findChildViewById(rootView, id);
      if (cbItemCartinfo == null) {
        break missingId;
      }

      id = R.id.iv_item_cartinfo_pic;
      RCImageView ivItemCartinfoPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemCartinfoPic == null) {
        break missingId;
      }

      // This cast runs before the delete text lookup, so a root that is not a SwipeLayout throws
      // ClassCastException here even when tv_delate_cart is also absent.
      SwipeLayout swipelayout = (SwipeLayout) rootView;

      id = R.id.tv_delate_cart;
      TextView tvDelateCart = ViewBindings.findChildViewById(rootView, id);
      if (tvDelateCart == null) {
        break missingId;
      }

      // The root is cast again for the root field, so the same reference is passed as both
      // rootView and swipelayout.
      return new BidItemCartinfoBinding((SwipeLayout) rootView, bidItemRlCartinfo,
          bidLlItemCartinfoContent, bidTvItemCartinfoContent, bidTvItemCartinfoInvalid,
          bidTvItemCartinfoName, bidTvItemCartinfoPrice, bottomWrapper, cbItemCartinfo,
          ivItemCartinfoPic, swipelayout, tvDelateCart);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
