/*
 * Maps the activity_query_auction layout to typed references for twenty-four required child views
 * and its ConstraintLayout root. These include a SmartRefreshLayout, a RecyclerView, a
 * LoadingLayout, a TextImageView and a FrameLayout container. The inflate overloads build the tree
 * and hand its root to bind. bind looks up every child in a fixed order and stops at the first one
 * that is absent, raising an exception naming that id. It calls the private constructor only when
 * every lookup succeeds. No view is configured here: each field is a plain handle for callers to
 * read and drive.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityQueryAuctionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the LinearLayout rows further down, this view is a ConstraintLayout, and bind casts the
   * view found under this id to that type.
   */
  @NonNull
  public final ConstraintLayout bidFilterLevel;

  @NonNull
  public final FrameLayout bidFragmentContainer;

  @NonNull
  public final ImageView bidSearchBg;

  /**
   * Typed as the project's TextImageView, so the layout must declare that class for this id or the
   * cast in bind fails.
   */
  @NonNull
  public final TextImageView bidTvFilterLevel;

  @NonNull
  public final TextView bidTvFilterLevelCount;

  @NonNull
  public final TextView btnBtnCancel;

  @NonNull
  public final ImageView btnClearInput;

  /**
   * Typed as plain View, so a widget of any class with this id passes the lookup.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final TextView inputSearchText;

  @NonNull
  public final LinearLayout llAuctionListBrand;

  @NonNull
  public final LinearLayout llAuctionListFilter;

  @NonNull
  public final LinearLayout llAuctionListSort;

  /**
   * Declared as a ConstraintLayout despite its prefix. The layout must use that class here, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llAuctionListStore;

  @NonNull
  public final LinearLayout llAuctionListType;

  /**
   * bind only stores this LoadingLayout and does no setup on it.
   */
  @NonNull
  public final LoadingLayout loadAuctionListLoading;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlSearchText;

  /**
   * Like the other fields, this refresh layout is only stored; any listeners or refresh settings
   * must be applied through this reference after binding.
   */
  @NonNull
  public final SmartRefreshLayout srlAuctionListRefresh;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvAuctionListBrand;

  @NonNull
  public final TextView tvAuctionListSort;

  @NonNull
  public final TextView tvAuctionListStore;

  @NonNull
  public final TextView tvAuctionListStoreCount;

  @NonNull
  public final TextView tvAuctionListType;

  /**
   * Parameters arrive in the same order bind looks the views up. Adding a view therefore means
   * changing the field list, this signature and the call in bind together.
   */
  private ActivityQueryAuctionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bidFilterLevel, @NonNull FrameLayout bidFragmentContainer,
      @NonNull ImageView bidSearchBg, @NonNull TextImageView bidTvFilterLevel,
      @NonNull TextView bidTvFilterLevelCount, @NonNull TextView btnBtnCancel,
      @NonNull ImageView btnClearInput, @NonNull View fakeStatusBar,
      @NonNull TextView inputSearchText, @NonNull LinearLayout llAuctionListBrand,
      @NonNull LinearLayout llAuctionListFilter, @NonNull LinearLayout llAuctionListSort,
      @NonNull ConstraintLayout llAuctionListStore, @NonNull LinearLayout llAuctionListType,
      @NonNull LoadingLayout loadAuctionListLoading, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlSearchText, @NonNull SmartRefreshLayout srlAuctionListRefresh,
      @NonNull LinearLayout titleBar, @NonNull TextView tvAuctionListBrand,
      @NonNull TextView tvAuctionListSort, @NonNull TextView tvAuctionListStore,
      @NonNull TextView tvAuctionListStoreCount, @NonNull TextView tvAuctionListType) {
    this.rootView = rootView;
    this.bidFilterLevel = bidFilterLevel;
    this.bidFragmentContainer = bidFragmentContainer;
    this.bidSearchBg = bidSearchBg;
    this.bidTvFilterLevel = bidTvFilterLevel;
    this.bidTvFilterLevelCount = bidTvFilterLevelCount;
    this.btnBtnCancel = btnBtnCancel;
    this.btnClearInput = btnClearInput;
    this.fakeStatusBar = fakeStatusBar;
    this.inputSearchText = inputSearchText;
    this.llAuctionListBrand = llAuctionListBrand;
    this.llAuctionListFilter = llAuctionListFilter;
    this.llAuctionListSort = llAuctionListSort;
    this.llAuctionListStore = llAuctionListStore;
    this.llAuctionListType = llAuctionListType;
    this.loadAuctionListLoading = loadAuctionListLoading;
    this.recyclerView = recyclerView;
    this.rlSearchText = rlSearchText;
    this.srlAuctionListRefresh = srlAuctionListRefresh;
    this.titleBar = titleBar;
    this.tvAuctionListBrand = tvAuctionListBrand;
    this.tvAuctionListSort = tvAuctionListSort;
    this.tvAuctionListStore = tvAuctionListStore;
    this.tvAuctionListStoreCount = tvAuctionListStoreCount;
    this.tvAuctionListType = tvAuctionListType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryAuctionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryAuctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout params without
    // attaching. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_query_auction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout missing any of the twenty-four ids fails
    // right after inflation.
    return bind(root);
  }

  @NonNull
  public static ActivityQueryAuctionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bid_filter_level;
      // findChildViewById is generic, so this assignment casts its result. A view with this id but
      // a different class throws ClassCastException here instead of taking the missing-id path.
      ConstraintLayout bidFilterLevel = ViewBindings.findChildViewById(rootView, id);
      if (bidFilterLevel == null) {
        break missingId;
      }

      id = R.id.bid_fragment_container;
      FrameLayout bidFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (bidFragmentContainer == null) {
        break missingId;
      }

      id = R.id.bid_search_bg;
      ImageView bidSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (bidSearchBg == null) {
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

      id = R.id.btn_btn_cancel;
      TextView btnBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBtnCancel == null) {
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

      id = R.id.ll_auction_list_brand;
      LinearLayout llAuctionListBrand = ViewBindings.findChildViewById(rootView, id);
      if (llAuctionListBrand == null) {
        break missingId;
      }

      id = R.id.ll_auction_list_filter;
      LinearLayout llAuctionListFilter = ViewBindings.findChildViewById(rootView, id);
      if (llAuctionListFilter == null) {
        break missingId;
      }

      id = R.id.ll_auction_list_sort;
      LinearLayout llAuctionListSort = ViewBindings.findChildViewById(rootView, id);
      if (llAuctionListSort == null) {
        break missingId;
      }

      id = R.id.ll_auction_list_store;
      ConstraintLayout llAuctionListStore = ViewBindings.findChildViewById(rootView, id);
      if (llAuctionListStore == null) {
        break missingId;
      }

      id = R.id.ll_auction_list_type;
      LinearLayout llAuctionListType = ViewBindings.findChildViewById(rootView, id);
      if (llAuctionListType == null) {
        break missingId;
      }

      // Checks run strictly in sequence. If both load_auction_list_loading and recycler_view are
      // absent, only load_auction_list_loading is reported, because the first failed lookup breaks
      // out before recycler_view is checked.
      id = R.id.load_auction_list_loading;
      LoadingLayout loadAuctionListLoading = ViewBindings.findChildViewById(rootView, id);
      if (loadAuctionListLoading == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_search_text;
      RelativeLayout rlSearchText = ViewBindings.findChildViewById(rootView, id);
      if (rlSearchText == null) {
        break missingId;
      }

      id = R.id.srl_auction_list_refresh;
      SmartRefreshLayout srlAuctionListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlAuctionListRefresh == null) {
        break missingId;
      }

      id = R.id.title_bar;
      LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_brand;
      TextView tvAuctionListBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListBrand == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_sort;
      TextView tvAuctionListSort = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListSort == null) {
        break missingId;
      }

      // This lookup and the next one read separate ids, so the layout needs both the store text
      // and its count text for bind to succeed.
      id = R.id.tv_auction_list_store;
      TextView tvAuctionListStore = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListStore == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_store_count;
      TextView tvAuctionListStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListStoreCount == null) {
        break missingId;
      }

      id = R.id.tv_auction_list_type;
      TextView tvAuctionListType = ViewBindings.findChildViewById(rootView, id);
      if (tvAuctionListType == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; any other root type throws
      // ClassCastException at this cast.
      return new ActivityQueryAuctionBinding((ConstraintLayout) rootView, bidFilterLevel,
          bidFragmentContainer, bidSearchBg, bidTvFilterLevel, bidTvFilterLevelCount, btnBtnCancel,
          btnClearInput, fakeStatusBar, inputSearchText, llAuctionListBrand, llAuctionListFilter,
          llAuctionListSort, llAuctionListStore, llAuctionListType, loadAuctionListLoading,
          recyclerView, rlSearchText, srlAuctionListRefresh, titleBar, tvAuctionListBrand,
          tvAuctionListSort, tvAuctionListStore, tvAuctionListStoreCount, tvAuctionListType);
    }
    // Reached only through a break, with id holding the first failed lookup. getResourceName turns
    // it into a package:id/name string, so the exception names the missing view rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
