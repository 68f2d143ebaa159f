/*
 * Holds typed references to the views of the bid_fragment_my_order layout, whose root is a
 * LinearLayout. Both inflate overloads build the layout and pass its root to bind. bind looks up
 * ten child views by id in a fixed order and creates an instance only after every one is found.
 * The first missing view ends the lookup with a NullPointerException that names its id, so a
 * caller gets either a fully filled binding or no binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ch999.bidlib.R;
import com.flyco.tablayout.SlidingTabLayout;

public final class BidFragmentMyOrderBinding implements ViewBinding {
  /**
   * Typed as the layout's root and exposed only through getRoot, which meets the ViewBinding
   * contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout bidOrderTab;

  @NonNull
  public final ViewPager bidOrderViewPager;

  @NonNull
  public final RelativeLayout chatKefuNum;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOrderDownload;

  @NonNull
  public final ImageView ivTab3;

  @NonNull
  public final LinearLayout llChatKefu;

  @NonNull
  public final RelativeLayout mdToolbar;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BidFragmentMyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout bidOrderTab, @NonNull ViewPager bidOrderViewPager,
      @NonNull RelativeLayout chatKefuNum, @NonNull View fakeStatusBar, @NonNull ImageView ivBack,
      @NonNull ImageView ivOrderDownload, @NonNull ImageView ivTab3,
      @NonNull LinearLayout llChatKefu, @NonNull RelativeLayout mdToolbar,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bidOrderTab = bidOrderTab;
    this.bidOrderViewPager = bidOrderViewPager;
    this.chatKefuNum = chatKefuNum;
    this.fakeStatusBar = fakeStatusBar;
    this.ivBack = ivBack;
    this.ivOrderDownload = ivOrderDownload;
    this.ivTab3 = ivTab3;
    this.llChatKefu = llChatKefu;
    this.mdToolbar = mdToolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidFragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until some
    // caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFragmentMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent is used only to build layout params and
    // attachment happens through addView below. When attachToParent is true, parent must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.bid_fragment_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidFragmentMyOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in the outer variable before searching, so after a break, id names
    // the first view that was not found. For example, if bid_order_tab is found but
    // bid_order_view_pager is not, id still holds R.id.bid_order_view_pager when the block exits.
    missingId: {
      id = R.id.bid_order_tab;
      // findChildViewById is generic, so a view of a different widget type than the declared local
      // fails here with ClassCastException instead of coming back null.
      SlidingTabLayout bidOrderTab = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderTab == null) {
        break missingId;
      }

      id = R.id.bid_order_view_pager;
      ViewPager bidOrderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderViewPager == null) {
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

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_order_download;
      ImageView ivOrderDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDownload == null) {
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new BidFragmentMyOrderBinding((LinearLayout) rootView, bidOrderTab, bidOrderViewPager,
          chatKefuNum, fakeStatusBar, ivBack, ivOrderDownload, ivTab3, llChatKefu, mdToolbar,
          title);
    }
    // getResourceName gives the full package:id/entry name of the failed id. In the example above,
    // the message would end in id/bid_order_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
