/*
 * Holds typed references to 27 child views of the bid_fragment_home layout, whose root is a
 * ConstraintLayout, so callers reach them without their own findViewById calls. The inflate
 * overloads build the view tree from that layout, optionally add it to a parent, and hand it to
 * bind. bind looks up each view by id, leaves at the first one absent and throws an exception
 * naming it, and calls the private constructor only when every lookup has succeeded. Each field of
 * a returned object is therefore non-null and, being final, fixed for the object's lifetime, while
 * getRoot returns the root that bind received.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * Instances come only from bind through the private constructor, so one cannot exist with a view
 * missing; nothing here reassigns a reference after binding.
 */
public final class BidFragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts whatever view it is given to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bidFilterLevel;

  @NonNull
  public final LinearLayout bidFilterRank;

  @NonNull
  public final LinearLayout bidFilterType;

  @NonNull
  public final FrameLayout bidFragmentContainer;

  @NonNull
  public final View bidHomeBg;

  @NonNull
  public final LoadingLayout bidHomeLoadingLayout;

  @NonNull
  public final RecyclerView bidHomeRecycler;

  @NonNull
  public final ClassicsHeader bidHomeRefreshHeader;

  @NonNull
  public final RelativeLayout bidHomeRlSearch;

  @NonNull
  public final SmartRefreshLayout bidHomeSmartRefresh;

  @NonNull
  public final ConstraintLayout bidQualityInspection;

  @NonNull
  public final TextImageView bidTvFilterLevel;

  @NonNull
  public final TextView bidTvFilterLevelCount;

  @NonNull
  public final TextImageView bidTvQualityInspection;

  @NonNull
  public final TextView bidTvQualityInspectionCount;

  @NonNull
  public final TextImageView bidTvRank;

  @NonNull
  public final TextImageView bidTvType;

  @NonNull
  public final ImageView btnClearInput;

  /**
   * The same id, fake_status_bar, is also looked up by the message screen's binding; each lookup
   * searches only under its own root, so the two layouts do not clash.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final TextView inputSearchText;

  @NonNull
  public final ImageView ivBidHomeCart;

  /**
   * Declared as AppCompatImageView rather than ImageView, so callers can use that subclass's
   * methods on it without a cast.
   */
  @NonNull
  public final AppCompatImageView ivBidHomeQuery;

  @NonNull
  public final ImageView ivBidHomeScan;

  @NonNull
  public final ImageView ivBidHomeTitle;

  @NonNull
  public final LinearLayout llBidFilter;

  @NonNull
  public final LinearLayout llBidHomeCart;

  @NonNull
  public final TextView tvBidSlogan;

  /**
   * Reached only from the end of bind. Several parameters share a type (four LinearLayouts, four
   * TextImageViews, four ImageViews, three TextViews), so the argument order in that call must
   * match this list exactly; swapping two of the same type would still compile and silently bind
   * the wrong views.
   */
  private BidFragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bidFilterLevel, @NonNull LinearLayout bidFilterRank,
      @NonNull LinearLayout bidFilterType, @NonNull FrameLayout bidFragmentContainer,
      @NonNull View bidHomeBg, @NonNull LoadingLayout bidHomeLoadingLayout,
      @NonNull RecyclerView bidHomeRecycler, @NonNull ClassicsHeader bidHomeRefreshHeader,
      @NonNull RelativeLayout bidHomeRlSearch, @NonNull SmartRefreshLayout bidHomeSmartRefresh,
      @NonNull ConstraintLayout bidQualityInspection, @NonNull TextImageView bidTvFilterLevel,
      @NonNull TextView bidTvFilterLevelCount, @NonNull TextImageView bidTvQualityInspection,
      @NonNull TextView bidTvQualityInspectionCount, @NonNull TextImageView bidTvRank,
      @NonNull TextImageView bidTvType, @NonNull ImageView btnClearInput, @NonNull View fakeStatusBar,
      @NonNull TextView inputSearchText, @NonNull ImageView ivBidHomeCart,
      @NonNull AppCompatImageView ivBidHomeQuery, @NonNull ImageView ivBidHomeScan,
      @NonNull ImageView ivBidHomeTitle, @NonNull LinearLayout llBidFilter,
      @NonNull LinearLayout llBidHomeCart, @NonNull TextView tvBidSlogan) {
    this.rootView = rootView;
    this.bidFilterLevel = bidFilterLevel;
    this.bidFilterRank = bidFilterRank;
    this.bidFilterType = bidFilterType;
    this.bidFragmentContainer = bidFragmentContainer;
    this.bidHomeBg = bidHomeBg;
    this.bidHomeLoadingLayout = bidHomeLoadingLayout;
    this.bidHomeRecycler = bidHomeRecycler;
    this.bidHomeRefreshHeader = bidHomeRefreshHeader;
    this.bidHomeRlSearch = bidHomeRlSearch;
    this.bidHomeSmartRefresh = bidHomeSmartRefresh;
    this.bidQualityInspection = bidQualityInspection;
    this.bidTvFilterLevel = bidTvFilterLevel;
    this.bidTvFilterLevelCount = bidTvFilterLevelCount;
    this.bidTvQualityInspection = bidTvQualityInspection;
    this.bidTvQualityInspectionCount = bidTvQualityInspectionCount;
    this.bidTvRank = bidTvRank;
    this.bidTvType = bidTvType;
    this.btnClearInput = btnClearInput;
    this.fakeStatusBar = fakeStatusBar;
    this.inputSearchText = inputSearchText;
    this.ivBidHomeCart = ivBidHomeCart;
    this.ivBidHomeQuery = ivBidHomeQuery;
    this.ivBidHomeScan = ivBidHomeScan;
    this.ivBidHomeTitle = ivBidHomeTitle;
    this.llBidFilter = llBidFilter;
    this.llBidHomeCart = llBidHomeCart;
    this.tvBidSlogan = tvBidSlogan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams suited to it, but
    // attachToRoot stays false so the inflated root, not the parent, comes back; attaching happens
    // below only on request.
    View root = inflater.inflate(R.layout.bid_fragment_home, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidFragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.bid_filter_level;
      // findChildViewById returns its result cast to the variable's type, so a view that has this
      // id but a different class throws ClassCastException here rather than reaching the
      // missing-view exception below.
      ConstraintLayout bidFilterLevel = ViewBindings.findChildViewById(rootView, id);
      if (bidFilterLevel == null) {
        break missingId;
      }

      id = R.id.bid_filter_rank;
      LinearLayout bidFilterRank = ViewBindings.findChildViewById(rootView, id);
      if (bidFilterRank == null) {
        break missingId;
      }

      id = R.id.bid_filter_type;
      LinearLayout bidFilterType = ViewBindings.findChildViewById(rootView, id);
      if (bidFilterType == null) {
        break missingId;
      }

      id = R.id.bid_fragment_container;
      FrameLayout bidFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bidFragmentContainer == null) {
        break missingId;
      }

      id = R.id.bid_home_bg;
      View bidHomeBg = ViewBindings.findChildViewById(rootView, id);
      if (bidHomeBg == null) {
        break missingId;
      }

      id = R.id.bid_home_loading_layout;
      LoadingLayout bidHomeLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidHomeLoadingLayout == null) {
        break missingId;
      }

      id = R.id.bid_home_recycler;
      RecyclerView bidHomeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bidHomeRecycler == null) {
        break missingId;
      }

      id = R.id.bid_home_refresh_header;
      ClassicsHeader bidHomeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (bidHomeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.bid_home_rl_search;
      RelativeLayout bidHomeRlSearch = ViewBindings.findChildViewById(rootView, id);
      if (bidHomeRlSearch == null) {
        break missingId;
      }

      id = R.id.bid_home_smart_refresh;
      SmartRefreshLayout bidHomeSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bidHomeSmartRefresh == null) {
        break missingId;
      }

      id = R.id.bid_quality_inspection;
      ConstraintLayout bidQualityInspection = ViewBindings.findChildViewById(rootView, id);
      if (bidQualityInspection == null) {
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
      TextImageView bidTvRank = ViewBindings.findChildViewById(rootView, id);
      if (bidTvRank == null) {
        break missingId;
      }

      id = R.id.bid_tv_type;
      TextImageView bidTvType = ViewBindings.findChildViewById(rootView, id);
      if (bidTvType == null) {
        break missingId;
      }

      id = R.id.btn_clear_input;
      ImageView btnClearInput = ViewBindings.findChildViewById(rootView, id);
      if (btnClearInput == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.input_search_text;
      TextView inputSearchText = ViewBindings.findChildViewById(rootView, id);
      if (inputSearchText == null) {
        break missingId;
      }

      id = R.id.iv_bid_home_cart;
      ImageView ivBidHomeCart = ViewBindings.findChildViewById(rootView, id);
      if (ivBidHomeCart == null) {
        break missingId;
      }

      id = R.id.iv_bid_home_query;
      AppCompatImageView ivBidHomeQuery = ViewBindings.findChildViewById(rootView, id);
      if (ivBidHomeQuery == null) {
        break missingId;
      }

      id = R.id.iv_bid_home_scan;
      ImageView ivBidHomeScan = ViewBindings.findChildViewById(rootView, id);
      if (ivBidHomeScan == null) {
        break missingId;
      }

      id = R.id.iv_bid_home_title;
      ImageView ivBidHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivBidHomeTitle == null) {
        break missingId;
      }

      id = R.id.ll_bid_filter;
      LinearLayout llBidFilter = ViewBindings.findChildViewById(rootView, id);
      if (llBidFilter == null) {
        break missingId;
      }

      id = R.id.ll_bid_home_cart;
      LinearLayout llBidHomeCart = ViewBindings.findChildViewById(rootView, id);
      if (llBidHomeCart == null) {
        break missingId;
      }

      id = R.id.tv_bid_slogan;
      TextView tvBidSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvBidSlogan == null) {
        break missingId;
      }

      // The cast runs only after all 27 lookups succeed, so a root that is not a ConstraintLayout
      // fails with ClassCastException even though every child view was found.
      return new BidFragmentHomeBinding((ConstraintLayout) rootView, bidFilterLevel, bidFilterRank,
          bidFilterType, bidFragmentContainer, bidHomeBg, bidHomeLoadingLayout, bidHomeRecycler,
          bidHomeRefreshHeader, bidHomeRlSearch, bidHomeSmartRefresh, bidQualityInspection,
          bidTvFilterLevel, bidTvFilterLevelCount, bidTvQualityInspection,
          bidTvQualityInspectionCount, bidTvRank, bidTvType, btnClearInput, fakeStatusBar,
          inputSearchText, ivBidHomeCart, ivBidHomeQuery, ivBidHomeScan, ivBidHomeTitle,
          llBidFilter, llBidHomeCart, tvBidSlogan);
    }
    // Reached only through a break, with id holding the first id that was not found.
    // getResourceName gives the package:type/entry form, for example a name ending in
    // id/bid_home_bg, and throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing view, so a caller that catches it sees the
    // message "Missing required view with ID: " followed by that full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
