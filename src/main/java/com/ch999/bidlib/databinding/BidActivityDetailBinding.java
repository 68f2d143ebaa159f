/*
 * Binds the views of the bid_activity_detail layout to typed fields, so callers can reach them
 * without their own findViewById calls. Either inflate overload builds the view tree from the
 * layout resource and passes its root to bind. bind looks up each required child by id, in a fixed
 * order, and hands the results to the private constructor. The constructor only stores references,
 * so each field of an instance points into the one tree returned by getRoot(). If a required child
 * is absent, bind throws instead of returning a partly filled binding, so no public field is null
 * on a returned instance.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidlib.R;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.dorvarex.shapeimageview.ShapeImageView;

/**
 * Holds one final reference per required view; the fields are public and final, so callers read
 * them directly but cannot reassign them after bind has built the instance.
 */
public final class BidActivityDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it receives to FrameLayout, so the layout's top
   * element must be a FrameLayout for bind to succeed.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bidBtnOffer;

  @NonNull
  public final LinearLayout bidContent;

  @NonNull
  public final ShapeImageView bidImgProduct;

  @NonNull
  public final View bidLineDetailTab2;

  @NonNull
  public final LinearLayout bidLlDetailPriceRank;

  @NonNull
  public final LinearLayout bidLlDetailProDetail;

  @NonNull
  public final LoadingLayout bidLoadingLayout;

  @NonNull
  public final TextView bidMyPrice;

  @NonNull
  public final TextView bidMyRank;

  @NonNull
  public final NestedScrollView bidNsvDetailContent;

  @NonNull
  public final LinearLayout bidPhotoArea;

  @NonNull
  public final TextView bidProductTitle;

  @NonNull
  public final TextView bidRankHint;

  @NonNull
  public final RecyclerView bidRankRv;

  @NonNull
  public final ImageView bidRefreshBtn;

  @NonNull
  public final TextView bidRefreshTime;

  @NonNull
  public final RelativeLayout bidRlvTitle;

  @NonNull
  public final RecyclerView bidRvProductImg;

  @NonNull
  public final RecyclerView bidRvQualityReport;

  @NonNull
  public final TextView bidTvAuctionPrice;

  @NonNull
  public final TextView bidTvDetailTab1;

  @NonNull
  public final TextView bidTvDetailTab2;

  @NonNull
  public final TextView bidTvDetailTab3;

  @NonNull
  public final TextView bidTvNote;

  @NonNull
  public final TextView bidTvPart;

  @NonNull
  public final TextView bidTvPeriod;

  @NonNull
  public final TextView bidTvPpid;

  @NonNull
  public final TextView bidTvPrice;

  @NonNull
  public final TextView bidTvStartTime;

  @NonNull
  public final CustomToolBar customTool;

  /**
   * Same object as rootView: bind fills both from the one cast of the root view, so anything done
   * through either field affects the same FrameLayout.
   */
  @NonNull
  public final FrameLayout mainBackground;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor itself does no checks and only copies references.
   */
  private BidActivityDetailBinding(@NonNull FrameLayout rootView, @NonNull TextView bidBtnOffer,
      @NonNull LinearLayout bidContent, @NonNull ShapeImageView bidImgProduct,
      @NonNull View bidLineDetailTab2, @NonNull LinearLayout bidLlDetailPriceRank,
      @NonNull LinearLayout bidLlDetailProDetail, @NonNull LoadingLayout bidLoadingLayout,
      @NonNull TextView bidMyPrice, @NonNull TextView bidMyRank,
      @NonNull NestedScrollView bidNsvDetailContent, @NonNull LinearLayout bidPhotoArea,
      @NonNull TextView bidProductTitle, @NonNull TextView bidRankHint,
      @NonNull RecyclerView bidRankRv, @NonNull ImageView bidRefreshBtn,
      @NonNull TextView bidRefreshTime, @NonNull RelativeLayout bidRlvTitle,
      @NonNull RecyclerView bidRvProductImg, @NonNull RecyclerView bidRvQualityReport,
      @NonNull TextView bidTvAuctionPrice, @NonNull TextView bidTvDetailTab1,
      @NonNull TextView bidTvDetailTab2, @NonNull TextView bidTvDetailTab3,
      @NonNull TextView bidTvNote, @NonNull TextView bidTvPart, @NonNull TextView bidTvPeriod,
      @NonNull TextView bidTvPpid, @NonNull TextView bidTvPrice, @NonNull TextView bidTvStartTime,
      @NonNull CustomToolBar customTool, @NonNull FrameLayout mainBackground) {
    this.rootView = rootView;
    this.bidBtnOffer = bidBtnOffer;
    this.bidContent = bidContent;
    this.bidImgProduct = bidImgProduct;
    this.bidLineDetailTab2 = bidLineDetailTab2;
    this.bidLlDetailPriceRank = bidLlDetailPriceRank;
    this.bidLlDetailProDetail = bidLlDetailProDetail;
    this.bidLoadingLayout = bidLoadingLayout;
    this.bidMyPrice = bidMyPrice;
    this.bidMyRank = bidMyRank;
    this.bidNsvDetailContent = bidNsvDetailContent;
    this.bidPhotoArea = bidPhotoArea;
    this.bidProductTitle = bidProductTitle;
    this.bidRankHint = bidRankHint;
    this.bidRankRv = bidRankRv;
    this.bidRefreshBtn = bidRefreshBtn;
    this.bidRefreshTime = bidRefreshTime;
    this.bidRlvTitle = bidRlvTitle;
    this.bidRvProductImg = bidRvProductImg;
    this.bidRvQualityReport = bidRvQualityReport;
    this.bidTvAuctionPrice = bidTvAuctionPrice;
    this.bidTvDetailTab1 = bidTvDetailTab1;
    this.bidTvDetailTab2 = bidTvDetailTab2;
    this.bidTvDetailTab3 = bidTvDetailTab3;
    this.bidTvNote = bidTvNote;
    this.bidTvPart = bidTvPart;
    this.bidTvPeriod = bidTvPeriod;
    this.bidTvPpid = bidTvPpid;
    this.bidTvPrice = bidTvPrice;
    this.bidTvStartTime = bidTvStartTime;
    this.customTool = customTool;
    this.mainBackground = mainBackground;
  }

  /**
   * Returns the FrameLayout that bind received, which is the view to pass to setContentView or to
   * add to a container when the binding was inflated unattached.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must place getRoot() itself.
   */
  @NonNull
  public static BidActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root to parent afterwards.
   * LayoutInflater returns the parent, not the inflated root, when asked to attach, so this order
   * ensures bind receives the layout's own root. Passing a non-null parent still lets
   * LayoutInflater build layout params that suit that parent. When attachToParent is true, parent
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static BidActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bid_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the same order as the fields and stops at the first one not found, so
   * only that id is reported even if several are missing. The lookup searches the views beneath
   * rootView, which is why the root itself is obtained by a cast rather than by an id lookup.
   */
  @NonNull
  public static BidActivityDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id for the error message.
    int id;
    // The labeled block is left either by the return on success or by a break on the first miss;
    // reaching the code after it means id still holds the id of the missing view.
    missingId: {
      id = R.id.bid_btn_offer;
      TextView bidBtnOffer = ViewBindings.findChildViewById(rootView, id);
      if (bidBtnOffer == null) {
        break missingId;
      }

      id = R.id.bid_content;
      LinearLayout bidContent = ViewBindings.findChildViewById(rootView, id);
      if (bidContent == null) {
        break missingId;
      }

      id = R.id.bid_img_product;
      ShapeImageView bidImgProduct = ViewBindings.findChildViewById(rootView, id);
      if (bidImgProduct == null) {
        break missingId;
      }

      id = R.id.bid_line_detail_tab2;
      View bidLineDetailTab2 = ViewBindings.findChildViewById(rootView, id);
      if (bidLineDetailTab2 == null) {
        break missingId;
      }

      id = R.id.bid_ll_detail_priceRank;
      LinearLayout bidLlDetailPriceRank = ViewBindings.findChildViewById(rootView, id);
      if (bidLlDetailPriceRank == null) {
        break missingId;
      }

      id = R.id.bid_ll_detail_proDetail;
      LinearLayout bidLlDetailProDetail = ViewBindings.findChildViewById(rootView, id);
      if (bidLlDetailProDetail == null) {
        break missingId;
      }

      id = R.id.bid_loading_layout;
      LoadingLayout bidLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidLoadingLayout == null) {
        break missingId;
      }

      id = R.id.bid_my_price;
      TextView bidMyPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidMyPrice == null) {
        break missingId;
      }

      id = R.id.bid_my_rank;
      TextView bidMyRank = ViewBindings.findChildViewById(rootView, id);
      if (bidMyRank == null) {
        break missingId;
      }

      id = R.id.bid_nsv_detailContent;
      NestedScrollView bidNsvDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (bidNsvDetailContent == null) {
        break missingId;
      }

      id = R.id.bid_photo_area;
      LinearLayout bidPhotoArea = ViewBindings.findChildViewById(rootView, id);
      if (bidPhotoArea == null) {
        break missingId;
      }

      id = R.id.bid_product_title;
      TextView bidProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidProductTitle == null) {
        break missingId;
      }

      id = R.id.bid_rank_hint;
      TextView bidRankHint = ViewBindings.findChildViewById(rootView, id);
      if (bidRankHint == null) {
        break missingId;
      }

      id = R.id.bid_rank_rv;
      RecyclerView bidRankRv = ViewBindings.findChildViewById(rootView, id);
      if (bidRankRv == null) {
        break missingId;
      }

      id = R.id.bid_refresh_btn;
      ImageView bidRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (bidRefreshBtn == null) {
        break missingId;
      }

      id = R.id.bid_refresh_time;
      TextView bidRefreshTime = ViewBindings.findChildViewById(rootView, id);
      if (bidRefreshTime == null) {
        break missingId;
      }

      id = R.id.bid_rlv_title;
      RelativeLayout bidRlvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bidRlvTitle == null) {
        break missingId;
      }

      id = R.id.bid_rv_product_img;
      RecyclerView bidRvProductImg = ViewBindings.findChildViewById(rootView, id);
      if (bidRvProductImg == null) {
        break missingId;
      }

      id = R.id.bid_rv_quality_report;
      RecyclerView bidRvQualityReport = ViewBindings.findChildViewById(rootView, id);
      if (bidRvQualityReport == null) {
        break missingId;
      }

      id = R.id.bid_tv_auctionPrice;
      TextView bidTvAuctionPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidTvAuctionPrice == null) {
        break missingId;
      }

      id = R.id.bid_tv_detail_tab1;
      TextView bidTvDetailTab1 = ViewBindings.findChildViewById(rootView, id);
      if (bidTvDetailTab1 == null) {
        break missingId;
      }

      id = R.id.bid_tv_detail_tab2;
      TextView bidTvDetailTab2 = ViewBindings.findChildViewById(rootView, id);
      if (bidTvDetailTab2 == null) {
        break missingId;
      }

      id = R.id.bid_tv_detail_tab3;
      TextView bidTvDetailTab3 = ViewBindings.findChildViewById(rootView, id);
      if (bidTvDetailTab3 == null) {
        break missingId;
      }

      id = R.id.bid_tv_note;
      TextView bidTvNote = ViewBindings.findChildViewById(rootView, id);
      if (bidTvNote == null) {
        break missingId;
      }

      id = R.id.bid_tv_part;
      TextView bidTvPart = ViewBindings.findChildViewById(rootView, id);
      if (bidTvPart == null) {
        break missingId;
      }

      id = R.id.bid_tv_period;
      TextView bidTvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (bidTvPeriod == null) {
        break missingId;
      }

      id = R.id.bid_tv_ppid;
      TextView bidTvPpid = ViewBindings.findChildViewById(rootView, id);
      if (bidTvPpid == null) {
        break missingId;
      }

      id = R.id.bid_tv_price;
      TextView bidTvPrice = ViewBindings.findChildViewById(rootView, id);
      if (bidTvPrice == null) {
        break missingId;
      }

      id = R.id.bid_tv_start_time;
      TextView bidTvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (bidTvStartTime == null) {
        break missingId;
      }

      id = R.id.customTool;
      CustomToolBar customTool = ViewBindings.findChildViewById(rootView, id);
      if (customTool == null) {
        break missingId;
      }

      // The root is cast rather than looked up. If rootView is not a FrameLayout, this cast throws
      // ClassCastException even though every child lookup before it has succeeded.
      FrameLayout mainBackground = (FrameLayout) rootView;

      // The same cast root is passed twice, once as rootView and once as mainBackground, which is
      // why the two fields refer to one object.
      return new BidActivityDetailBinding((FrameLayout) rootView, bidBtnOffer, bidContent,
          bidImgProduct, bidLineDetailTab2, bidLlDetailPriceRank, bidLlDetailProDetail,
          bidLoadingLayout, bidMyPrice, bidMyRank, bidNsvDetailContent, bidPhotoArea,
          bidProductTitle, bidRankHint, bidRankRv, bidRefreshBtn, bidRefreshTime, bidRlvTitle,
          bidRvProductImg, bidRvQualityReport, bidTvAuctionPrice, bidTvDetailTab1, bidTvDetailTab2,
          bidTvDetailTab3, bidTvNote, bidTvPart, bidTvPeriod, bidTvPpid, bidTvPrice, bidTvStartTime,
          customTool, mainBackground);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // package:id/bid_tv_price, so the message names the layout element instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers of bind and of both inflate overloads
    // never receive a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
