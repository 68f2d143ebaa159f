/*
 * Wraps the order-detail screen's layout in one object that holds a typed reference to each of its
 * child views, so callers don't repeat view lookups. Callers can use either inflate overload,
 * which builds the tree from R.layout.bid_activity_order_detail and hands its root to bind, or
 * call bind on a tree they already have. bind looks up every child by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. If all are found, it builds
 * the instance through the private constructor. The instance keeps only final references, so it
 * reflects the tree as it was when bind ran.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements the androidx ViewBinding contract: getRoot() returns the top of the bound tree, and
 * each public field is one child of that tree, fixed at construction.
 */
public final class BidActivityOrderDetailBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(). It is typed ConstraintLayout because bind casts
   * the root view to that class before constructing.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set exactly once. Each is non-null because bind never
   * reaches the constructor when any lookup returns null.
   */
  @NonNull
  public final TextView bidAlreadyPayText;

  @NonNull
  public final TextView bidBeenPayText;

  @NonNull
  public final LinearLayout bidBottomOperateArea;

  @NonNull
  public final TextView bidFilterStatus;

  @NonNull
  public final TextView bidFilterType;

  /**
   * The declared type is also enforced at lookup. If the view carrying this id is not a
   * LoadingLayout, the assignment in bind fails with ClassCastException rather than yielding null.
   */
  @NonNull
  public final LoadingLayout bidLoadingLayout;

  @NonNull
  public final TextView bidNeedPayText;

  @NonNull
  public final TextView bidOrderAlreadyPay;

  @NonNull
  public final TextView bidOrderBeenPay;

  @NonNull
  public final LinearLayout bidOrderDetailTagLayout;

  @NonNull
  public final TextView bidOrderExpressAddress;

  @NonNull
  public final LinearLayout bidOrderExpressArea;

  @NonNull
  public final TextView bidOrderExpressNum;

  @NonNull
  public final LinearLayout bidOrderFilter;

  @NonNull
  public final TextView bidOrderId;

  @NonNull
  public final TextView bidOrderNeedPay;

  @NonNull
  public final TextView bidOrderPrice;

  @NonNull
  public final LinearLayout bidOrderReceiverArea;

  @NonNull
  public final TextView bidOrderStartTime;

  @NonNull
  public final TextView bidOrderState;

  @NonNull
  public final ImageView bidOrderStatusIcon;

  @NonNull
  public final LinearLayout bidOrderStatusLayout;

  @NonNull
  public final TextView bidOrderStatusSubtitle;

  @NonNull
  public final TextView bidOrderStatusText;

  @NonNull
  public final TextView bidOrderStatusTitle;

  @NonNull
  public final TextView bidOrderType;

  @NonNull
  public final TextView bidPriceText;

  /**
   * Only the reference is held. Nothing in this class sets an adapter or layout manager on the
   * list.
   */
  @NonNull
  public final RecyclerView bidProductList;

  @NonNull
  public final TextImageView bidReceiveAddress;

  @NonNull
  public final TextView bidReceiver;

  @NonNull
  public final SmartRefreshLayout bidRefreshLayout;

  @NonNull
  public final NestedScrollView bidScrollView;

  @NonNull
  public final RoundButton buttonCopy;

  @NonNull
  public final CustomToolBar customTool;

  /**
   * Declared as plain View, so bind accepts any view class carrying this id. Callers see only View
   * methods unless they cast.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivOrderReceiverArrow;

  @NonNull
  public final LinearLayout llOrderReceiverArea;

  @NonNull
  public final LinearLayout orderDeliverFee;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final LinearLayout orderMoneyLayout;

  @NonNull
  public final LinearLayout orderProductInfoLayout;

  /**
   * Like fakeStatusBar, typed as plain View: any view class with this id satisfies bind, and only
   * View methods are available without a cast.
   */
  @NonNull
  public final View sellerBg;

  @NonNull
  public final TextView totalBuyFee;

  @NonNull
  public final LinearLayout totalBuyFeeParent;

  @NonNull
  public final TextView totalPayFee;

  @NonNull
  public final LinearLayout totalPayFeeParent;

  @NonNull
  public final TextView tvOrderDeliverFee;

  /**
   * Private so that bind is the only way to get an instance, which means each instance has passed
   * every lookup. Arguments are matched by position, and long runs of neighbours share a type such
   * as TextView. Swapping two of them here or in bind's call would still compile but would wire a
   * field to the wrong view.
   */
  private BidActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bidAlreadyPayText, @NonNull TextView bidBeenPayText,
      @NonNull LinearLayout bidBottomOperateArea, @NonNull TextView bidFilterStatus,
      @NonNull TextView bidFilterType, @NonNull LoadingLayout bidLoadingLayout,
      @NonNull TextView bidNeedPayText, @NonNull TextView bidOrderAlreadyPay,
      @NonNull TextView bidOrderBeenPay, @NonNull LinearLayout bidOrderDetailTagLayout,
      @NonNull TextView bidOrderExpressAddress, @NonNull LinearLayout bidOrderExpressArea,
      @NonNull TextView bidOrderExpressNum, @NonNull LinearLayout bidOrderFilter,
      @NonNull TextView bidOrderId, @NonNull TextView bidOrderNeedPay,
      @NonNull TextView bidOrderPrice, @NonNull LinearLayout bidOrderReceiverArea,
      @NonNull TextView bidOrderStartTime, @NonNull TextView bidOrderState,
      @NonNull ImageView bidOrderStatusIcon, @NonNull LinearLayout bidOrderStatusLayout,
      @NonNull TextView bidOrderStatusSubtitle, @NonNull TextView bidOrderStatusText,
      @NonNull TextView bidOrderStatusTitle, @NonNull TextView bidOrderType,
      @NonNull TextView bidPriceText, @NonNull RecyclerView bidProductList,
      @NonNull TextImageView bidReceiveAddress, @NonNull TextView bidReceiver,
      @NonNull SmartRefreshLayout bidRefreshLayout, @NonNull NestedScrollView bidScrollView,
      @NonNull RoundButton buttonCopy, @NonNull CustomToolBar customTool,
      @NonNull View fakeStatusBar, @NonNull ImageView ivOrderReceiverArrow,
      @NonNull LinearLayout llOrderReceiverArea, @NonNull LinearLayout orderDeliverFee,
      @NonNull LinearLayout orderLayout, @NonNull LinearLayout orderMoneyLayout,
      @NonNull LinearLayout orderProductInfoLayout, @NonNull View sellerBg,
      @NonNull TextView totalBuyFee, @NonNull LinearLayout totalBuyFeeParent,
      @NonNull TextView totalPayFee, @NonNull LinearLayout totalPayFeeParent,
      @NonNull TextView tvOrderDeliverFee) {
    // Plain field copies with no checks; the non-null guarantee comes entirely from bind having
    // tested each value before the call.
    this.rootView = rootView;
    this.bidAlreadyPayText = bidAlreadyPayText;
    this.bidBeenPayText = bidBeenPayText;
    this.bidBottomOperateArea = bidBottomOperateArea;
    this.bidFilterStatus = bidFilterStatus;
    this.bidFilterType = bidFilterType;
    this.bidLoadingLayout = bidLoadingLayout;
    this.bidNeedPayText = bidNeedPayText;
    this.bidOrderAlreadyPay = bidOrderAlreadyPay;
    this.bidOrderBeenPay = bidOrderBeenPay;
    this.bidOrderDetailTagLayout = bidOrderDetailTagLayout;
    this.bidOrderExpressAddress = bidOrderExpressAddress;
    this.bidOrderExpressArea = bidOrderExpressArea;
    this.bidOrderExpressNum = bidOrderExpressNum;
    this.bidOrderFilter = bidOrderFilter;
    this.bidOrderId = bidOrderId;
    this.bidOrderNeedPay = bidOrderNeedPay;
    this.bidOrderPrice = bidOrderPrice;
    this.bidOrderReceiverArea = bidOrderReceiverArea;
    this.bidOrderStartTime = bidOrderStartTime;
    this.bidOrderState = bidOrderState;
    this.bidOrderStatusIcon = bidOrderStatusIcon;
    this.bidOrderStatusLayout = bidOrderStatusLayout;
    this.bidOrderStatusSubtitle = bidOrderStatusSubtitle;
    this.bidOrderStatusText = bidOrderStatusText;
    this.bidOrderStatusTitle = bidOrderStatusTitle;
    this.bidOrderType = bidOrderType;
    this.bidPriceText = bidPriceText;
    this.bidProductList = bidProductList;
    this.bidReceiveAddress = bidReceiveAddress;
    this.bidReceiver = bidReceiver;
    this.bidRefreshLayout = bidRefreshLayout;
    this.bidScrollView = bidScrollView;
    this.buttonCopy = buttonCopy;
    this.customTool = customTool;
    this.fakeStatusBar = fakeStatusBar;
    this.ivOrderReceiverArrow = ivOrderReceiverArrow;
    this.llOrderReceiverArea = llOrderReceiverArea;
    this.orderDeliverFee = orderDeliverFee;
    this.orderLayout = orderLayout;
    this.orderMoneyLayout = orderMoneyLayout;
    this.orderProductInfoLayout = orderProductInfoLayout;
    this.sellerBg = sellerBg;
    this.totalBuyFee = totalBuyFee;
    this.totalBuyFeeParent = totalBuyFeeParent;
    this.totalPayFee = totalPayFee;
    this.totalPayFeeParent = totalPayFeeParent;
    this.tvOrderDeliverFee = tvOrderDeliverFee;
  }

  /**
   * Returns the same root object that bind received, already cast. After inflate with
   * attachToParent true, this is the inflated layout root, not the parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. The root is created without a parent, and the caller
   * must add getRoot() to a container or set it as the content view itself.
   */
  @NonNull
  public static BidActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false. A non-null parent lets the inflater
   * build layout params for the root from the parent, whether or not the root is attached.
   */
  @NonNull
  public static BidActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when the caller asked to attach.
    // LayoutInflater.inflate returns the parent instead of the new root when it attaches. Passing
    // true here would hand the parent to bind, and the cast to ConstraintLayout or the lookups
    // would then run against the wrong view.
    View root = inflater.inflate(R.layout.bid_activity_order_detail, parent, false);
    // Attachment happens only after the root exists and before binding. The binding is complete
    // only after the root is already part of the parent's hierarchy.
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException before
      // any binding happens.
      parent.addView(root);
    }
    // Binding runs on the inflated root in both branches, so the result is the same whether or not
    // the root was attached.
    return bind(root);
  }

  /**
   * Accepts any existing view tree whose root is a ConstraintLayout containing all the ids below.
   * The result either has every field set or is not returned at all. The method never returns a
   * partly filled binding.
   */
  @NonNull
  public static BidActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one ends the search.
    int id;
    // The labeled block lets each failed lookup leave with a single break, landing just after the
    // block with id still holding the failing id. The label and the later local String are both
    // called missingId. Java keeps labels and variables in separate namespaces, so they don't
    // clash.
    missingId: {
      // id is reassigned before each lookup rather than passed inline. The code after the block
      // reads this shared variable to report which id was missing, so every lookup must keep this
      // pattern.
      id = R.id.bid_already_pay_text;
      // findChildViewById is generic, and the target type here is inferred from the local
      // variable. A view with this id but of another class throws ClassCastException at this
      // assignment instead of breaking out to the missing-id error.
      TextView bidAlreadyPayText = ViewBindings.findChildViewById(rootView, id);
      if (bidAlreadyPayText == null) {
        break missingId;
      }

      // Each later step repeats the same three parts: set id, look up, break on null. A lookup
      // added here also needs a matching constructor parameter and a field, or it is found and
      // then discarded.
      id = R.id.bid_been_pay_text;
      TextView bidBeenPayText = ViewBindings.findChildViewById(rootView, id);
      if (bidBeenPayText == null) {
        break missingId;
      }

      id = R.id.bid_bottom_operate_area;
      LinearLayout bidBottomOperateArea = ViewBindings.findChildViewById(rootView, id);
      if (bidBottomOperateArea == null) {
        break missingId;
      }

      id = R.id.bid_filter_status;
      TextView bidFilterStatus = ViewBindings.findChildViewById(rootView, id);
      if (bidFilterStatus == null) {
        break missingId;
      }

      id = R.id.bid_filter_type;
      TextView bidFilterType = ViewBindings.findChildViewById(rootView, id);
      if (bidFilterType == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported when several are absent. Only the first
      // absent one in this sequence is named, and lookups after it are not tried.
      id = R.id.bid_loading_layout;
      LoadingLayout bidLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidLoadingLayout == null) {
        break missingId;
      }

      id = R.id.bid_need_pay_text;
      TextView bidNeedPayText = ViewBindings.findChildViewById(rootView, id);
      if (bidNeedPayText == null) {
        break missingId;
      }

      id = R.id.bid_order_already_pay;
      TextView bidOrderAlreadyPay = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderAlreadyPay == null) {
        break missingId;
      }

      id = R.id.bid_order_been_pay;
      TextView bidOrderBeenPay = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderBeenPay == null) {
        break missingId;
      }

      id = R.id.bid_order_detail_tag_layout;
      LinearLayout bidOrderDetailTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderDetailTagLayout == null) {
        break missingId;
      }

      id = R.id.bid_order_express_address;
      TextView bidOrderExpressAddress = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderExpressAddress == null) {
        break missingId;
      }

      id = R.id.bid_order_express_area;
      LinearLayout bidOrderExpressArea = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderExpressArea == null) {
        break missingId;
      }

      id = R.id.bid_order_express_num;
      TextView bidOrderExpressNum = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderExpressNum == null) {
        break missingId;
      }

      id = R.id.bid_order_filter;
      LinearLayout bidOrderFilter = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderFilter == null) {
        break missingId;
      }

      id = R.id.bid_order_id;
      TextView bidOrderId = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderId == null) {
        break missingId;
      }

      id = R.id.bid_order_need_pay;
      TextView bidOrderNeedPay = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderNeedPay == null) {
        break missingId;
      }

      id = R.id.bid_order_price;
      TextView bidOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderPrice == null) {
        break missingId;
      }

      id = R.id.bid_order_receiver_area;
      LinearLayout bidOrderReceiverArea = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderReceiverArea == null) {
        break missingId;
      }

      id = R.id.bid_order_start_time;
      TextView bidOrderStartTime = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderStartTime == null) {
        break missingId;
      }

      id = R.id.bid_order_state;
      TextView bidOrderState = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderState == null) {
        break missingId;
      }

      id = R.id.bid_order_status_icon;
      ImageView bidOrderStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderStatusIcon == null) {
        break missingId;
      }

      id = R.id.bid_order_status_layout;
      LinearLayout bidOrderStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderStatusLayout == null) {
        break missingId;
      }

      id = R.id.bid_order_status_subtitle;
      TextView bidOrderStatusSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderStatusSubtitle == null) {
        break missingId;
      }

      id = R.id.bid_order_status_text;
      TextView bidOrderStatusText = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderStatusText == null) {
        break missingId;
      }

      id = R.id.bid_order_status_title;
      TextView bidOrderStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderStatusTitle == null) {
        break missingId;
      }

      id = R.id.bid_order_type;
      TextView bidOrderType = ViewBindings.findChildViewById(rootView, id);
      if (bidOrderType == null) {
        break missingId;
      }

      id = R.id.bid_price_text;
      TextView bidPriceText = ViewBindings.findChildViewById(rootView, id);
      if (bidPriceText == null) {
        break missingId;
      }

      // A list of the wrong class with this id, such as a plain ListView, fails with
      // ClassCastException here, not with the missing-view message.
      id = R.id.bid_product_list;
      RecyclerView bidProductList = ViewBindings.findChildViewById(rootView, id);
      if (bidProductList == null) {
        break missingId;
      }

      id = R.id.bid_receive_address;
      TextImageView bidReceiveAddress = ViewBindings.findChildViewById(rootView, id);
      if (bidReceiveAddress == null) {
        break missingId;
      }

      id = R.id.bid_receiver;
      TextView bidReceiver = ViewBindings.findChildViewById(rootView, id);
      if (bidReceiver == null) {
        break missingId;
      }

      id = R.id.bid_refresh_layout;
      SmartRefreshLayout bidRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidRefreshLayout == null) {
        break missingId;
      }

      id = R.id.bid_scroll_view;
      NestedScrollView bidScrollView = ViewBindings.findChildViewById(rootView, id);
      if (bidScrollView == null) {
        break missingId;
      }

      // Custom view classes such as RoundButton and CustomToolBar are matched only by id and
      // class. Nothing about their state or attributes is checked here.
      id = R.id.button_copy;
      RoundButton buttonCopy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCopy == null) {
        break missingId;
      }

      id = R.id.custom_tool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_order_receiver_arrow;
      ImageView ivOrderReceiverArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderReceiverArrow == null) {
        break missingId;
      }

      id = R.id.ll_order_receiver_area;
      LinearLayout llOrderReceiverArea = ViewBindings.findChildViewById(rootView, id);
      if (llOrderReceiverArea == null) {
        break missingId;
      }

      id = R.id.order_deliver_fee;
      LinearLayout orderDeliverFee = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliverFee == null) {
        break missingId;
      }

      id = R.id.order_layout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.order_money_layout;
      LinearLayout orderMoneyLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderMoneyLayout == null) {
        break missingId;
      }

      id = R.id.order_product_info_layout;
      LinearLayout orderProductInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderProductInfoLayout == null) {
        break missingId;
      }

      id = R.id.seller_bg;
      View sellerBg = ViewBindings.findChildViewById(rootView, id);
      if (sellerBg == null) {
        break missingId;
      }

      id = R.id.total_buy_fee;
      TextView totalBuyFee = ViewBindings.findChildViewById(rootView, id);
      if (totalBuyFee == null) {
        break missingId;
      }

      id = R.id.total_buy_fee_parent;
      LinearLayout totalBuyFeeParent = ViewBindings.findChildViewById(rootView, id);
      if (totalBuyFeeParent == null) {
        break missingId;
      }

      id = R.id.total_pay_fee;
      TextView totalPayFee = ViewBindings.findChildViewById(rootView, id);
      if (totalPayFee == null) {
        break missingId;
      }

      id = R.id.total_pay_fee_parent;
      LinearLayout totalPayFeeParent = ViewBindings.findChildViewById(rootView, id);
      if (totalPayFeeParent == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id in the sequence resolved to a
      // non-null view of the expected class.
      id = R.id.tv_order_deliver_fee;
      TextView tvOrderDeliverFee = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeliverFee == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A tree whose root is not a
      // ConstraintLayout therefore passes every lookup and then fails here with
      // ClassCastException, not with the missing-view message.
      return new BidActivityOrderDetailBinding((ConstraintLayout) rootView, bidAlreadyPayText,
          bidBeenPayText, bidBottomOperateArea, bidFilterStatus, bidFilterType, bidLoadingLayout,
          bidNeedPayText, bidOrderAlreadyPay, bidOrderBeenPay, bidOrderDetailTagLayout,
          bidOrderExpressAddress, bidOrderExpressArea, bidOrderExpressNum, bidOrderFilter, bidOrderId,
          bidOrderNeedPay, bidOrderPrice, bidOrderReceiverArea, bidOrderStartTime, bidOrderState,
          bidOrderStatusIcon, bidOrderStatusLayout, bidOrderStatusSubtitle, bidOrderStatusText,
          bidOrderStatusTitle, bidOrderType, bidPriceText, bidProductList, bidReceiveAddress,
          bidReceiver, bidRefreshLayout, bidScrollView, buttonCopy, customTool, fakeStatusBar,
          ivOrderReceiverArrow, llOrderReceiverArea, orderDeliverFee, orderLayout, orderMoneyLayout,
          orderProductInfoLayout, sellerBg, totalBuyFee, totalBuyFeeParent, totalPayFee,
          totalPayFeeParent, tvOrderDeliverFee);
    }
    // Reached only through a break, since the block's normal path returns. getResourceName gives
    // the full package:type/entry form of the id, which is more useful in the message than the
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the layout lacks the view with id total_pay_fee, the break leaves id equal to
    // R.id.total_pay_fee. The exception message then reads "Missing required view with ID: "
    // followed by the package name and ":id/total_pay_fee".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
