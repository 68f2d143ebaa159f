/*
 * Maps thirteen child views of the bid_activity_search layout, whose root is a ConstraintLayout,
 * to public final fields. inflate builds the tree and hands it to bind. bind resolves the ids in
 * alphabetical order of their names and stops at the first absent one, throwing with that id's
 * resource name. Only when all thirteen are found does bind call the private constructor, so a
 * caller holding an instance can use every field without null checks. The holder keeps no state
 * beyond these references.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class BidActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bidLlSearchNodata;

  @NonNull
  public final ImageView bidSearchBg;

  /**
   * Typed as the imported TagFlowLayout, so the view under bid_search_history must be that class
   * or a subclass.
   */
  @NonNull
  public final TagFlowLayout bidSearchHistory;

  @NonNull
  public final TextView btnBtnCancel;

  @NonNull
  public final TextView btnBtnSearch;

  @NonNull
  public final TextView btnClear;

  @NonNull
  public final ImageView btnClearInput;

  /**
   * Kept as a plain View because bind asks for nothing narrower, so any widget type under
   * fake_status_bar is accepted.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final EditText inputSearchText;

  @NonNull
  public final LinearLayout llSearchHistory;

  @NonNull
  public final RecyclerView rvSearchList;

  /**
   * Typed as LinearLayout, not CustomToolBar, since bind resolves the id toolbar into a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView tvBidSearchEmpty;

  private BidActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bidLlSearchNodata, @NonNull ImageView bidSearchBg,
      @NonNull TagFlowLayout bidSearchHistory, @NonNull TextView btnBtnCancel,
      @NonNull TextView btnBtnSearch, @NonNull TextView btnClear, @NonNull ImageView btnClearInput,
      @NonNull View fakeStatusBar, @NonNull EditText inputSearchText,
      @NonNull LinearLayout llSearchHistory, @NonNull RecyclerView rvSearchList,
      @NonNull LinearLayout toolbar, @NonNull TextView tvBidSearchEmpty) {
    this.rootView = rootView;
    this.bidLlSearchNodata = bidLlSearchNodata;
    this.bidSearchBg = bidSearchBg;
    this.bidSearchHistory = bidSearchHistory;
    this.btnBtnCancel = btnBtnCancel;
    this.btnBtnSearch = btnBtnSearch;
    this.btnClear = btnClear;
    this.btnClearInput = btnClearInput;
    this.fakeStatusBar = fakeStatusBar;
    this.inputSearchText = inputSearchText;
    this.llSearchHistory = llSearchHistory;
    this.rvSearchList = rvSearchList;
    this.toolbar = toolbar;
    this.tvBidSearchEmpty = tvBidSearchEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is created without container layout params and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so the returned binding
    // always wraps the layout's root and never the parent.
    View root = inflater.inflate(R.layout.bid_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivitySearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed check breaks to the code after this block, with id left at the failing lookup.
    // For example, if input_search_text is absent, the eight earlier lookups succeed, the last
    // four are skipped, and the message names input_search_text.
    missingId: {
      id = R.id.bid_ll_search_nodata;
      LinearLayout bidLlSearchNodata = ViewBindings.findChildViewById(rootView, id);
      if (bidLlSearchNodata == null) {
        break missingId;
      }

      id = R.id.bid_search_bg;
      ImageView bidSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (bidSearchBg == null) {
        break missingId;
      }

      id = R.id.bid_search_history;
      TagFlowLayout bidSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (bidSearchHistory == null) {
        break missingId;
      }

      id = R.id.btn_btn_cancel;
      TextView btnBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnBtnCancel == null) {
        break missingId;
      }

      id = R.id.btn_btn_search;
      TextView btnBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnBtnSearch == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      TextView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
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
      EditText inputSearchText = ViewBindings.findChildViewById(rootView, id);
      if (inputSearchText == null) {
        break missingId;
      }

      id = R.id.ll_search_history;
      LinearLayout llSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_list;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bid_search_empty;
      TextView tvBidSearchEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvBidSearchEmpty == null) {
        break missingId;
      }

      // The ConstraintLayout cast matches getRoot's return type; a layout whose root is any other
      // class throws ClassCastException here.
      return new BidActivitySearchBinding((ConstraintLayout) rootView, bidLlSearchNodata,
          bidSearchBg, bidSearchHistory, btnBtnCancel, btnBtnSearch, btnClear, btnClearInput,
          fakeStatusBar, inputSearchText, llSearchHistory, rvSearchList, toolbar, tvBidSearchEmpty);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, which makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
