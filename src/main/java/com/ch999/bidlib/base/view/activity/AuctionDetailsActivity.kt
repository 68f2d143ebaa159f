/*
 * Shows one auction lot and lets the user bid on it, add it to the cart or buy it outright,
 * depending on the auction type the server returns. setUp reads the launch extras, creates
 * DataControl and requests the details; each successful response replaces mAuctionDetails and runs
 * setViewData. setViewData starts the countdown, sets mAuctionType and mBatchId, and then calls
 * initView, which shows or hides views by type. After that it fills the text, bid ranking, report
 * and image lists, and starts a one-time image prefetch. Every bid, cart or buy result requests
 * the details again, so the screen redraws from the server state. onDestroy unregisters from the
 * event bus, stops the countdown and cancels the coroutine scope.
 */
package com.ch999.bidlib.base.view.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.ch999.View.BadgeView
import com.ch999.baseres.BaseActivity
import com.ch999.bid.hall.AuctionOfferDialog
import com.ch999.bid.hall.Control.HallDataControl
import com.ch999.bidbase.activity.ImageGalleryActivity
import com.ch999.bidbase.data.AuctionProductDetailsBean
import com.ch999.bidbase.utils.BidTools
import com.ch999.bidbase.utils.BidUiTools
import com.ch999.bidbase.utils.JGApplication
import com.ch999.bidbase.utils.ResultCallback
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidbase.view.TextImageView
import com.ch999.bidlib.base.adapter.AuctionDetailsBidRankingAdapter
import com.ch999.bidlib.base.adapter.AuctionDetailsImgAdapter
import com.ch999.bidlib.base.adapter.ReportAdapter
import com.ch999.bidlib.base.bean.AuctionDetailsImgData
import com.ch999.bidlib.base.bean.AuctionProductRecord
import com.ch999.bidlib.base.bean.BindPhoneBean
import com.ch999.bidlib.base.bean.CartInfoBean
import com.ch999.bidlib.base.request.DataControl
import com.ch999.bidlib.base.util.AgreementHelper
import com.ch999.bidlib.base.view.dialog.UnbindPhoneTipsDialog
import com.ch999.bidlib.base.widget.HorizontalClassFooter
import com.ch999.bidlib.databinding.BidActivityAuctionDetailsBinding
import com.ch999.bidlib.databinding.BidFootAutionDetailsBinding
import com.ch999.commonUI.UITools
import com.ch999.commonUI.toolbar.CustomToolBar
import com.ch999.lib.common.extension.logAndReport
import com.ch999.lib.jiujihttp.callback.SimpleRequestCallback
import com.ch999.lib.statistics.JiujiStatistics
import com.ch999.lib.statistics.core.IPageAutoTracker
import com.ch999.util.FullScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dd.ShadowLayout
import com.js.custom.widget.DrawableTextView
import com.gardevex.baselib.http.callback.JsonGenericsSerializator
import com.gardevex.mylib.Routers.MDRouters
import com.gardevex.mylib.Tools.Tools
import com.gardevex.mylib.ottoBusProvider.BusEvent
import com.gardevex.mylib.ottoBusProvider.BusProvider
import com.gardevex.mylib.utils.AsynImageUtil
import com.squareup.otto.Subscribe
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.dkzwm.widget.srl.HorizontalSmoothRefreshLayout
import me.dkzwm.widget.srl.SmoothRefreshLayout
import okhttp3.Call
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Delegating CoroutineScope to MainScope makes every launch here run on the main thread, and the
 * single cancel() in onDestroy stops any pending buy check or image prefetch.
 */
class AuctionDetailsActivity : BaseActivity(), IPageAutoTracker,
    CoroutineScope by MainScope() {
    /**
     * Holds the inflated layout. mBinding reads it with !!, so it must not be used before onCreate
     * inflates it.
     */
    private var _binding: BidActivityAuctionDetailsBinding? = null
    /**
     * The same list instance is handed to AuctionDetailsImgAdapter, so getData changes it in place
     * and then notifies the adapter instead of replacing it.
     */
    private val mImgList: MutableList<AuctionDetailsImgData> = ArrayList()
    private var mImgAdapter: AuctionDetailsImgAdapter? = null
    private var mImgRecyclerView: RecyclerView? = null
    private var mProductNameTv: TextView? = null
    private var mDescTv: TextView? = null
    private var mFunctionContentTv: DrawableTextView? = null
    private var mFunctionRemarkLl: LinearLayout? = null
    private var mReportRecyclerView: RecyclerView? = null
    private var mCheckResultTv: TextView? = null
    private var mReportAdapter: ReportAdapter? = null
    /**
     * Shared with ReportAdapter and with the grid's span lookup, which indexes it by adapter
     * position. getReportData clears and rebuilds it before notifying the adapter.
     */
    private val mReportList: MutableList<AuctionProductDetailsBean.ItemListBean> = ArrayList()
    /**
     * Null until the first successful details response, and replaced whole on each refresh. Most
     * click handlers read it at click time, so they always see the latest response.
     */
    private var mAuctionDetails: AuctionProductDetailsBean? = null
    private var mPriceTv: TextView? = null
    private var mMyBidPriceTv: TextView? = null
    private var mMyBidPriceTvTitle: TextView? = null
    private var mRefreshBidTv: TextView? = null
    private var mCountDownText: TextImageView? = null
    /**
     * Copied from the response's batchId in setViewData, then sent with submitBid and with the
     * offer click statistics.
     */
    private var mBatchId: String? = null
    private var mMyRankTv: TextView? = null
    private var mMyOfferPriceTv: TextView? = null
    private var mBidPreceBtn: Button? = null
    /**
     * Comes from the "id" extra and falls back to -1 when the extra is missing. It is used for the
     * details, bid, cart and buy requests.
     */
    private var mProductId = 0

    //竞拍类型
    private var mAuctionType = 0
    /**
     * Comes from the "stateCode" extra and defaults to -1. Only the value 0 skips startCounting
     * and hides the countdown, so a launch without this extra still shows a countdown.
     */
    private var mBatchStateCode = 0
    private var llBidRank: LinearLayout? = null
    private var tvBidRankContent: TextView? = null
    private var ivBidRankHint: ImageView? = null
    /**
     * Backing list for AuctionDetailsBidRankingAdapter. setViewData refills it only when the
     * response has a non-empty rank list.
     */
    private val mBidList: MutableList<AuctionProductDetailsBean.AuctionRankList> = ArrayList()
    private var mBidLayout: ShadowLayout? = null
    private var mBidRankRecyclerView: RecyclerView? = null
    private var mBidAdapter: AuctionDetailsBidRankingAdapter? = null
    private var mOnePriceLayout: LinearLayout? = null

    //底部布局
    private var mAuctionBidLayout: ConstraintLayout? = null
    private var detailsCart: LinearLayout? = null
    private var rbOrderUrl: TextView? = null

    //一口价相关逻辑
    private var mReferencePriceTv: AppCompatTextView? = null
    private var mReferencePriceLl: LinearLayout? = null
    private var mOnePriceTitle: AppCompatTextView? = null
    private var mOnePriceTag: AppCompatTextView? = null
    private var mOnePriceTagLayout: LinearLayoutCompat? = null

    //当前价格布局
    private var mPriceLl: LinearLayout? = null
    /**
     * Set by startCounting, which unsubscribes any earlier subscription before replacing it.
     * onDestroy also unsubscribes it so the timer stops writing to the view.
     */
    private var countSubscription: Subscription? = null //倒计时订阅
    private var mDataControl: DataControl? = null
    private var toolbar: CustomToolBar? = null
    private var refreshHorizontal: HorizontalSmoothRefreshLayout? = null
    /**
     * Sent with the details request. The "batchId" extra overwrites it in setUp and may be null
     * when the extra is absent.
     */
    private var historyBatchId: String? = "" //预览的场次id
    /**
     * Comes from the "position" extra and is -1 when missing. It is sent as the content of the bus
     * event that a successful bid posts.
     */
    private var mListPosition //上一个界面的列表位置
            = 0
    /**
     * A non-empty value hides the cart entry and its badge, and turns rbOrderUrl into a link to
     * this route. getCartCountSuccess also keeps the badge blank in that case.
     */
    private var orderUrl: String = "" //个人订单跳转链接

    /**
     * Throws a NullPointerException if read before onCreate inflates the binding.
     */
    private val mBinding: BidActivityAuctionDetailsBinding get() = _binding!!

    /**
     * The order matters here. Views are looked up first, and the adapters are built from them.
     * initListener runs after initImgView because it attaches to mImgAdapter, and setUp runs last
     * because its network callback fills those adapters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = BidActivityAuctionDetailsBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        FullScreenUtils.setFullScreenDefault(
            this,
            findViewById(com.ch999.bidlib.R.id.fake_status_bar),
            true
        )
        findViewById()
        initImgView()
        initReportView()
        initBidRankView()
        initListener()
        setUp()
    }

    /**
     * Every field is nullable and most uses go through ?., so a missing id silently disables that
     * view. The exceptions are mProductNameTv and mBidRankRecyclerView, which are later read with
     * !! and would throw.
     */
    override fun findViewById() {
        mImgRecyclerView = findViewById(com.ch999.bidlib.R.id.rlv_auction_details_recycler)
        mBidRankRecyclerView = findViewById(com.ch999.bidlib.R.id.rlv_auction_details_bid_recycler)
        mReportRecyclerView = findViewById(com.ch999.bidlib.R.id.rlv_auction_details_report_recycler)
        mPriceTv = findViewById(com.ch999.bidlib.R.id.tv_auction_details_price)
        mProductNameTv = findViewById(com.ch999.bidlib.R.id.tv_auction_details_product_name)
        mDescTv = findViewById(com.ch999.bidlib.R.id.tv_auction_details_desc)
        mCheckResultTv = findViewById(com.ch999.bidlib.R.id.tv_auction_details_check_result)
        mMyRankTv = findViewById(com.ch999.bidlib.R.id.tv_auction_details_my_rank)
        mMyOfferPriceTv = findViewById(com.ch999.bidlib.R.id.tv_auction_details_my_offer_price)
        mOnePriceLayout = findViewById(com.ch999.bidlib.R.id.ll_auction_details_one_price)

        mReferencePriceTv = findViewById(com.ch999.bidlib.R.id.reference_price_tv)
        mReferencePriceLl = findViewById(com.ch999.bidlib.R.id.reference_price_ll)
        mOnePriceTitle = findViewById(com.ch999.bidlib.R.id.textOnePriceTitle)
        mOnePriceTag = findViewById(com.ch999.bidlib.R.id.textOnePriceType)
        mOnePriceTagLayout = findViewById(com.ch999.bidlib.R.id.onePriceTagLayout)

        mAuctionBidLayout = findViewById(com.ch999.bidlib.R.id.cl_auction_details_bid)
        mBidLayout = findViewById(com.ch999.bidlib.R.id.sl_auction_details_bid)
        mMyBidPriceTvTitle = findViewById(com.ch999.bidlib.R.id.tv_auction_details_bid)
        mMyBidPriceTv = findViewById(com.ch999.bidlib.R.id.tv_auction_details_bid_price)
        mRefreshBidTv = findViewById(com.ch999.bidlib.R.id.tv_auction_details_refresh)
        mPriceLl = findViewById(com.ch999.bidlib.R.id.ll_auction_details_price)
        mBidPreceBtn = findViewById(com.ch999.bidlib.R.id.btn_auction_details_bid)
        llBidRank = findViewById(com.ch999.bidlib.R.id.ll_auction_detail_bidRank)
        tvBidRankContent = findViewById(com.ch999.bidlib.R.id.tv_auction_detail_bidRank_content)
        ivBidRankHint = findViewById(com.ch999.bidlib.R.id.iv_auction_detail_bidRank_hint)
        mCountDownText = findViewById(com.ch999.bidlib.R.id.text_auctionCountDown)
        refreshHorizontal = findViewById(com.ch999.bidlib.R.id.refresh_horizontal)
        detailsCart = findViewById(com.ch999.bidlib.R.id.ll_bid_details_cart)
        rbOrderUrl = findViewById(com.ch999.bidlib.R.id.rb_order_url)
        mFunctionRemarkLl = findViewById(com.ch999.bidlib.R.id.ll_auction_details_report_function)
        mFunctionContentTv = findViewById(com.ch999.bidlib.R.id.tv_auction_details_report_content)
        toolbar = findViewById(com.ch999.bidlib.R.id.md_toolbar)
        // Makes only the toolbar title bold.
        toolbar?.centerTextView?.typeface = Typeface.defaultFromStyle(Typeface.BOLD) // 设置粗体
    }

    /**
     * 获取商品详情
     */
    private fun getProductDetails() {
        // Shows the inherited `dialog`. Both callbacks below dismiss it, so it closes on either
        // outcome.
        dialog.show()
        // Requests the details for mProductId together with historyBatchId. The result replaces
        // mAuctionDetails and redraws the whole screen.
        mDataControl?.getAuctionProductDetails(context, mProductId, historyBatchId, object :
            ResultCallback<AuctionProductDetailsBean>(
                context, JsonGenericsSerializator()
            ) {
            override fun onError(call: Call, e: Exception, i: Int) {
                dialog.dismiss()
                // A failed load shows the exception message in a one-button dialog and leaves the
                // previous content on screen.
                BidCustomMsgDialog.showMsgDialogClickOne(
                    context, e.message, true
                )
            }

            override fun onSucc(o: Any, s: String?, s1: String?, i: Int) {
                dialog.dismiss()
                // Replaces the previous response before setViewData reads it. Any list or view
                // that setViewData does not touch keeps its old state.
                mAuctionDetails = o as AuctionProductDetailsBean
                setViewData()
            }

        })
    }

    /**
     * Refreshes the cart badge each time the screen returns to the foreground, for example after
     * visiting the cart page.
     */
    override fun onResume() {
        super.onResume()
        updateCartCount()
    }

    /**
     * When logged out, no request is made and a count of 0 is passed on, which blanks the badge.
     */
    private fun updateCartCount() {
        if (BidTools.isLogin(context, false)) {
            getCartInfo()
        } else {
            getCartCountSuccess(0)
        }
    }

    /**
     * 提交竞拍
     *
     * @param offer 出价金额
     */
    private fun submitBid(offer: String) {
        // Sends the offer with the product and batch ids. On success it shows the server message,
        // reloads the details, and posts a bus event only when `extra` is non-empty.
        mDataControl?.submitBid(
            context,
            offer,
            mProductId,
            mBatchId,
            object : ResultCallback<AuctionProductRecord>(
                context, JsonGenericsSerializator()
            ) {
                override fun onSucc(
                    o: Any,
                    extra: String?,
                    extraMsg: String?,
                    statusCode: Int
                ) {
                    BidCustomMsgDialog.showCustomToastDilaog(
                        context,
                        extraMsg
                    )
                    // Reloads the details so the price, rank and "my offer" fields reflect the new
                    // bid.
                    getProductDetails()
                    if (!TextUtils.isEmpty(extra)) {
                        val event = BusEvent()
                        // The event carries action 11009, the list position as a string, and the
                        // returned record object.
                        event.action = 11009
                        event.content = mListPosition.toString()
                        event.`object` = o
                        BusProvider.getInstance().post(event)
                    }
                }

                // A failed bid only shows the error. The details are not reloaded.
                override fun onError(call: Call, e: Exception, i: Int) {
                    BidCustomMsgDialog.showMsgDialogClickOne(
                        context, e.localizedMessage, true
                    )
                }
            })
    }

    /**
     * Errors are only logged, so the badge keeps its last value.
     */
    private fun getCartInfo() {
        mDataControl?.getCartInfo(context, object :
            ResultCallback<CartInfoBean?>(context, JsonGenericsSerializator()) {
            override fun onError(call: Call, e: Exception, i: Int) {
                LogUtils.e(e.message)
            }

            override fun onSucc(response: Any, extra: String?, extraMsg: String?, i: Int) {
                val bean = response as CartInfoBean
                getCartCountSuccess(bean.num)
            }
        })
    }

    /**
     * Created lazily on the first count update and attached to detailsCart. Later updates reuse
     * it.
     */
    private var bvCartCount: BadgeView? = null

    /**
     * A count is shown only when it is positive and no orderUrl was given. For example, 5 shows
     * "5", 150 shows "99+", and 0 blanks the text and makes the background transparent.
     */
    private fun getCartCountSuccess(count: Int) {
        if (bvCartCount == null) {
            bvCartCount = BadgeView(
                context
            )
            bvCartCount?.setTargetView(detailsCart)
            bvCartCount?.setTextSize(10f)
        }
        // With orderUrl set the cart is hidden anyway, so the badge is always cleared.
        if (count > 0 && orderUrl.isEmpty()) {
            bvCartCount?.background = ContextCompat.getDrawable(
                context,
                com.ch999.bidlib.R.drawable.bg_origin
            )
            if (count > 99) {
                bvCartCount?.setText("99+")
            } else {
                bvCartCount?.setBadgeCount(count)
            }
        } else {
            bvCartCount?.setText("")
            bvCartCount?.setBackgroundColor(ColorUtils.getColor(com.ch999.bidlib.R.color.transparent))
        }
    }


    /**
     * getIntExtra defaults to -1 for every missing extra, and a missing orderUrl becomes "". The
     * details request starts before bus registration, but its callback arrives asynchronously.
     */
    override fun setUp() {
        val intent = getIntent()
        mProductId = intent.getIntExtra("id", -1)
        historyBatchId = intent.getStringExtra("batchId")
        mListPosition = intent.getIntExtra("position", -1)
        mBatchStateCode = intent.getIntExtra("stateCode", -1)
        orderUrl = intent.getStringExtra("orderUrl") ?: ""
        mDataControl = DataControl()
        getProductDetails()
        BusProvider.getInstance().register(this)
    }

    /**
     * Releases the three long-lived links: the bus registration, the countdown subscription and
     * the coroutine scope. Without them, callbacks could touch views after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        BusProvider.getInstance().unregister(this)
        countSubscription?.unsubscribe()
        cancel()
    }

    /**
     * Maps the auction type to the tracked page path. Before the details load, mAuctionType is 0,
     * and type 3 or any other value falls back to the product details path.
     */
    override val screenUrl: String get() {
         return when (mAuctionType) {
             1 -> "app/native/lightAuctionDetail"
             2 -> "app/native/darkAuctionDetail"
             4 -> "app/native/onePriceDetail"
             else -> "app/native/productDetails"
        }
    }

    /**
     * Called from setViewData after mAuctionType and llBidRank are set. Type 4 is treated as fixed
     * price: the bid bar is hidden and the cart is shown. Other types drive the bid bar from
     * isFlag and myOfferStr.
     */
    fun initView() {
        val isOnePrice = mAuctionType == 4

        initRefreshHorizontalListener()
        //添加底部视图
        if (isOnePrice) {  //一口价的状况
            mAuctionBidLayout?.visibility = View.GONE
            detailsCart?.visibility = View.VISIBLE
            bvCartCount?.visibility = View.VISIBLE
        } else {
            detailsCart?.visibility = View.GONE
            bvCartCount?.visibility = View.GONE
            // The bar shows when bidding is open (isFlag) or when the user has an offer. For
            // example, isFlag false with an empty myOfferStr hides it, while isFlag false with an
            // offer shows only the offer price without the button.
            mAuctionBidLayout?.visibility =
                if (mAuctionDetails?.isFlag == true)
                    View.VISIBLE
                else if (Tools.isEmpty(mAuctionDetails?.myOfferStr))
                    View.GONE
                else
                    View.VISIBLE
            // setViewData later checks this button's visibility to decide whether to show the
            // auction status image.
            mBidPreceBtn?.visibility = if (mAuctionDetails?.isFlag == true) View.VISIBLE else View.GONE
            mMyBidPriceTv?.visibility =
                if (Tools.isEmpty(mAuctionDetails?.myOfferStr)) View.GONE else View.VISIBLE
            mMyBidPriceTvTitle?.visibility =
                if (Tools.isEmpty(mAuctionDetails?.myOfferStr)) View.GONE else View.VISIBLE
        }

        //出价记录布局和一口价布局的显示隐藏
        mBidLayout?.visibility = if (isOnePrice) View.GONE else View.VISIBLE
        // The fixed-price block and its tag row appear only for type 4.
        mOnePriceLayout?.visibility = if (isOnePrice) View.VISIBLE else View.GONE
        mOnePriceTagLayout?.visibility = if (isOnePrice) View.VISIBLE else View.GONE
        // Runs after startCounting has already made the countdown visible, so it can hide it again
        // for type 4 or state 0.
        isShowCount(isOnePrice) //是否显示竞拍时间倒计时

        //如果是明拍，那么显示当前价格
        mPriceLl?.visibility = if (mAuctionType == 1) View.VISIBLE else View.GONE
        // Must run after the price, countdown and bid-rank rows have their visibility set, because
        // it reads all three.
        setLLtopVisibility()

        setOnePriceTitle(mAuctionDetails?.priceStr ?: "")

        //处理订单跳转链接
        if (orderUrl.isEmpty()) {
            // Without orderUrl, the link shows the level document when one exists and is hidden
            // otherwise.
            when {
                !mAuctionDetails?.levelDocumentLink.isNullOrEmpty() -> {
                    rbOrderUrl?.visibility = View.VISIBLE
                    rbOrderUrl?.text = "等级说明"
                    rbOrderUrl?.setOnClickListener {
                        // The link is read from mAuctionDetails when the click happens, not when
                        // the listener is set.
                        MDRouters.Builder().build(mAuctionDetails!!.levelDocumentLink).create(context).go()
                    }
                }
                else -> {
                    rbOrderUrl?.visibility = View.GONE
                }
            }
        } else {
            // Runs after the type branch above, so an orderUrl hides the cart even for type 4.
            detailsCart?.visibility = View.GONE
            bvCartCount?.visibility = View.GONE
            rbOrderUrl?.visibility = View.VISIBLE
            rbOrderUrl?.setOnClickListener {
                MDRouters.Builder().build(orderUrl).create(context).go()
            }
        }

    }

    /**
     * The top strip is shown when at least one of its three rows is visible, and hidden only when
     * all three are gone.
     */
    private fun setLLtopVisibility() {
        val bothVisible = mPriceLl?.visibility == View.VISIBLE ||
                mCountDownText?.visibility == View.VISIBLE ||
                llBidRank?.visibility == View.VISIBLE

        mBinding.llTop.visibility = if (bothVisible) View.VISIBLE else View.GONE
    }

    /**
     * Pulling to refresh is turned off. Swiping past the end of the image row (load-more) works
     * only after the agreement is accepted. It ends the load at once and opens the gallery at the
     * first image.
     */
    private fun initRefreshHorizontalListener() {
        refreshHorizontal?.setEnablePullToRefresh(false)
        refreshHorizontal?.setDisableRefresh(true)
        refreshHorizontal?.setDisableLoadMore(!AgreementHelper.isAgree())
        if (AgreementHelper.isAgree()) {
            refreshHorizontal?.setFooterView(HorizontalClassFooter(this))
        }
        refreshHorizontal?.setOnRefreshListener(object : SmoothRefreshLayout.OnRefreshListener {
            override fun onRefreshing() {
            }

            override fun onLoadingMore() {
                refreshHorizontal?.refreshComplete()
                imgPreview(mImgList.map { it.imgUrl }, 0)
            }
        })
    }

    /**
     * The price text is drawn at 24 sp. The tag is shown only when nameType is non-empty, and this
     * method never hides it; its row is shown or hidden in initView.
     */
    private fun setOnePriceTitle(price: String) {
        SpanUtils.with(mOnePriceTitle)
            .append("¥ ")
            .append(price)
            .setFontSize(24, true)
            .create()
        if (!TextUtils.isEmpty(mAuctionDetails?.nameType)) {
            mOnePriceTag?.text = mAuctionDetails?.nameType
            mOnePriceTag?.visibility = View.VISIBLE
        }
    }


    /**
     * 是否显示竞拍时间倒计时
     *
     * @param isOnePrice
     */
    private fun isShowCount(isOnePrice: Boolean) {
        // The countdown is hidden for fixed-price items and for state 0, and shown in every other
        // case.
        mCountDownText?.visibility = if (isOnePrice || mBatchStateCode == 0) View.GONE else View.VISIBLE
    }

    /**
     * Everything runs inside mAuctionDetails?.run, so a null response changes nothing. Fields such
     * as batchId and desc below are read from the response.
     */
    private fun setViewData() {
        mAuctionDetails?.run {
            // startCounting makes the countdown visible. initView runs later and can hide it
            // again.
            if (mBatchStateCode != 0) {
                startCounting()
            }
            mBatchId = batchId
            mAuctionType = this.auctionType

            //是否显示出价提示
            if (mAuctionType == 2 && !Tools.isEmpty(this.tips1)) {
                // The bid hint row appears only for type 2 and only when tips1 is non-empty.
                llBidRank?.visibility = View.VISIBLE
                tvBidRankContent?.text = this.tips1
            } else {
                llBidRank?.visibility = View.GONE
            }

            initView()
            // The !! throws if the product name view was not found in the layout.
            BidUiTools.textViewAddLabel(mAuctionDetails?.level,mAuctionDetails?.productName, mProductNameTv!!)
            //基本信息
            mDescTv?.text = desc
            mCheckResultTv?.text = checkResult
            mMyRankTv?.text = StringUtils.format("我的排名：%s", myRank)
            try {
                // Takes the second space-separated token of myOfferStr as the price. For example,
                // "A 120" gives "120", while a string with no space or a null value gives "0". The
                // catch draws "¥0" if building the text throws.
                val current=myOfferStr?.split(" ")?.getOrElse(1) { "0" } ?: "0"
                SpanUtils.with(mMyBidPriceTv)
                    .append("¥")
                    .append(current)
                    .setFontSize(16, true)
                    .setBold()
                    .create()
            } catch (e: Throwable) {
                SpanUtils.with(mMyBidPriceTv)
                    .append("¥")
                    .append("0")
                    .setFontSize(16, true)
                    .setBold()
                    .create()
            }

            mMyOfferPriceTv?.text = StringUtils.format("我的出价：%s", myOfferStr)
            // This depends on initView having already set the bid button's visibility. With no
            // button, a status image is chosen by auctionStatus: 0, 1 and 2 map to the fail,
            // success and paying images, and anything else to the summary image.
            if (mBidPreceBtn?.visibility == View.GONE) {
                mBinding.imAuctionFlag.visibility = View.VISIBLE
                mBinding.imAuctionFlag.setImageResource(
                    when (auctionStatus) {
                        0 -> com.ch999.bidlib.R.mipmap.bid_auction_new_fail
                        1 -> com.ch999.bidlib.R.mipmap.bid_auction_new_success
                        2 -> com.ch999.bidlib.R.mipmap.bid_auction_new_paying
                        else -> com.ch999.bidlib.R.mipmap.bid_auction_summary
                    }
                )
                // The reason text appears only alongside the status image, and only when it is
                // non-empty.
                if (auctionFailReason.isNullOrEmpty()) {
                    mBinding.priceRangeTipsBt.visibility = View.GONE
                } else {
                    mBinding.priceRangeTipsBt.visibility = View.VISIBLE
                    mBinding.priceRangeTipsBt.text = auctionFailReason
                }
            } else {
                mBinding.imAuctionFlag.visibility = View.GONE
                mBinding.priceRangeTipsBt.visibility = View.GONE
            }
            // Applies the server's button colors and label. A null buttonVO leaves the button as
            // it was.
            setButtonView(buttonVO)
            //出价记录
            auctionRankList?.takeIf { it.isNotEmpty() }?.run {
                // Inside this run the receiver is the non-empty list, but `auctionRankList` still
                // names the response property. The final line hides the block again for type 4.
                mBidLayout?.visibility = View.VISIBLE
                mBidList.clear()
                mBidList.addAll(auctionRankList)
                mBidAdapter?.notifyDataSetChanged()
                mBidLayout?.visibility = if (mAuctionType == 4) View.GONE else View.VISIBLE
            } ?: run {
                // Runs when the rank list is null or empty, and hides the bid record block.
                mBidLayout?.visibility = View.GONE
            }

            //暗拍显示参考价
            if (mAuctionType == 2) {
                // Only type 2 shows the reference price. It is drawn from startingPriceStr, or "0"
                // when that is empty.
                mReferencePriceLl?.visibility = View.VISIBLE
            } else {
                mReferencePriceLl?.visibility = View.GONE
            }
            SpanUtils.with(mReferencePriceTv)
                .append("¥")
                .setFontSize(14, true)
                .append(if (startingPriceStr.isNullOrEmpty()) "0" else startingPriceStr)
                .setFontSize(24, true)
                .create()

            setCurrentPrice(priceStr ?: "")

            //设置商品图片数据
            getData(productImages)
            // Reports the page to statistics on every details load, including reloads after a bid,
            // cart or buy action.
            statisticsOnResume() //商品详情统计
            // The report list is rebuilt before the prefetch below reads it.
            getReportData() //设置商品报告数据

            // Does nothing after the first load, because the flag is cleared on the first call.
            loadBigImgAsync()
        }
    }
    private fun statisticsOnResume() {
        JiujiStatistics.onResumed(this)
    }

    /**
     * The button gets 22 dp rounded corners. A left-to-right gradient is used only when at least
     * two colors are given, and only the first two are used. Otherwise the drawable has corners
     * but no fill color. Any failure while parsing colors is reported.
     */
    private fun setButtonView(buttonBean: AuctionProductDetailsBean.ButtonBean?) {
        buttonBean ?: return
        try {
            mBidPreceBtn?.setTextColor(ColorUtils.string2Int(buttonBean.fontColor))
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius =
                UITools.dip2px(context, 22f).toFloat()
            buttonBean.backgroundColors?.run {
                if (size >= 2) {
                    gradientDrawable.orientation =
                        GradientDrawable.Orientation.LEFT_RIGHT //设置颜色渐变方式
                    gradientDrawable.colors = listOf(
                        this.get(0),
                        this.get(1)
                    ).map { ColorUtils.string2Int(it) }
                        .toIntArray()
                }
            }

            mBidPreceBtn?.background = gradientDrawable
        } catch (e: Throwable) {
            e.logAndReport() // 封装上报逻辑
        }
        // This is outside the try block, so the label still updates when a color string fails to
        // parse.
        mBidPreceBtn?.text = buttonBean.text
    }

    /**
     * 设置商品当前价格
     *
     * @param price 当前价格
     */
    private fun setCurrentPrice(price: String) {
        // Draws the current price at 24 sp. An empty string shows only "¥".
        SpanUtils.with(mPriceTv)
            .append("¥")
            .append(price)
            .setFontSize(24, true)
            .create()
    }

    /**
     * An image tap opens the gallery only after the agreement is accepted. The refresh text
     * reloads the details, and a tap on the fixed-price block calls
     * AgreementHelper.loginIfDisagree.
     */
    private fun initListener() {
        mImgAdapter?.setOnItemClickListener { adapter, view, position ->
            if (AgreementHelper.isAgree()) {
                (adapter?.data as List<AuctionDetailsImgData>).let {
                    imgPreview(it.map { it.imgUrl }, position)
                }
            }
        }
        mRefreshBidTv?.setOnClickListener {
            getProductDetails()
        }
        mOnePriceLayout?.setOnClickListener {
            AgreementHelper.loginIfDisagree(this)
        }
    }

    /**
     * 出价
     */
    private fun showOfferDialog() {
          // Routes the price chosen in the dialog to submitBid. The !! relies on detailsClick
          // having already returned early when mAuctionDetails is null.
          val offerCallback = object: AuctionOfferDialog.OfferCallback{
            override fun doSubmitBid(mOfferPrice: String) {
                submitBid(mOfferPrice)
            }
        }
        AuctionOfferDialog(context,offerCallback).init(mAuctionType, (mAuctionDetails)!!).show()

    }

    /**
     * Uses a two-column grid. Entries whose `type` is 0 span both columns, and all others take
     * one.
     */
    private fun initReportView() {
        val gridLayoutManager = GridLayoutManager(context, 2)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (mReportList[position].type == 0) {
                    2
                } else {
                    1
                }
            }
        }
        mReportRecyclerView?.layoutManager = gridLayoutManager
        mReportAdapter = ReportAdapter(mReportList)
        mReportRecyclerView?.adapter = mReportAdapter
        // A tap on an entry with images opens all its URLs at index 0. The video URL passed along
        // is the first URL whose fileName contains ".mp4", or "" when there is none.
        mReportAdapter?.setOnItemClickListener{ _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val imgUrls = mReportList[position].imgUrls
            if (!imgUrls.isNullOrEmpty()) {
                // 过滤出所有 fileName 包含 ".mp4" 的 imgUrl
                val videoUrls = imgUrls.filter { it.fileName.contains(".mp4") }.map { it.imgUrl }
                // 如果存在，取第一个作为 videoUrl，否则为空字符串
                val videoUrl = if (videoUrls.isNotEmpty()) videoUrls.first() else ""

                imgPreview(imgUrls.map { it.imgUrl }, 0, videoUrl)
            }
        }

        // The copy button copies the entry's itemName and shows a toast. Blank names are skipped.
        mReportAdapter?.addChildClickViewIds(com.ch999.bidlib.R.id.btn_report_content_copy)
        mReportAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == com.ch999.bidlib.R.id.btn_report_content_copy) {
                val text = mReportList.getOrNull(position)?.itemName
                if (!text.isNullOrBlank()) {
                    ClipboardUtils.copyText(text)
                    BidCustomMsgDialog.showCustomToastDilaog(context, "复制成功")
                }
            }
        }
    }

    /**
     * Rebuilds the report list in a fixed order: the code label first, then the four sections.
     * Empty sections add nothing. The function remark shows only when it is non-empty and the
     * function item list is empty.
     */
    private fun getReportData() {
        mReportList.clear()
        getReportChildText("背贴码",mAuctionDetails?.productNo)
        getReportChild("基本情况",mAuctionDetails?.baseItemList)
        getReportChild("使用情况", mAuctionDetails?.usedItemList)
        getReportChild("功能性问题",mAuctionDetails?.functionItemList)
        getReportChild("外观检测",mAuctionDetails?.faceItemList)
        mReportAdapter?.notifyDataSetChanged()
        if (!mAuctionDetails?.functionRemark.isNullOrEmpty() && mAuctionDetails?.functionItemList.isNullOrEmpty()) {
            mFunctionRemarkLl?.visibility = View.VISIBLE
            mFunctionContentTv?.text = mAuctionDetails?.functionRemark
        } else {
            mFunctionRemarkLl?.visibility = View.GONE
        }
    }

    //图片预览
    private fun imgPreview(imgUrls: List<String>, position: Int, videoUrl: String = "") {
        // Each URL goes through AsynImageUtil.formartWebp with 1080, the same conversion
        // loadBigImgAsync uses when prefetching.
        val urls = imgUrls.map { AsynImageUtil.formartWebp(it, 1080) }
        ImageGalleryActivity.startActivity(
            context, ArrayList(urls), position, videoUrl
        )
    }

    /**
     * Adds a header entry with itemViewType 0, then each incoming item after setting its
     * itemViewType to 1 in place, which changes the response's own objects. For example, three
     * items produce four entries, and a null or empty list adds none.
     */
    private fun getReportChild(title: String, itemListBeans: List<AuctionProductDetailsBean.ItemListBean>?) {

        if (itemListBeans.isNullOrEmpty()) return
        val parentItem=AuctionProductDetailsBean.ItemListBean().apply {
            this.itemName=title
            itemViewType = 0
        }
        mReportList.add(parentItem)
        itemListBeans?.forEach {//报告文字展示

            it.apply {
                itemViewType = 1
            }
            mReportList.add(it)
        }
    }

    /**
     * Adds a header and then one copyable entry with itemViewType 2 that holds the content.
     * Nothing is added for blank content.
     */
    private fun getReportChildText(title: String, content: String?) {
        if (content.isNullOrBlank()) return
        val parentItem = AuctionProductDetailsBean.ItemListBean().apply {
            this.itemName = title
            itemViewType = 0
        }
        mReportList.add(parentItem)

        val reportItem = AuctionProductDetailsBean.ItemListBean().apply {
            this.itemName = content
            this.itemViewType = 2
            this.showCopy = true
        }
        mReportList.add(reportItem)
    }

    /**
     * The !! throws if the bid ranking list view is missing from the layout.
     */
    private fun initBidRankView() {
        val linearLayoutManager = LinearLayoutManager(context)
        mBidRankRecyclerView!!.layoutManager = linearLayoutManager
        mBidAdapter = AuctionDetailsBidRankingAdapter(mBidList)
        mBidRankRecyclerView!!.adapter = mBidAdapter
    }

    /**
     * Sets up a horizontal image row with a footer view. A tap on the footer image opens the
     * gallery at the first image.
     */
    private fun initImgView() {
        val linearLayoutManager =
            LinearLayoutManager(
                this,
                LinearLayoutManager.HORIZONTAL, false
            )
        mImgRecyclerView?.layoutManager = linearLayoutManager
        mImgAdapter = AuctionDetailsImgAdapter(mImgList)
        val footBinding = BidFootAutionDetailsBinding.inflate(layoutInflater)
        footBinding.ivAuctionDetailsImg.setOnClickListener { v: View? ->
            imgPreview(mImgList.map { it.imgUrl }, 0)
        }

        mImgAdapter?.setFooterView(footBinding.root, 0, 0)
        mImgRecyclerView?.adapter = mImgAdapter
    }

    /**
     * A null or empty list leaves the previous images in place. Otherwise the list is rebuilt, and
     * only the first image gets true as its second argument.
     */
    private fun getData(data: List<String>?) {
        // 使用 ?. 确保下面所有操作都在非空情况下执行
        data?.takeIf { it.isNotEmpty() }?.let { nonEmptyData ->
            mImgList.clear() // 清空旧数据
            // 遍历原始字符串列表，为每个元素创建 AuctionDetailsImgData 对象
            nonEmptyData.forEachIndexed { index, imgUrlString ->
                val imgDataObject = AuctionDetailsImgData(
                    imgUrlString,  // 传入当前的图片 URL 字符串
                    index == 0     // 判断当前 index 是否为 0，符合条件则传入 true，否则 false
                )
                mImgList.add(imgDataObject) // 将创建的对象添加到列表中
            }
            mImgAdapter?.notifyDataSetChanged() // 通知适配器数据已更新
        } // 使用 ?. 确保只有在 data 不为 null 且不为空时才执行上述 let 块内的操作
    }

    /**
     * Dispatches by view id. Each action that needs an account first checks
     * BidTools.isLogin(context, true) and does nothing when it returns false.
     */
    fun detailsClick(v: View) {
        if (v.id == com.ch999.bidlib.R.id.btn_auction_details_bid) {
            if (mAuctionDetails == null) {
                BidCustomMsgDialog.showToastWithDilaog(context, "商品不存在")
                return
            }

            // The key and label are set only for types 1 and 2, so offers on other types send no
            // click statistics.
            var statisticsKey = ""
            when (mAuctionType) {
                1 -> {
                    statisticsKey = "detail_light_offer"
                }

                2 -> {
                    statisticsKey = "detail_dark_offer"
                }
            }

            var statisticsValue = ""

            when (mAuctionType) {
                1 -> {
                    statisticsValue = "明拍详情页-出价"
                }

                2 -> {
                    statisticsValue = "暗拍详情页-出价"
                }
            }

            if (statisticsKey.isNotEmpty()) {
                val map = mutableMapOf<String, String>()
                map["pId"] = mProductId.toString()
                map["batchId"] = mBatchId ?: ""
                JiujiStatistics.onClick(
                    statisticsKey, "", statisticsValue, false, map
                )
            }

            // The offer dialog opens only after the login check passes.
            if (BidTools.isLogin(context, true)) {
                showOfferDialog()
            }
        } else if (v.id == com.ch999.bidlib.R.id.ll_auction_details_service) {
            if (BidTools.isLogin(context, true)) {
                JGApplication.gotoChatView(context, "", null, 0)
            }
        } else if (v.id == com.ch999.bidlib.R.id.btn_auction_details_add_cart) {
            if (BidTools.isLogin(context, true)) {
                addCart(mProductId)
                JiujiStatistics.onClick(
                    "detail_add_shopcart", mProductId.toString(), "一口价详情页-加入购物车"
                )
            }
        } else if (v.id == com.ch999.bidlib.R.id.bt_auction_details_buy) { //直接购买
            // For type 4, the violation check runs in a coroutine, and the purchase stops if it
            // reports a ban. Other types go straight to the confirmation dialog.
            if (mAuctionType == 4) {
                launch {
                    val isBan = mHallDataControl.checkIsViolations(this@AuctionDetailsActivity)
                    if (isBan) return@launch
                    toBuy()
                }
            } else {
                toBuy()
            }
        } else if (v.id == com.ch999.bidlib.R.id.iv_auction_detail_bidRank_hint) {
            // The hint dialog opens only when tips2 is non-empty.
            if (!Tools.isEmpty(mAuctionDetails?.tips2)) {
                BidCustomMsgDialog.showMsgDialogClickOne(
                    context, "提示", mAuctionDetails?.tips2, "确定", true
                ) { di: DialogInterface, which: Int ->
                    di.dismiss()
                }
            }
        } else if (v.id == com.ch999.bidlib.R.id.ll_bid_details_cart) {
            if (BidTools.isLogin(context, true)) {
                MDRouters.Builder().build("app_cartInfo").create(context).go()
            }
        }
    }

    /**
     * Asks for confirmation first. Confirming checks login and then the phone binding state, and
     * only that check can lead to buy. Cancelling just dismisses the dialog.
     */
    private fun toBuy() {
        BidCustomMsgDialog.showMsgDialogClickTwo(
            context, "提示", "提交订单成功后库存将被锁定， 恶意下单用户平台将会取消用户购买功能", "确定", "取消", true,
            { _, _ ->
                if (BidTools.isLogin(context, true)) {
                    judgeIdUnbindPhone()
                }
            }) { dialogInterface, i -> dialogInterface.dismiss() }
    }

    /**
     * If the server asks for a dialog, only the tips dialog is shown and no purchase happens.
     * Otherwise the direct purchase starts.
     */
    private fun judgeIdUnbindPhone() {
        mDataControl?.judgeIsUnbindPhone(object : SimpleRequestCallback<BindPhoneBean>() {
            override fun onError(e: Throwable) {
                super.onError(e)
                BidUiTools.showMsg(context, e.message)
            }

            override fun onSuccess(result: BindPhoneBean) {
                super.onSuccess(result)
                if (result.showDialog) {
                    UnbindPhoneTipsDialog(context, result.tips).showDialog()
                } else {
                    buy(mProductId)
                }
            }
        })
    }


    /**
     * Both outcomes reload the details. Success also refreshes the badge, and when the server
     * sends no message a default success text is shown.
     */
    private fun addCart(productId: Int) {
        mDataControl?.addCart(
            context, productId,
            object : ResultCallback<String>(
                context, JsonGenericsSerializator()
            ) {
                override fun onError(call: Call, e: Exception, i: Int) {
                    BidCustomMsgDialog.showCustomToastDilaog(context, e.localizedMessage)
                    getProductDetails()
                }

                override fun onSucc(o: Any, extra: String?, extraMsg: String?, statusCode: Int) {
                    BidCustomMsgDialog.showCustomToastDilaog(
                        context, if (Tools.isEmpty(extraMsg)) "加入购物车成功" else extraMsg
                    )
                    getProductDetails()
                    updateCartCount()
                }
            })
    }

    /**
     * The !! relies on setUp having created DataControl. On success the result is cast to the
     * order number and passed to the order_detail route, then the details reload.
     */
    private fun buy(productId: Int) {
        mDataControl!!.directBuy(context, productId, object :
            ResultCallback<String>(context, JsonGenericsSerializator()) {
            override fun onError(call: Call, e: Exception, i: Int) {
                BidUiTools.showMsg(context, e.localizedMessage)
                getProductDetails()
            }

            override fun onSucc(o: Any, extra: String?, extraMsg: String?, statusCode: Int) {
                val bundle = Bundle()
                bundle.putString("orderNo", o as String)
                MDRouters.Builder().build("order_detail").bind(bundle).create(
                    context
                ).go()
                getProductDetails()
            }
        })
    }

    /**
     * Emits one value per second, from the clamped countdown down to 0, then shows the end text.
     * For example, a countdown of 3 shows 3, 2, 1 and 0 seconds at 0 to 3 s, then "已结束". A
     * countdown of 0 or less shows "00:00" once and ends.
     */
    private fun startCounting() {
        countSubscription?.run {
            if (!this.isUnsubscribed) {
                unsubscribe()
            }
        }
        mCountDownText?.visibility = View.VISIBLE
        val countdown = mAuctionDetails?.countdown
        val time = countdown?.toInt() ?: 0
        // A negative or missing countdown is clamped to 0, so take() still gets a count of at
        // least 1.
        val timeCount = if (time > 0) time else 0
        val countUtil = Observable.interval(0.toLong(), 1.toLong(), TimeUnit.SECONDS)
            .take(timeCount + 1)
            .map<String?> { aLong: Long -> secToTime((timeCount - aLong).toInt()) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        countSubscription = countUtil.subscribe({ text: String? ->
            mCountDownText?.text = "倒计时：" + text
        }, { throwable: Throwable -> throwable.printStackTrace() }) {
            mCountDownText?.text = "已结束"
            countSubscription?.unsubscribe()
        }
    }

    /**
     * Below 3600 seconds the hour is always "00". For example, 125 gives "00时02分05秒" and 3725
     * gives "01时02分05秒". 0 or less gives "00:00", and more than 99 hours is capped at "99:59:59".
     */
    private fun secToTime(time: Int): String {
        return when {
            time <= 0 -> {
                "00:00"
            }
            (time / 60) < 60 -> {
                val minute = time / 60
                val second = time % 60
                unitFormat(0) + "时" + unitFormat(minute) + "分" + unitFormat(second) + "秒"
            }
            else -> {
                val hour = time / (60 * 60)         // 每小时有 3600 秒
                if (hour > 99) "99:59:59" else {    // 超过 99 小时按上限显示
                    val minute = time / 60 % 60     // 剩余秒数中有多少分
                    val second = time - hour * 3600 - minute * 60 // 剩余秒数
                    unitFormat(hour) + "时" + unitFormat(minute) + "分" + unitFormat(second) + "秒"
                }
            }
        }
    }

    /**
     * Pads 0 to 9 to two digits. Negative numbers and values of 10 or more are returned as they
     * are.
     */
    private fun unitFormat(i: Int): String {
        return if (i in 0..9) "0" + i else i.toString()
    }

    override fun refreshView() {}


    @Subscribe
    fun onPostEvent(postEvent: BusEvent) {
    }

    /**
     * Runs once per activity. After a one-second delay it collects the product images and the
     * non-video report image URLs, then has Glide download each one in the 1080 format the gallery
     * requests. It is cancelled with the scope if the activity is destroyed during the delay.
     */
    private fun loadBigImgAsync() {
        if (!isBigImgFirstLoad) return
        isBigImgFirstLoad = false
        launch {
            delay(1000)
            val urlList: MutableList<String> = arrayListOf()
            mAuctionDetails?.let { // 使用scope 函数 let 简化 null 检查
                urlList.addAll(it.getProductImages())
            }
            // Skips empty URLs and URLs ending in ".mp4", so videos are not downloaded.
            mReportList.forEach { it ->
                it.getImgUrls()?.filterNot { it.imgUrl.isNullOrEmpty() }
                    ?.filterNot {
                        it.imgUrl.endsWith(".mp4")
                    }?.forEach { urlList.add(it.imgUrl) }
            }

            urlList.forEach {
                Glide.with(context).downloadOnly()
                    .load(AsynImageUtil.formartWebp(it, 1080)).submit()
            }

        }
    }

    /**
     * Cleared by the first loadBigImgAsync call.
     */
    private var isBigImgFirstLoad = true
    /**
     * Created on first use, which happens only on the type 4 buy path.
     */
    private val mHallDataControl by lazy { HallDataControl() }

    companion object {

        /**
         * 启动拍品详情
         *
         * @param context
         * @param productId 拍品id
         */
        @JvmStatic
        fun startAuctionDetails(context: Context, productId: Int, orderUrl: String) {
            val intent = Intent(context, AuctionDetailsActivity::class.java)
            intent.putExtra("id", productId)
            // This launch passes no position, stateCode or batchId, so mBatchStateCode is -1 and
            // the countdown still runs.
            intent.putExtra("orderUrl", orderUrl)
            context.startActivity(intent)
        }

        fun startDetailsPage(
            context: Activity,
            productId: Int,
            position: Int
        ) {
            val intent = Intent(context, AuctionDetailsActivity::class.java)
            intent.putExtra("id", productId)
            intent.putExtra("position", position)
            // Starts with request code 10002 and sets no orderUrl, so the cart entry follows the
            // auction type.
            context.startActivityForResult(intent, 10002)
        }
    }

}
