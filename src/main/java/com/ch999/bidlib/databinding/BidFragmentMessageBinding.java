/*
 * Gives typed access to ten child views of the bid_fragment_message layout, whose root is a
 * LinearLayout. The inflate overloads create the tree and pass it to bind, which looks up each
 * view by id in alphabetical order of id name and stops at the first absent one with an exception
 * naming it. Only when all are found does bind call the private constructor, so no field of a
 * returned object is null.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BidFragmentMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout bidFragmentMessageLoadinglayout;

  @NonNull
  public final RecyclerView bidFragmentMessageRecycler;

  @NonNull
  public final SmartRefreshLayout bidFragmentMessageRefresh;

  @NonNull
  public final RelativeLayout chatKefuNum;

  /**
   * Shares the fake_status_bar id with the home binding's field; this lookup searches only under
   * this binding's own root.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final LinearLayout llChatKefu;

  @NonNull
  public final RelativeLayout mdToolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTab3;

  /**
   * Several parameters share a type (two RelativeLayouts, two TextViews), so the argument order in
   * bind must match this list exactly; a swap would compile and bind the wrong views.
   */
  private BidFragmentMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout bidFragmentMessageLoadinglayout,
      @NonNull RecyclerView bidFragmentMessageRecycler,
      @NonNull SmartRefreshLayout bidFragmentMessageRefresh, @NonNull RelativeLayout chatKefuNum,
      @NonNull View fakeStatusBar, @NonNull ImageView ivTab3, @NonNull LinearLayout llChatKefu,
      @NonNull RelativeLayout mdToolbar, @NonNull TextView title, @NonNull TextView tvTab3) {
    this.rootView = rootView;
    this.bidFragmentMessageLoadinglayout = bidFragmentMessageLoadinglayout;
    this.bidFragmentMessageRecycler = bidFragmentMessageRecycler;
    this.bidFragmentMessageRefresh = bidFragmentMessageRefresh;
    this.chatKefuNum = chatKefuNum;
    this.fakeStatusBar = fakeStatusBar;
    this.ivTab3 = ivTab3;
    this.llChatKefu = llChatKefu;
    this.mdToolbar = mdToolbar;
    this.title = title;
    this.tvTab3 = tvTab3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidFragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container LayoutParams and stays unattached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams here; adding it happens in the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bid_fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidFragmentMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.bid_fragment_message_loadinglayout;
      LoadingLayout bidFragmentMessageLoadinglayout = ViewBindings.findChildViewById(rootView, id);
      if (bidFragmentMessageLoadinglayout == null) {
        break missingId;
      }

      id = R.id.bid_fragment_message_recycler;
      RecyclerView bidFragmentMessageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bidFragmentMessageRecycler == null) {
        break missingId;
      }

      id = R.id.bid_fragment_message_refresh;
      SmartRefreshLayout bidFragmentMessageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bidFragmentMessageRefresh == null) {
        break missingId;
      }

      id = R.id.chat_kefu_num;
      RelativeLayout chatKefuNum = ViewBindings.findChildViewById(rootView, id);
      if (chatKefuNum == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_tab_3;
      ImageView ivTab3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTab3 == null) {
        break missingId;
      }

      id = R.id.ll_chat_kefu;
      LinearLayout llChatKefu = ViewBindings.findChildViewById(rootView, id);
      if (llChatKefu == null) {
        break missingId;
      }

      id = R.id.md_toolbar;
      RelativeLayout mdToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mdToolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_tab_3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      // The LinearLayout cast follows all ten lookups, so a root of another class fails with
      // ClassCastException only once every view has been found.
      return new BidFragmentMessageBinding((LinearLayout) rootView, bidFragmentMessageLoadinglayout,
          bidFragmentMessageRecycler, bidFragmentMessageRefresh, chatKefuNum, fakeStatusBar,
          ivTab3, llChatKefu, mdToolbar, title, tvTab3);
    }
    // id holds the first missing id, and the message ends with its full resource name, for example
    // one ending in id/chat_kefu_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
