/*
 * Binds the views of the bid_fragment_person layout to typed final fields, so callers reach them
 * without their own id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind finds each required descendant by id in a fixed order, then passes all of them, with
 * the root cast to RelativeLayout, to the private constructor. If any required id cannot be found,
 * bind throws instead of returning a partial binding, so every public field is non-null once an
 * instance exists. The object only holds references and does no work of its own.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;
import com.gcssloop.widget.RCRelativeLayout;
import com.github.mmin18.widget.RealtimeBlurView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class BidFragmentPersonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RCRelativeLayout bgContentBottom;

  @NonNull
  public final CircleImageView bidPersonImg;

  @NonNull
  public final TextView bidPersonName;

  @NonNull
  public final RecyclerView bidPersonRecyclerView;

  @NonNull
  public final SmartRefreshLayout bidSmartRefresh;

  @NonNull
  public final RelativeLayout cardUserInfo;

  /**
   * Typed only as View, so any view class placed at this id satisfies the lookup in bind.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final TextView idPersonBalance;

  @NonNull
  public final TextView idPersonBalanceOld;

  @NonNull
  public final TextView idPersonBalanceRechage;

  /**
   * Typed as TextImageView, so the layout's element at this id must be that class or a subclass;
   * otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextImageView idPersonBalanceTitle;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llPersonTitle;

  @NonNull
  public final RealtimeBlurView realtBlur;

  @NonNull
  public final ImageView showHideIv;

  @NonNull
  public final NestedScrollView svPersonContent;

  /**
   * Typed as ImageView, so only ImageView methods are available on it without a cast.
   */
  @NonNull
  public final ImageView tvPersonTitle;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; the
   * constructor stores the references without checking them.
   */
  private BidFragmentPersonBinding(@NonNull RelativeLayout rootView,
      @NonNull RCRelativeLayout bgContentBottom, @NonNull CircleImageView bidPersonImg,
      @NonNull TextView bidPersonName, @NonNull RecyclerView bidPersonRecyclerView,
      @NonNull SmartRefreshLayout bidSmartRefresh, @NonNull RelativeLayout cardUserInfo,
      @NonNull View fakeStatusBar, @NonNull TextView idPersonBalance,
      @NonNull TextView idPersonBalanceOld, @NonNull TextView idPersonBalanceRechage,
      @NonNull TextImageView idPersonBalanceTitle, @NonNull ImageView ivCertification,
      @NonNull ImageView ivSetting, @NonNull LinearLayout llPersonTitle,
      @NonNull RealtimeBlurView realtBlur, @NonNull ImageView showHideIv,
      @NonNull NestedScrollView svPersonContent, @NonNull ImageView tvPersonTitle) {
    this.rootView = rootView;
    this.bgContentBottom = bgContentBottom;
    this.bidPersonImg = bidPersonImg;
    this.bidPersonName = bidPersonName;
    this.bidPersonRecyclerView = bidPersonRecyclerView;
    this.bidSmartRefresh = bidSmartRefresh;
    this.cardUserInfo = cardUserInfo;
    this.fakeStatusBar = fakeStatusBar;
    this.idPersonBalance = idPersonBalance;
    this.idPersonBalanceOld = idPersonBalanceOld;
    this.idPersonBalanceRechage = idPersonBalanceRechage;
    this.idPersonBalanceTitle = idPersonBalanceTitle;
    this.ivCertification = ivCertification;
    this.ivSetting = ivSetting;
    this.llPersonTitle = llPersonTitle;
    this.realtBlur = realtBlur;
    this.showHideIv = showHideIv;
    this.svPersonContent = svPersonContent;
    this.tvPersonTitle = tvPersonTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BidFragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BidFragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout root itself. Passing
    // parent still lets LayoutInflater build layout params from it. Attaching here would instead
    // make inflate return parent, and bind would then search the wrong view, so attachment is done
    // by hand below.
    View root = inflater.inflate(R.layout.bid_fragment_person, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of a bid_fragment_person tree whose runtime class is
   * RelativeLayout. Each of the eighteen ids is looked up under rootView and checked for null
   * before the next lookup starts.
   */
  @NonNull
  public static BidFragmentPersonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed;
      // because of this order, when several views are absent only the first one here is reported.
      id = R.id.bg_content_bottom;
      // findChildViewById returns its result typed to the receiving variable, so a view of the
      // wrong class at this id fails here with ClassCastException rather than with the
      // missing-view error below.
      RCRelativeLayout bgContentBottom = ViewBindings.findChildViewById(rootView, id);
      if (bgContentBottom == null) {
        break missingId;
      }

      id = R.id.bid_person_img;
      CircleImageView bidPersonImg = ViewBindings.findChildViewById(rootView, id);
      if (bidPersonImg == null) {
        break missingId;
      }

      id = R.id.bid_person_name;
      TextView bidPersonName = ViewBindings.findChildViewById(rootView, id);
      if (bidPersonName == null) {
        break missingId;
      }

      id = R.id.bid_person_recycler_view;
      RecyclerView bidPersonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bidPersonRecyclerView == null) {
        break missingId;
      }

      id = R.id.bid_smart_refresh;
      SmartRefreshLayout bidSmartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (bidSmartRefresh == null) {
        break missingId;
      }

      id = R.id.card_user_info;
      RelativeLayout cardUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardUserInfo == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.id_person_balance;
      TextView idPersonBalance = ViewBindings.findChildViewById(rootView, id);
      if (idPersonBalance == null) {
        break missingId;
      }

      id = R.id.id_person_balance_old;
      TextView idPersonBalanceOld = ViewBindings.findChildViewById(rootView, id);
      if (idPersonBalanceOld == null) {
        break missingId;
      }

      id = R.id.id_person_balance_rechage;
      TextView idPersonBalanceRechage = ViewBindings.findChildViewById(rootView, id);
      if (idPersonBalanceRechage == null) {
        break missingId;
      }

      id = R.id.id_person_balance_title;
      TextImageView idPersonBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (idPersonBalanceTitle == null) {
        break missingId;
      }

      id = R.id.iv_certification;
      ImageView ivCertification = ViewBindings.findChildViewById(rootView, id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_person_title;
      LinearLayout llPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPersonTitle == null) {
        break missingId;
      }

      id = R.id.realt_blur;
      RealtimeBlurView realtBlur = ViewBindings.findChildViewById(rootView, id);
      if (realtBlur == null) {
        break missingId;
      }

      id = R.id.show_hide_iv;
      ImageView showHideIv = ViewBindings.findChildViewById(rootView, id);
      if (showHideIv == null) {
        break missingId;
      }

      id = R.id.sv_person_content;
      NestedScrollView svPersonContent = ViewBindings.findChildViewById(rootView, id);
      if (svPersonContent == null) {
        break missingId;
      }

      id = R.id.tv_person_title;
      ImageView tvPersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view.
      return new BidFragmentPersonBinding((RelativeLayout) rootView, bgContentBottom, bidPersonImg,
          bidPersonName, bidPersonRecyclerView, bidSmartRefresh, cardUserInfo, fakeStatusBar,
          idPersonBalance, idPersonBalanceOld, idPersonBalanceRechage, idPersonBalanceTitle,
          ivCertification, ivSetting, llPersonTitle, realtBlur, showHideIv, svPersonContent,
          tvPersonTitle);
    }
    // Runs only after a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, with entry bg_content_bottom if the first lookup failed, so the message
    // names the view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked exception, so bind never returns null and callers need
    // no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
