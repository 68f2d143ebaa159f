/*
 * Binds the views of the activity_easy_buy_selection layout to nine typed, non-null fields.
 * inflate creates the root and hands it to bind. bind looks up every child id in a fixed order,
 * throws on the first one absent, and only then calls the private constructor, so an instance
 * exists only with every field set.
 */
package com.ch999.bid.easybuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bid.easybuy.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityEasyBuySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClearInput;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final EditText inputSearchText;

  @NonNull
  public final ImageView ivAuctionListBack;

  @NonNull
  public final RecyclerView productCategoryMainList;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final SmartRefreshLayout srlAuctionListRefresh;

  @NonNull
  public final TabLayout tabBrands;

  @NonNull
  public final LinearLayout toolbarSearch;

  /**
   * Reachable only from bind once all lookups succeed; it just stores its arguments.
   */
  private ActivityEasyBuySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClearInput, @NonNull View fakeStatusBar,
      @NonNull EditText inputSearchText, @NonNull ImageView ivAuctionListBack,
      @NonNull RecyclerView productCategoryMainList, @NonNull RecyclerView productList,
      @NonNull SmartRefreshLayout srlAuctionListRefresh, @NonNull TabLayout tabBrands,
      @NonNull LinearLayout toolbarSearch) {
    this.rootView = rootView;
    this.btnClearInput = btnClearInput;
    this.fakeStatusBar = fakeStatusBar;
    this.inputSearchText = inputSearchText;
    this.ivAuctionListBack = ivAuctionListBack;
    this.productCategoryMainList = productCategoryMainList;
    this.productList = productList;
    this.srlAuctionListRefresh = srlAuctionListRefresh;
    this.tabBrands = tabBrands;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEasyBuySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasyBuySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to generate layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_easy_buy_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyBuySelectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Every path through the block either returns or breaks, so the code after it sees id set to
    // the lookup that failed.
    missingId: {
      id = R.id.btn_clear_input;
      // The generic lookup casts to ImageView on assignment, so a view of another type under this
      // id throws ClassCastException instead of the missing-view error.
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
      EditText inputSearchText = ViewBindings.findChildViewById(rootView, id);
      if (inputSearchText == null) {
        break missingId;
      }

      id = R.id.iv_auction_list_back;
      ImageView ivAuctionListBack = ViewBindings.findChildViewById(rootView, id);
      if (ivAuctionListBack == null) {
        break missingId;
      }

      id = R.id.product_category_main_list;
      RecyclerView productCategoryMainList = ViewBindings.findChildViewById(rootView, id);
      if (productCategoryMainList == null) {
        break missingId;
      }

      id = R.id.product_list;
      RecyclerView productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.srl_auction_list_refresh;
      SmartRefreshLayout srlAuctionListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlAuctionListRefresh == null) {
        break missingId;
      }

      // The order decides which id is reported: with both tab_brands and toolbar_search absent,
      // the message names tab_brands.
      id = R.id.tab_brands;
      TabLayout tabBrands = ViewBindings.findChildViewById(rootView, id);
      if (tabBrands == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      LinearLayout toolbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeed. The cast requires rootView itself to be a
      // ConstraintLayout.
      return new ActivityEasyBuySelectionBinding((ConstraintLayout) rootView, btnClearInput,
          fakeStatusBar, inputSearchText, ivAuctionListBack, productCategoryMainList, productList,
          srlAuctionListRefresh, tabBrands, toolbarSearch);
    }
    // Turns the numeric id into its resource name for the message. An id these resources don't
    // know throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
