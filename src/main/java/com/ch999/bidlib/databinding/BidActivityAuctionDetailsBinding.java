/*
 * Gives typed, direct access to the child views of the auction details screen layout, so screen
 * code can reach each one without repeating ID lookups. The two inflate methods turn the layout
 * resource into a view tree, optionally add it to a parent, and then hand the tree to bind. bind
 * looks up each required child by resource ID in a fixed order and calls the private constructor
 * only when every lookup has found a view. If any lookup comes back empty, bind throws with the
 * resource name of the first missing ID, so a partly filled binding is never returned. Once built,
 * the binding holds its views in final fields and has no other state.
 */
package com.ch999.bidlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ch999.bidbase.view.RoundButton;
import com.ch999.bidbase.view.TextImageView;
import com.ch999.bidlib.R;
import com.ch999.bidlib.base.widget.CustomLinearLayout;
import com.ch999.bidlib.base.widget.HorizontalNestedScrollView;
import com.ch999.commonUI.toolbar.CustomToolBar;
import com.dd.ShadowLayout;
import com.js.custom.widget.DrawableTextView;

import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout;

/**
 * Implements ViewBinding so generic code can get the inflated tree through getRoot. The class adds
 * no behaviour beyond holding the views that bind found.
 */
public final class BidActivityAuctionDetailsBinding implements ViewBinding {
    /**
     * Each public field below is assigned once, by the constructor. Each is non-null, because bind
     * only constructs a binding after all 41 lookups have returned a view.
     */
    public final Button btAuctionDetailsBuy;
    public final Button btnAuctionDetailsAddCart;
    public final Button btnAuctionDetailsBid;
    public final ConstraintLayout clAuctionDetailsBid;
    /**
     * Declared as plain View. bind does not cast this lookup, so the layout may use any view class
     * for this ID without breaking binding.
     */
    public final View fakeStatusBar;
    public final AppCompatImageView imAuctionFlag;
    public final ImageView ivAuctionDetailBidRankHint;
    public final LinearLayout llAuctionDetailBidRank;
    /**
     * The field type must match the class the layout declares at this ID. bind casts to it, and a
     * mismatch throws ClassCastException rather than the missing-view error.
     */
    public final CustomLinearLayout llAuctionDetailsOnePrice;
    public final LinearLayout llAuctionDetailsPrice;
    public final LinearLayout llAuctionDetailsReportFunction;
    public final LinearLayout llAuctionDetailsService;
    public final LinearLayout llBidDetailsCart;
    public final LinearLayout llTop;
    /**
     * Typed with a toolbar class from another module. Changing the layout's element class means
     * changing this type and the cast in bind together.
     */
    public final CustomToolBar mdToolbar;
    /**
     * Although it sits in the same tree, this is looked up like any other child. The binding does
     * not link it to refreshHorizontal or to the recyclers.
     */
    public final HorizontalNestedScrollView nestedScrollView;
    public final LinearLayoutCompat onePriceTagLayout;
    public final RoundButton priceRangeTipsBt;
    public final TextView rbOrderUrl;
    public final LinearLayout referencePriceLl;
    public final AppCompatTextView referencePriceTv;
    /**
     * The binding only stores this refresh container. Listeners and refresh state must be set up
     * by the code that owns the binding.
     */
    public final HorizontalSmoothRefreshLayout refreshHorizontal;
    /**
     * Three separate RecyclerView fields are bound by distinct IDs. The binding sets no adapter or
     * layout manager on any of them, so the caller must do that before items can show.
     */
    public final RecyclerView rlvAuctionDetailsBidRecycler;
    public final RecyclerView rlvAuctionDetailsRecycler;
    public final RecyclerView rlvAuctionDetailsReportRecycler;
    public final ShadowLayout slAuctionDetailsBid;
    /**
     * Typed with a custom widget class. Its text or image content is set elsewhere, not by this
     * binding.
     */
    public final TextImageView textAuctionCountDown;
    public final AppCompatTextView textOnePriceTitle;
    public final AppCompatTextView textOnePriceType;
    public final TextView tvAuctionDetailBidRankContent;
    public final TextView tvAuctionDetailsBid;
    public final TextView tvAuctionDetailsBidPrice;
    public final TextView tvAuctionDetailsCheckResult;
    public final TextView tvAuctionDetailsDesc;
    public final TextView tvAuctionDetailsMyOfferPrice;
    public final TextView tvAuctionDetailsMyRank;
    public final TextView tvAuctionDetailsPrice;
    public final TextView tvAuctionDetailsProductName;
    /**
     * This field and tvAuctionDetailsReportContent share the same custom text class. Both are cast
     * in bind, so the layout must keep that class at both IDs.
     */
    public final DrawableTextView tvAuctionDetailsRefresh;
    public final DrawableTextView tvAuctionDetailsReportContent;
    public final TextView tvAuctionDetailsReportTitle;
    /**
     * This is the view handed to bind, not a looked-up child, and it is cast to RelativeLayout
     * there. It stays private and is exposed only through getRoot.
     */
    private final RelativeLayout rootView;

    /**
     * Private, so bind is the only way to build an instance. Many parameters share a type, for
     * example the run of TextViews, so swapping two arguments here or in the call at the end of
     * bind would still compile but would wire the wrong views to the fields.
     */
    private BidActivityAuctionDetailsBinding(RelativeLayout rootView, Button btAuctionDetailsBuy, Button btnAuctionDetailsAddCart, Button btnAuctionDetailsBid, ConstraintLayout clAuctionDetailsBid, View fakeStatusBar, AppCompatImageView imAuctionFlag, ImageView ivAuctionDetailBidRankHint, LinearLayout llAuctionDetailBidRank, CustomLinearLayout llAuctionDetailsOnePrice, LinearLayout llAuctionDetailsPrice, LinearLayout llAuctionDetailsReportFunction, LinearLayout llAuctionDetailsService, LinearLayout llBidDetailsCart, LinearLayout llTop, CustomToolBar mdToolbar, HorizontalNestedScrollView nestedScrollView, LinearLayoutCompat onePriceTagLayout, RoundButton priceRangeTipsBt, TextView rbOrderUrl, LinearLayout referencePriceLl, AppCompatTextView referencePriceTv, HorizontalSmoothRefreshLayout refreshHorizontal, RecyclerView rlvAuctionDetailsBidRecycler, RecyclerView rlvAuctionDetailsRecycler, RecyclerView rlvAuctionDetailsReportRecycler, ShadowLayout slAuctionDetailsBid, TextImageView textAuctionCountDown, AppCompatTextView textOnePriceTitle, AppCompatTextView textOnePriceType, TextView tvAuctionDetailBidRankContent, TextView tvAuctionDetailsBid, TextView tvAuctionDetailsBidPrice, TextView tvAuctionDetailsCheckResult, TextView tvAuctionDetailsDesc, TextView tvAuctionDetailsMyOfferPrice, TextView tvAuctionDetailsMyRank, TextView tvAuctionDetailsPrice, TextView tvAuctionDetailsProductName, DrawableTextView tvAuctionDetailsRefresh, DrawableTextView tvAuctionDetailsReportContent, TextView tvAuctionDetailsReportTitle) {
        // Plain field assignment with no checks. The non-null guarantee comes entirely from bind
        // having tested each value before this call.
        this.rootView = rootView;
        this.btAuctionDetailsBuy = btAuctionDetailsBuy;
        this.btnAuctionDetailsAddCart = btnAuctionDetailsAddCart;
        this.btnAuctionDetailsBid = btnAuctionDetailsBid;
        this.clAuctionDetailsBid = clAuctionDetailsBid;
        this.fakeStatusBar = fakeStatusBar;
        this.imAuctionFlag = imAuctionFlag;
        this.ivAuctionDetailBidRankHint = ivAuctionDetailBidRankHint;
        this.llAuctionDetailBidRank = llAuctionDetailBidRank;
        this.llAuctionDetailsOnePrice = llAuctionDetailsOnePrice;
        this.llAuctionDetailsPrice = llAuctionDetailsPrice;
        this.llAuctionDetailsReportFunction = llAuctionDetailsReportFunction;
        this.llAuctionDetailsService = llAuctionDetailsService;
        this.llBidDetailsCart = llBidDetailsCart;
        this.llTop = llTop;
        this.mdToolbar = mdToolbar;
        this.nestedScrollView = nestedScrollView;
        this.onePriceTagLayout = onePriceTagLayout;
        this.priceRangeTipsBt = priceRangeTipsBt;
        this.rbOrderUrl = rbOrderUrl;
        this.referencePriceLl = referencePriceLl;
        this.referencePriceTv = referencePriceTv;
        this.refreshHorizontal = refreshHorizontal;
        this.rlvAuctionDetailsBidRecycler = rlvAuctionDetailsBidRecycler;
        this.rlvAuctionDetailsRecycler = rlvAuctionDetailsRecycler;
        this.rlvAuctionDetailsReportRecycler = rlvAuctionDetailsReportRecycler;
        this.slAuctionDetailsBid = slAuctionDetailsBid;
        this.textAuctionCountDown = textAuctionCountDown;
        this.textOnePriceTitle = textOnePriceTitle;
        this.textOnePriceType = textOnePriceType;
        this.tvAuctionDetailBidRankContent = tvAuctionDetailBidRankContent;
        this.tvAuctionDetailsBid = tvAuctionDetailsBid;
        this.tvAuctionDetailsBidPrice = tvAuctionDetailsBidPrice;
        this.tvAuctionDetailsCheckResult = tvAuctionDetailsCheckResult;
        this.tvAuctionDetailsDesc = tvAuctionDetailsDesc;
        this.tvAuctionDetailsMyOfferPrice = tvAuctionDetailsMyOfferPrice;
        this.tvAuctionDetailsMyRank = tvAuctionDetailsMyRank;
        this.tvAuctionDetailsPrice = tvAuctionDetailsPrice;
        this.tvAuctionDetailsProductName = tvAuctionDetailsProductName;
        this.tvAuctionDetailsRefresh = tvAuctionDetailsRefresh;
        this.tvAuctionDetailsReportContent = tvAuctionDetailsReportContent;
        this.tvAuctionDetailsReportTitle = tvAuctionDetailsReportTitle;
    }

    /**
     * Narrows the interface's View return type to RelativeLayout, so callers get the concrete root
     * class without casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Same as calling the three-argument form with no parent and no attach. With a null parent,
     * the layout_* attributes on the layout's root element have no parent to be resolved against,
     * so the caller must supply layout params when adding the root later.
     */
    public static BidActivityAuctionDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When parent is non-null it is used for the root's layout params even when attachToParent is
     * false. When attachToParent is true, parent must be non-null, or addView below fails with a
     * NullPointerException.
     */
    public static BidActivityAuctionDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes false on purpose, even when attaching. LayoutInflater returns the parent instead
        // of the inflated view when asked to attach, and bind needs the inflated layout root
        // itself.
        View root = inflater.inflate(R.layout.bid_activity_auction_details, parent, false);
        if (attachToParent) {
            // The attachment is done here by hand, after inflation. That way root stays the
            // layout's own top view, which bind then searches and casts.
            parent.addView(root);
        }
        // Binding happens after any attachment. If a required view is missing, the exception is
        // thrown while root is already a child of parent.
        return bind(root);
    }

    /**
     * Accepts any already-inflated tree, not only one made by inflate. The view passed in must be
     * a RelativeLayout that contains every required ID. The search checks the root's descendants
     * through ViewBindings.findChildViewById, not the root's own ID.
     */
    public static BidActivityAuctionDetailsBinding bind(View rootView) {
        // The id variable is reused for every lookup, so at any point it holds the ID that was
        // looked up last. When a lookup returns null, control falls straight out of the nesting
        // with id still naming that view, and the error message below relies on that.
        int id = R.id.bt_auction_details_buy;
        // The cast runs before the null test. A null result passes the cast unchanged, but a view
        // of another class at this ID throws ClassCastException at once.
        Button btAuctionDetailsBuy = (Button) ViewBindings.findChildViewById(rootView, id);
        // Each lookup is guarded by the success of the one before it. The first missing view skips
        // every later lookup. For example, if this button exists but the add-cart button does not,
        // the next two lines run and the remaining 39 lookups never do.
        if (btAuctionDetailsBuy != null) {
            id = R.id.btn_auction_details_add_cart;
            Button btnAuctionDetailsAddCart = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAuctionDetailsAddCart != null) {
                id = R.id.btn_auction_details_bid;
                Button btnAuctionDetailsBid = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btnAuctionDetailsBid != null) {
                    id = R.id.cl_auction_details_bid;
                    ConstraintLayout clAuctionDetailsBid = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (clAuctionDetailsBid != null) {
                        id = R.id.fake_status_bar;
                        // The only uncast lookup, which matches the plain View field type.
                        View fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
                        if (fakeStatusBar != null) {
                            id = R.id.im_auction_flag;
                            // The same pattern repeats for each remaining ID: set id, look up,
                            // cast, test. Adding a view to the binding means inserting one more
                            // step in this chain, adding a field and a constructor parameter, and
                            // passing the new local in the final call.
                            AppCompatImageView imAuctionFlag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imAuctionFlag != null) {
                                id = R.id.iv_auction_detail_bidRank_hint;
                                ImageView ivAuctionDetailBidRankHint = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (ivAuctionDetailBidRankHint != null) {
                                    id = R.id.ll_auction_detail_bidRank;
                                    LinearLayout llAuctionDetailBidRank = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (llAuctionDetailBidRank != null) {
                                        id = R.id.ll_auction_details_one_price;
                                        // Cast to a custom layout class from this module's widget
                                        // package. The layout must declare that exact class, or a
                                        // subclass, at this ID.
                                        CustomLinearLayout llAuctionDetailsOnePrice = (CustomLinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (llAuctionDetailsOnePrice != null) {
                                            id = R.id.ll_auction_details_price;
                                            LinearLayout llAuctionDetailsPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (llAuctionDetailsPrice != null) {
                                                id = R.id.ll_auction_details_report_function;
                                                LinearLayout llAuctionDetailsReportFunction = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (llAuctionDetailsReportFunction != null) {
                                                    id = R.id.ll_auction_details_service;
                                                    LinearLayout llAuctionDetailsService = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (llAuctionDetailsService != null) {
                                                        id = R.id.ll_bid_details_cart;
                                                        LinearLayout llBidDetailsCart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (llBidDetailsCart != null) {
                                                            id = R.id.ll_top;
                                                            LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (llTop != null) {
                                                                id = R.id.md_toolbar;
                                                                // The toolbar is found by ID like the other
                                                                // children. Its position in the layout tree does not
                                                                // matter, as long as it is somewhere below the root.
                                                                CustomToolBar mdToolbar = (CustomToolBar) ViewBindings.findChildViewById(rootView, id);
                                                                if (mdToolbar != null) {
                                                                    id = R.id.nested_scroll_view;
                                                                    // A custom scroll view class. The cast fails if the
                                                                    // layout declares a plain scroll container at this
                                                                    // ID.
                                                                    HorizontalNestedScrollView nestedScrollView = (HorizontalNestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (nestedScrollView != null) {
                                                                        id = R.id.onePriceTagLayout;
                                                                        LinearLayoutCompat onePriceTagLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                                                                        if (onePriceTagLayout != null) {
                                                                            id = R.id.price_range_tips_bt;
                                                                            // Cast to a button class from the shared base
                                                                            // module, not the platform Button used for the three
                                                                            // buttons above.
                                                                            RoundButton priceRangeTipsBt = (RoundButton) ViewBindings.findChildViewById(rootView, id);
                                                                            if (priceRangeTipsBt != null) {
                                                                                id = R.id.rb_order_url;
                                                                                // Despite the field's naming pattern, this is bound
                                                                                // as a TextView. The cast accepts any TextView
                                                                                // subclass the layout places here.
                                                                                TextView rbOrderUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (rbOrderUrl != null) {
                                                                                    id = R.id.reference_price_ll;
                                                                                    LinearLayout referencePriceLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (referencePriceLl != null) {
                                                                                        id = R.id.reference_price_tv;
                                                                                        AppCompatTextView referencePriceTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (referencePriceTv != null) {
                                                                                            id = R.id.refresh_horizontal;
                                                                                            // The refresh container comes from a third-party
                                                                                            // library. Its class must match the layout element
                                                                                            // exactly as far as the cast requires.
                                                                                            HorizontalSmoothRefreshLayout refreshHorizontal = (HorizontalSmoothRefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (refreshHorizontal != null) {
                                                                                                id = R.id.rlv_auction_details_bid_recycler;
                                                                                                // The first of three RecyclerView lookups. Each uses
                                                                                                // its own ID, so the layout must give all three
                                                                                                // distinct IDs for them to bind to different views.
                                                                                                RecyclerView rlvAuctionDetailsBidRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (rlvAuctionDetailsBidRecycler != null) {
                                                                                                    id = R.id.rlv_auction_details_recycler;
                                                                                                    RecyclerView rlvAuctionDetailsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (rlvAuctionDetailsRecycler != null) {
                                                                                                        id = R.id.rlv_auction_details_report_recycler;
                                                                                                        RecyclerView rlvAuctionDetailsReportRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (rlvAuctionDetailsReportRecycler != null) {
                                                                                                            id = R.id.sl_auction_details_bid;
                                                                                                            // Cast to a third-party shadow container class, so
                                                                                                            // the layout must use that class at this ID.
                                                                                                            ShadowLayout slAuctionDetailsBid = (ShadowLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (slAuctionDetailsBid != null) {
                                                                                                                id = R.id.text_auctionCountDown;
                                                                                                                // Cast to the same custom view class as the
                                                                                                                // textAuctionCountDown field. Replacing the widget
                                                                                                                // in the layout requires changing both.
                                                                                                                TextImageView textAuctionCountDown = (TextImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (textAuctionCountDown != null) {
                                                                                                                    id = R.id.textOnePriceTitle;
                                                                                                                    AppCompatTextView textOnePriceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (textOnePriceTitle != null) {
                                                                                                                        id = R.id.textOnePriceType;
                                                                                                                        // The two one-price text views use
                                                                                                                        // AppCompatTextView. A layout that declares plain
                                                                                                                        // TextView here inflates as AppCompatTextView only
                                                                                                                        // when the inflater applies AppCompat substitution,
                                                                                                                        // so the cast depends on how the layout was
                                                                                                                        // inflated.
                                                                                                                        AppCompatTextView textOnePriceType = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (textOnePriceType != null) {
                                                                                                                            id = R.id.tv_auction_detail_bidRank_content;
                                                                                                                            TextView tvAuctionDetailBidRankContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (tvAuctionDetailBidRankContent != null) {
                                                                                                                                id = R.id.tv_auction_details_bid;
                                                                                                                                TextView tvAuctionDetailsBid = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (tvAuctionDetailsBid != null) {
                                                                                                                                    id = R.id.tv_auction_details_bid_price;
                                                                                                                                    TextView tvAuctionDetailsBidPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (tvAuctionDetailsBidPrice != null) {
                                                                                                                                        id = R.id.tv_auction_details_check_result;
                                                                                                                                        // Each TextView in this run is looked up by its own
                                                                                                                                        // ID. Two layout elements sharing one ID would make
                                                                                                                                        // both fields point at whichever view the search
                                                                                                                                        // finds first.
                                                                                                                                        TextView tvAuctionDetailsCheckResult = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (tvAuctionDetailsCheckResult != null) {
                                                                                                                                            id = R.id.tv_auction_details_desc;
                                                                                                                                            TextView tvAuctionDetailsDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (tvAuctionDetailsDesc != null) {
                                                                                                                                                id = R.id.tv_auction_details_my_offer_price;
                                                                                                                                                TextView tvAuctionDetailsMyOfferPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (tvAuctionDetailsMyOfferPrice != null) {
                                                                                                                                                    id = R.id.tv_auction_details_my_rank;
                                                                                                                                                    TextView tvAuctionDetailsMyRank = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (tvAuctionDetailsMyRank != null) {
                                                                                                                                                        id = R.id.tv_auction_details_price;
                                                                                                                                                        TextView tvAuctionDetailsPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (tvAuctionDetailsPrice != null) {
                                                                                                                                                            id = R.id.tv_auction_details_product_name;
                                                                                                                                                            TextView tvAuctionDetailsProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (tvAuctionDetailsProductName != null) {
                                                                                                                                                                id = R.id.tv_auction_details_refresh;
                                                                                                                                                                // Cast to a text class from another library. The
                                                                                                                                                                // report-content lookup two steps below needs the
                                                                                                                                                                // same class.
                                                                                                                                                                DrawableTextView tvAuctionDetailsRefresh = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (tvAuctionDetailsRefresh != null) {
                                                                                                                                                                    id = R.id.tv_auction_details_report_content;
                                                                                                                                                                    DrawableTextView tvAuctionDetailsReportContent = (DrawableTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (tvAuctionDetailsReportContent != null) {
                                                                                                                                                                        id = R.id.tv_auction_details_report_title;
                                                                                                                                                                        // The last of the 41 lookups. Only when it succeeds
                                                                                                                                                                        // does control reach the single return statement.
                                                                                                                                                                        TextView tvAuctionDetailsReportTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        // The innermost guard. Every other path through the
                                                                                                                                                                        // nested conditions ends at the throw below.
                                                                                                                                                                        if (tvAuctionDetailsReportTitle != null) {
                                                                                                                                                                            // The root is cast only here, after all children are
                                                                                                                                                                            // found. So a root that is not a RelativeLayout is
                                                                                                                                                                            // reported by ClassCastException only once every
                                                                                                                                                                            // required child exists. The arguments follow the
                                                                                                                                                                            // constructor's parameter order one for one.
                                                                                                                                                                            return new BidActivityAuctionDetailsBinding((RelativeLayout) rootView, btAuctionDetailsBuy, btnAuctionDetailsAddCart, btnAuctionDetailsBid, clAuctionDetailsBid, fakeStatusBar, imAuctionFlag, ivAuctionDetailBidRankHint, llAuctionDetailBidRank, llAuctionDetailsOnePrice, llAuctionDetailsPrice, llAuctionDetailsReportFunction, llAuctionDetailsService, llBidDetailsCart, llTop, mdToolbar, nestedScrollView, onePriceTagLayout, priceRangeTipsBt, rbOrderUrl, referencePriceLl, referencePriceTv, refreshHorizontal, rlvAuctionDetailsBidRecycler, rlvAuctionDetailsRecycler, rlvAuctionDetailsReportRecycler, slAuctionDetailsBid, textAuctionCountDown, textOnePriceTitle, textOnePriceType, tvAuctionDetailBidRankContent, tvAuctionDetailsBid, tvAuctionDetailsBidPrice, tvAuctionDetailsCheckResult, tvAuctionDetailsDesc, tvAuctionDetailsMyOfferPrice, tvAuctionDetailsMyRank, tvAuctionDetailsPrice, tvAuctionDetailsProductName, tvAuctionDetailsRefresh, tvAuctionDetailsReportContent, tvAuctionDetailsReportTitle);
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then holds that lookup's ID.
        // getResourceName gives the full name in package:type/entry form, with id as the type and
        // the layout's ID name as the entry, so the message names the exact XML ID to look for.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports a missing view as a NullPointerException carrying the resource name. That makes
        // a layout and binding mismatch fail as soon as the screen binds, rather than later at the
        // first field access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
