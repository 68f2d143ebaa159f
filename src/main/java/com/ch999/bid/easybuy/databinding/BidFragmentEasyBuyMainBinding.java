/*
 * Holds typed references to the views of the bid_fragment_easy_buy_main layout, so screen code can
 * reach them without repeated lookups. Both inflate overloads inflate that layout and hand its
 * root to bind. bind looks up the twenty required children by id, in a fixed order. It builds the
 * holder only when every lookup succeeds; otherwise it throws, naming the first id that could not
 * be found. The fields are final, so an instance stays tied to the view tree it was bound from,
 * and getRoot hands back that tree's top ConstraintLayout.
 */
package com.ch999.bid.easybuy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bid.easybuy.R;
import com.ch999.bidbase.view.TextImageView;
import com.example.ricky.loadinglayout.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from bind, through the private constructor, so each one has already passed
 * every required-view check.
 */
public final class BidFragmentEasyBuyMainBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot. bind casts the view it receives to
     * ConstraintLayout, so a layout with any other root type fails there with a
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is non-null by construction. bind returns early with an exception
     * rather than passing a null to the constructor.
     */
    @NonNull
    public final FrameLayout bidFragmentContainer;

    @NonNull
    public final View brandsBg;

    @NonNull
    public final View btAddProductBg;

    @NonNull
    public final View contentBg;

    @NonNull
    public final View fakeStatusBar;

    @NonNull
    public final AppCompatImageView imgCloseTips;

    @NonNull
    public final AppCompatImageView imgHeaderBg;

    @NonNull
    public final AppCompatImageView imgOnSaleBg;

    @NonNull
    public final LoadingLayout loadAuctionListLoading;

    @NonNull
    public final AppCompatImageView nextIcon;

    @NonNull
    public final RecyclerView rlvAuctionListRecycler;

    /**
     * Typed as the third-party refresh container, so the layout must declare that exact class
     * under this id for bind's typed lookup to match.
     */
    @NonNull
    public final SmartRefreshLayout srlAuctionListRefresh;

    @NonNull
    public final AppCompatTextView textAddProduct;

    /**
     * A view class from the shared base module, held under its concrete type so callers can use
     * its own methods without a cast.
     */
    @NonNull
    public final TextImageView textAddProductCenter;

    @NonNull
    public final AppCompatTextView textBatchTips;

    @NonNull
    public final AppCompatTextView textBrands;

    @NonNull
    public final AppCompatTextView textEasyShoppTitle;

    @NonNull
    public final AppCompatTextView textNextBids;

    @NonNull
    public final AppCompatTextView textOnSaleMachines;

    @NonNull
    public final AppCompatTextView textRecentTitle;

    /**
     * Private, so the only path in is bind, which reaches this call after all twenty lookups have
     * succeeded. The arguments are stored one-to-one into the same-named fields.
     */
    private BidFragmentEasyBuyMainBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull FrameLayout bidFragmentContainer, @NonNull View brandsBg, @NonNull View btAddProductBg,
                                          @NonNull View contentBg, @NonNull View fakeStatusBar, @NonNull AppCompatImageView imgCloseTips,
                                          @NonNull AppCompatImageView imgHeaderBg, @NonNull AppCompatImageView imgOnSaleBg,
                                          @NonNull LoadingLayout loadAuctionListLoading, @NonNull AppCompatImageView nextIcon,
                                          @NonNull RecyclerView rlvAuctionListRecycler,
                                          @NonNull SmartRefreshLayout srlAuctionListRefresh, @NonNull AppCompatTextView textAddProduct,
                                          @NonNull TextImageView textAddProductCenter, @NonNull AppCompatTextView textBatchTips,
                                          @NonNull AppCompatTextView textBrands, @NonNull AppCompatTextView textEasyShoppTitle,
                                          @NonNull AppCompatTextView textNextBids, @NonNull AppCompatTextView textOnSaleMachines,
                                          @NonNull AppCompatTextView textRecentTitle) {
        this.rootView = rootView;
        this.bidFragmentContainer = bidFragmentContainer;
        this.brandsBg = brandsBg;
        this.btAddProductBg = btAddProductBg;
        this.contentBg = contentBg;
        this.fakeStatusBar = fakeStatusBar;
        this.imgCloseTips = imgCloseTips;
        this.imgHeaderBg = imgHeaderBg;
        this.imgOnSaleBg = imgOnSaleBg;
        this.loadAuctionListLoading = loadAuctionListLoading;
        this.nextIcon = nextIcon;
        this.rlvAuctionListRecycler = rlvAuctionListRecycler;
        this.srlAuctionListRefresh = srlAuctionListRefresh;
        this.textAddProduct = textAddProduct;
        this.textAddProductCenter = textAddProductCenter;
        this.textBatchTips = textBatchTips;
        this.textBrands = textBrands;
        this.textEasyShoppTitle = textEasyShoppTitle;
        this.textNextBids = textNextBids;
        this.textOnSaleMachines = textOnSaleMachines;
        this.textRecentTitle = textRecentTitle;
    }

    /**
     * Satisfies ViewBinding, letting generic code obtain the root without knowing the concrete
     * binding class.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout params, and the caller
     * must attach it to a container.
     */
    @NonNull
    public static BidFragmentEasyBuyMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is honoured by an explicit addView below rather than by the inflater, so the
     * returned binding always wraps the inflated root and never the parent.
     */
    @NonNull
    public static BidFragmentEasyBuyMainBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while requesting no attach lets the inflater build layout params for the
        // root from the parent's type. The view itself stays detached at this point.
        View root = inflater.inflate(R.layout.bid_fragment_easy_buy_main, parent, false);
        // A null parent together with attachToParent set to true fails here with a
        // NullPointerException, because nothing guards the addView call.
        if (attachToParent) {
            parent.addView(root);
        }
        // The inflated root then goes through the same checks as a view the caller inflated
        // itself.
        return bind(root);
    }

    /**
     * Works on any already-inflated view of this layout, which makes it usable from places such as
     * onViewCreated when the inflation happened elsewhere.
     */
    @NonNull
    public static BidFragmentEasyBuyMainBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so it still holds the id of the failed lookup after
        // a break.
        int id;
        // Any break from this block skips the return and falls through to the throw below. For
        // example, if bid_fragment_container is found but brandsBg is not, the break leaves id
        // equal to R.id.brandsBg, and the error message names brandsBg.
        missingId: {
            id = R.id.bid_fragment_container;
            // findChildViewById searches rootView's descendants for the id and returns null when
            // the id is absent. The variable's declared type fixes the view class that is expected
            // for this id.
            FrameLayout bidFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (bidFragmentContainer == null) {
                break missingId;
            }

            id = R.id.brandsBg;
            View brandsBg = ViewBindings.findChildViewById(rootView, id);
            if (brandsBg == null) {
                break missingId;
            }

            id = R.id.btAddProductBg;
            View btAddProductBg = ViewBindings.findChildViewById(rootView, id);
            if (btAddProductBg == null) {
                break missingId;
            }

            id = R.id.contentBg;
            View contentBg = ViewBindings.findChildViewById(rootView, id);
            if (contentBg == null) {
                break missingId;
            }

            id = R.id.fake_status_bar;
            View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (fakeStatusBar == null) {
                break missingId;
            }

            id = R.id.imgCloseTips;
            AppCompatImageView imgCloseTips = ViewBindings.findChildViewById(rootView, id);
            if (imgCloseTips == null) {
                break missingId;
            }

            id = R.id.imgHeaderBg;
            AppCompatImageView imgHeaderBg = ViewBindings.findChildViewById(rootView, id);
            if (imgHeaderBg == null) {
                break missingId;
            }

            id = R.id.imgOnSaleBg;
            AppCompatImageView imgOnSaleBg = ViewBindings.findChildViewById(rootView, id);
            if (imgOnSaleBg == null) {
                break missingId;
            }

            id = R.id.load_auction_list_loading;
            LoadingLayout loadAuctionListLoading = ViewBindings.findChildViewById(rootView, id);
            if (loadAuctionListLoading == null) {
                break missingId;
            }

            id = R.id.nextIcon;
            AppCompatImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
            if (nextIcon == null) {
                break missingId;
            }

            id = R.id.rlv_auction_list_recycler;
            RecyclerView rlvAuctionListRecycler = ViewBindings.findChildViewById(rootView, id);
            if (rlvAuctionListRecycler == null) {
                break missingId;
            }

            id = R.id.srl_auction_list_refresh;
            SmartRefreshLayout srlAuctionListRefresh = ViewBindings.findChildViewById(rootView, id);
            if (srlAuctionListRefresh == null) {
                break missingId;
            }

            id = R.id.textAddProduct;
            AppCompatTextView textAddProduct = ViewBindings.findChildViewById(rootView, id);
            if (textAddProduct == null) {
                break missingId;
            }

            id = R.id.textAddProductCenter;
            TextImageView textAddProductCenter = ViewBindings.findChildViewById(rootView, id);
            if (textAddProductCenter == null) {
                break missingId;
            }

            id = R.id.textBatchTips;
            AppCompatTextView textBatchTips = ViewBindings.findChildViewById(rootView, id);
            if (textBatchTips == null) {
                break missingId;
            }

            id = R.id.textBrands;
            AppCompatTextView textBrands = ViewBindings.findChildViewById(rootView, id);
            if (textBrands == null) {
                break missingId;
            }

            id = R.id.textEasyShoppTitle;
            AppCompatTextView textEasyShoppTitle = ViewBindings.findChildViewById(rootView, id);
            if (textEasyShoppTitle == null) {
                break missingId;
            }

            id = R.id.textNextBids;
            AppCompatTextView textNextBids = ViewBindings.findChildViewById(rootView, id);
            if (textNextBids == null) {
                break missingId;
            }

            id = R.id.textOnSaleMachines;
            AppCompatTextView textOnSaleMachines = ViewBindings.findChildViewById(rootView, id);
            if (textOnSaleMachines == null) {
                break missingId;
            }

            id = R.id.textRecentTitle;
            AppCompatTextView textRecentTitle = ViewBindings.findChildViewById(rootView, id);
            if (textRecentTitle == null) {
                break missingId;
            }

            // Reached only after all twenty checks pass. The cast of rootView is the last
            // requirement: the root has to be a ConstraintLayout.
            return new BidFragmentEasyBuyMainBinding((ConstraintLayout) rootView, bidFragmentContainer,
                    brandsBg, btAddProductBg, contentBg, fakeStatusBar, imgCloseTips, imgHeaderBg,
                    imgOnSaleBg, loadAuctionListLoading, nextIcon, rlvAuctionListRecycler,
                    srlAuctionListRefresh, textAddProduct, textAddProductCenter, textBatchTips,
                    textBrands, textEasyShoppTitle, textNextBids, textOnSaleMachines, textRecentTitle);
        }
        // Turns the numeric id into its resource name, so the failure message reads as a layout id
        // instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces a layout and binding mismatch as soon as bind runs, rather than as a later null
        // dereference at the first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
