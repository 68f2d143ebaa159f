/*
 * Binds a list screen that has a loading wrapper, a pull-to-refresh RecyclerView, a select-all
 * checkbox row, a toolbar with back and delete icons, and a bottom bar with a total-price text and
 * a submit text, all under a LinearLayout root. inflate loads R.layout.bid_activity_cartinfo and
 * passes the root to bind. bind checks twelve ids in a fixed order and builds the binding only if
 * every one of them is found. Otherwise it throws, naming the first absent id. The public final
 * fields let callers reach each view directly once binding has succeeded.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class BidActivityCartinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingLayout bidCartinfoLoadinglayout;

  @NonNull
  public final RecyclerView bidCartinfoRecycler;

  @NonNull
  public final SmartRefreshLayout bidCartinfoRefresh;

  @NonNull
  public final CheckBox cbCartinfoCheckall;

  /**
   * Held as a plain View, so its widget class in the layout can change without touching this
   * field's type.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llCartinfoCheckall;

  @NonNull
  public final RelativeLayout mdToolbar;

  /**
   * This field and the two tvCartinfo fields below are all TextViews, so the compiler cannot catch
   * a mix-up between them in the constructor.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCartinfoSubmit;

  @NonNull
  public final TextView tvCartinfoTotalPrice;

  /**
   * Parameter order must match the argument order used in bind. The two ImageView and three
   * TextView parameters share types, so swapping any pair would still compile but wire the wrong
   * views to the fields.
   */
  private BidActivityCartinfoBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingLayout bidCartinfoLoadinglayout, @NonNull RecyclerView bidCartinfoRecycler,
      @NonNull SmartRefreshLayout bidCartinfoRefresh, @NonNull CheckBox cbCartinfoCheckall,
      @NonNull View fakeStatusBar, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llCartinfoCheckall, @NonNull RelativeLayout mdToolbar,
      @NonNull TextView title, @NonNull TextView tvCartinfoSubmit,
      @NonNull TextView tvCartinfoTotalPrice) {
    this.rootView = rootView;
    this.bidCartinfoLoadinglayout = bidCartinfoLoadinglayout;
    this.bidCartinfoRecycler = bidCartinfoRecycler;
    this.bidCartinfoRefresh = bidCartinfoRefresh;
    this.cbCartinfoCheckall = cbCartinfoCheckall;
    this.fakeStatusBar = fakeStatusBar;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.llCartinfoCheckall = llCartinfoCheckall;
    this.mdToolbar = mdToolbar;
    this.title = title;
    this.tvCartinfoSubmit = tvCartinfoSubmit;
    this.tvCartinfoTotalPrice = tvCartinfoTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidActivityCartinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, giving a detached root with default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidActivityCartinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than by the inflater, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.bid_activity_cartinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BidActivityCartinfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the break path always reports the id that just failed. The
    // order below therefore decides which absent view is reported when several are absent.
    missingId: {
      id = R.id.bid_cartinfo_loadinglayout;
      LoadingLayout bidCartinfoLoadinglayout = ViewBindings.findChildViewById(rootView, id);
      if (bidCartinfoLoadinglayout == null) {
        break missingId;
      }

      id = R.id.bid_cartinfo_recycler;
      RecyclerView bidCartinfoRecycler = ViewBindings.findChildViewById(rootView, id);
      if (bidCartinfoRecycler == null) {
        break missingId;
      }

      id = R.id.bid_cartinfo_refresh;
      SmartRefreshLayout bidCartinfoRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bidCartinfoRefresh == null) {
        break missingId;
      }

      id = R.id.cb_cartinfo_checkall;
      CheckBox cbCartinfoCheckall = ViewBindings.findChildViewById(rootView, id);
      if (cbCartinfoCheckall == null) {
        break missingId;
      }

      // The same id name also appears in other layouts of this library. The lookup only searches
      // under rootView, so it cannot pick up a view from another screen.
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

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_cartinfo_checkall;
      LinearLayout llCartinfoCheckall = ViewBindings.findChildViewById(rootView, id);
      if (llCartinfoCheckall == null) {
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

      id = R.id.tv_cartinfo_submit;
      TextView tvCartinfoSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvCartinfoSubmit == null) {
        break missingId;
      }

      id = R.id.tv_cartinfo_totalPrice;
      TextView tvCartinfoTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCartinfoTotalPrice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast requires the root to be a
      // LinearLayout and otherwise throws ClassCastException.
      return new BidActivityCartinfoBinding((LinearLayout) rootView, bidCartinfoLoadinglayout,
          bidCartinfoRecycler, bidCartinfoRefresh, cbCartinfoCheckall, fakeStatusBar, ivBack,
          ivDelete, llCartinfoCheckall, mdToolbar, title, tvCartinfoSubmit, tvCartinfoTotalPrice);
    }
    // getResourceName yields the package:id/entry form of the failing id, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
