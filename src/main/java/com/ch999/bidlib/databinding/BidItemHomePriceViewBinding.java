/*
 * Binds the bid_item_home_price_view layout, whose root is a ConstraintLayout, to eighteen typed
 * child views held in public final fields. Either inflate overload builds the tree without
 * attaching it during inflation and passes the root to bind. bind walks the eighteen ids in a
 * fixed order, stops at the first one it cannot find and throws NullPointerException naming it,
 * and otherwise hands every view to the private constructor. The same view objects stay referenced
 * for the life of the binding, and getRoot returns the ConstraintLayout that holds them.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;

public final class BidItemHomePriceViewBinding implements ViewBinding {
  /**
   * The layout root exactly as passed to bind; it is kept private and exposed through getRoot,
   * which returns it with its ConstraintLayout type rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgBidHomePriceTitle;

  /**
   * One of two ConstraintLayout children, alongside bidQualityInspection; both are found by id
   * beneath the root, unlike rootView, which is the passed-in view itself.
   */
  @NonNull
  public final ConstraintLayout bidItemFilterLevel;

  @NonNull
  public final LinearLayout bidItemFilterRank;

  @NonNull
  public final LinearLayout bidItemFilterType;

  @NonNull
  public final LinearLayout bidLlOnepriceNodata;

  @NonNull
  public final ConstraintLayout bidQualityInspection;

  @NonNull
  public final RecyclerView bidRvOnepriceProduct;

  /**
   * Typed as TextImageView from com.ch999.bidbase.view, as is bidTvQualityInspection; if the view
   * under this id were of another type, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final TextImageView bidTvFilterLevel;

  @NonNull
  public final TextView bidTvFilterLevelCount;

  @NonNull
  public final TextImageView bidTvQualityInspection;

  @NonNull
  public final TextView bidTvQualityInspectionCount;

  @NonNull
  public final TextView bidTvRank;

  @NonNull
  public final TextView bidTvType;

  @NonNull
  public final AppCompatImageView imageNext;

  @NonNull
  public final LinearLayout llBidFilter;

  /**
   * The only AppCompat text view here; it is found under R.id.text_itemMore, whose mixed-case id
   * name is the source of this field.
   */
  @NonNull
  public final AppCompatTextView textItemMore;

  @NonNull
  public final TextView titleDesTv;

  @NonNull
  public final TextView tvBidHomePriceTitle;

  /**
   * Takes the root plus eighteen children in the exact order bind passes them; several parameters
   * share a type, so swapping two of them, such as bidTvRank and bidTvType, would still compile
   * and mix up the fields.
   */
  private BidItemHomePriceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bgBidHomePriceTitle, @NonNull ConstraintLayout bidItemFilterLevel,
      @NonNull LinearLayout bidItemFilterRank, @NonNull LinearLayout bidItemFilterType,
      @NonNull LinearLayout bidLlOnepriceNodata, @NonNull ConstraintLayout bidQualityInspection,
      @NonNull RecyclerView bidRvOnepriceProduct, @NonNull TextImageView bidTvFilterLevel,
      @NonNull TextView bidTvFilterLevelCount, @NonNull TextImageView bidTvQualityInspection,
      @NonNull TextView bidTvQualityInspectionCount, @NonNull TextView bidTvRank,
      @NonNull TextView bidTvType, @NonNull AppCompatImageView imageNext,
      @NonNull LinearLayout llBidFilter, @NonNull AppCompatTextView textItemMore,
      @NonNull TextView titleDesTv, @NonNull TextView tvBidHomePriceTitle) {
    this.rootView = rootView;
    this.bgBidHomePriceTitle = bgBidHomePriceTitle;
    this.bidItemFilterLevel = bidItemFilterLevel;
    this.bidItemFilterRank = bidItemFilterRank;
    this.bidItemFilterType = bidItemFilterType;
    this.bidLlOnepriceNodata = bidLlOnepriceNodata;
    this.bidQualityInspection = bidQualityInspection;
    this.bidRvOnepriceProduct = bidRvOnepriceProduct;
    this.bidTvFilterLevel = bidTvFilterLevel;
    this.bidTvFilterLevelCount = bidTvFilterLevelCount;
    this.bidTvQualityInspection = bidTvQualityInspection;
    this.bidTvQualityInspectionCount = bidTvQualityInspectionCount;
    this.bidTvRank = bidTvRank;
    this.bidTvType = bidTvType;
    this.imageNext = imageNext;
    this.llBidFilter = llBidFilter;
    this.textItemMore = textItemMore;
    this.titleDesTv = titleDesTv;
    this.tvBidHomePriceTitle = tvBidHomePriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidItemHomePriceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidItemHomePriceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the ConstraintLayout root itself, while parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.bid_item_home_price_view, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidItemHomePriceViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is reassigned before each of the eighteen lookups so that after a break it still names
      // the failed child. For example, if bid_tv_rank and image_next are both absent, the first
      // eleven lookups succeed, the twelfth sets id to R.id.bid_tv_rank and breaks, and image_next
      // is never checked.
      id = R.id.bg_bid_home_price_title;
      ImageView bgBidHomePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgBidHomePriceTitle == null) {
        break missingId;
      }

      id = R.id.bid_item_filter_level;
      ConstraintLayout bidItemFilterLevel = ViewBindings.findChildViewById(rootView, id);
      if (bidItemFilterLevel == null) {
        break missingId;
      }

      id = R.id.bid_item_filter_rank;
      LinearLayout bidItemFilterRank = ViewBindings.findChildViewById(rootView, id);
      if (bidItemFilterRank == null) {
        break missingId;
      }

      id = R.id.bid_item_filter_type;
      LinearLayout bidItemFilterType = ViewBindings.findChildViewById(rootView, id);
      if (bidItemFilterType == null) {
        break missingId;
      }

      id = R.id.bid_ll_oneprice_nodata;
      LinearLayout bidLlOnepriceNodata = ViewBindings.findChildViewById(rootView, id);
      if (bidLlOnepriceNodata == null) {
        break missingId;
      }

      id = R.id.bid_quality_inspection;
      ConstraintLayout bidQualityInspection = ViewBindings.findChildViewById(rootView, id);
      if (bidQualityInspection == null) {
        break missingId;
      }

      id = R.id.bid_rv_oneprice_product;
      RecyclerView bidRvOnepriceProduct = ViewBindings.findChildViewById(rootView, id);
      if (bidRvOnepriceProduct == null) {
        break missingId;
      }

      id = R.id.bid_tv_filter_level;
      TextImageView bidTvFilterLevel = ViewBindings.findChildViewById(rootView, id);
      if (bidTvFilterLevel == null) {
        break missingId;
      }

      id = R.id.bid_tv_filter_level_count;
      TextView bidTvFilterLevelCount = ViewBindings.findChildViewById(rootView, id);
      if (bidTvFilterLevelCount == null) {
        break missingId;
      }

      id = R.id.bid_tv_quality_inspection;
      TextImageView bidTvQualityInspection = ViewBindings.findChildViewById(rootView, id);
      if (bidTvQualityInspection == null) {
        break missingId;
      }

      id = R.id.bid_tv_quality_inspection_count;
      TextView bidTvQualityInspectionCount = ViewBindings.findChildViewById(rootView, id);
      if (bidTvQualityInspectionCount == null) {
        break missingId;
      }

      id = R.id.bid_tv_rank;
      TextView bidTvRank = ViewBindings.findChildViewById(rootView, id);
      if (bidTvRank == null) {
        break missingId;
      }

      id = R.id.bid_tv_type;
      TextView bidTvType = ViewBindings.findChildViewById(rootView, id);
      if (bidTvType == null) {
        break missingId;
      }

      id = R.id.image_next;
      AppCompatImageView imageNext = ViewBindings.findChildViewById(rootView, id);
      if (imageNext == null) {
        break missingId;
      }

      id = R.id.ll_bid_filter;
      LinearLayout llBidFilter = ViewBindings.findChildViewById(rootView, id);
      if (llBidFilter == null) {
        break missingId;
      }

      id = R.id.text_itemMore;
      AppCompatTextView textItemMore = ViewBindings.findChildViewById(rootView, id);
      if (textItemMore == null) {
        break missingId;
      }

      id = R.id.title_des_tv;
      TextView titleDesTv = ViewBindings.findChildViewById(rootView, id);
      if (titleDesTv == null) {
        break missingId;
      }

      id = R.id.tv_bid_home_price_title;
      TextView tvBidHomePriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBidHomePriceTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the cast throws
      // ClassCastException if the passed root is not a ConstraintLayout.
      return new BidItemHomePriceViewBinding((ConstraintLayout) rootView, bgBidHomePriceTitle,
          bidItemFilterLevel, bidItemFilterRank, bidItemFilterType, bidLlOnepriceNodata,
          bidQualityInspection, bidRvOnepriceProduct, bidTvFilterLevel, bidTvFilterLevelCount,
          bidTvQualityInspection, bidTvQualityInspectionCount, bidTvRank, bidTvType, imageNext,
          llBidFilter, textItemMore, titleDesTv, tvBidHomePriceTitle);
    }
    // getResourceName yields the package:type/name form of the failed id, which becomes the suffix
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
