/*
 * Shows a paged, pull-to-refresh list of recommended auction products under a bar of filters for
 * brand/category, sort order, level and store. Each filter change stores its value in a field and
 * calls loadData(false), which restarts at page 1 and asks the presenter for products and for
 * category/brand data. The presenter answers through the RecommendView callbacks, which fill
 * productList and the adapter. Each show*Dialog method closes the other dropdowns before opening
 * its own. A bid tap remembers the record and its row, and AuctionOfferHelper's result is merged
 * into that record so only that row redraws.
 */
package com.ch999.bid.easybuy.activity

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.ch999.baseres.BaseActivity
import com.ch999.bid.easybuy.R
import com.ch999.bid.easybuy.adapter.EasyBuyRecommendListAdapter
import com.ch999.bid.easybuy.bean.EasyBuyRecommendEntity
import com.ch999.bid.easybuy.contract.EasyBuyContract
import com.ch999.bid.easybuy.presenter.EasyBuyRecommendPresenter
import com.ch999.bid.hall.bid.model.data.BidResultData
import com.ch999.bid.hall.bid.view.AuctionOfferHelper
import com.ch999.bidbase.adapter.BidTopFilterAdapter
import com.ch999.bidbase.data.AuctionProductDetailsBean
import com.ch999.bidbase.data.BidSortByBean
import com.ch999.bidbase.data.ComprehensiveScreeningFiledBean
import com.ch999.bidbase.data.NewBrandBean
import com.ch999.bidbase.fragment.BidFilterFragmentBid
import com.ch999.bidbase.fragment.QueryBidFilterFragmentBid
import com.ch999.bidbase.helper.ProductLevelDialogHelper
import com.ch999.bidbase.helper.QualityInspectionWarehouseHelper
import com.ch999.bidbase.utils.BidTools
import com.ch999.bidbase.view.BidCustomMsgDialog
import com.ch999.bidbase.view.RoundButton
import com.ch999.bidbase.view.RoundButtonDrawable
import com.ch999.bidbase.view.TextImageView
import com.ch999.commonUI.UITools
import com.ch999.lib.statistics.JiujiStatistics
import com.ch999.util.FullScreenUtils
import com.example.ricky.loadinglayout.LoadingLayout
import com.gardevex.mylib.Routers.MDRouters
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Acts as the presenter's RecommendView, receiving product and brand results, and as the brand
 * filter fragment's listener, receiving the chosen category, brand and product ids.
 */
class EasyBuyRecommendActivity : BaseActivity(), EasyBuyContract.RecommendView, BidFilterFragmentBid.OnBidFilterChangeListener {
    var recommendEntity :EasyBuyRecommendEntity ?= null
    var recommendListAdapter:EasyBuyRecommendListAdapter?=null
    var presenter : EasyBuyRecommendPresenter?=null
    /**
     * categoryId, brandId, pidList and storeStr are sent unchanged as query arguments on every
     * product request; they are set only by changeFilter and the store helper callback.
     */
    private var categoryId = 0
    private var brandId = 0
    private var pidList = ""
    private var storeStr = ""
    /**
     * Created on first use; its result callback and dismiss listener are attached in setUp.
     */
    private val storeHelper by lazy { QualityInspectionWarehouseHelper(this) }
    private var levelStr = ""
    private val levelHelper by lazy { ProductLevelDialogHelper(this) }

    private var minPrice = ""
    private var maxPrice = ""

    /**
     * 1-based page index; success responses overwrite it with the server's current page, and
     * failed load-mores roll it back.
     */
    private var mCurrentPage = 1
    /**
     * Records whether the last request was a load-more, because the success and error callbacks
     * branch on it rather than on a parameter.
     */
    private var isLoadMore = false
    /**
     * Stays null until getRecommendCategoryAndBrandInfoSucc runs; while null, taps on the brand
     * filter do nothing.
     */
    private var brandBeans: List<NewBrandBean>? = null
    /**
     * List order is display order, but each entry's code is what gets sent as sortby, and codes
     * don't follow list order: the second entry sends 2 and the third sends 1.
     */
    private val sortByBeans = mutableListOf<BidSortByBean>(
        BidSortByBean(
            "默认排序",
            0,
            false
        ),
        BidSortByBean(
            "价格从高到低",
            2,
            false
        ),
        BidSortByBean(
            "价格从低到高",
            1,
            false
        ),
        BidSortByBean(
            "等级从高到低",
            5,
            false
        ),
        BidSortByBean(
            "等级从低到高",
            6,
            false
        ),
        BidSortByBean(
            "已出价优先",
            3,
            false
        ),
        BidSortByBean(
            "未出价优先",
            4,
            false
        )
    ).toMutableList()
    /**
     * Starts at 0, the code of the first sort entry, so that entry is preselected when the sort
     * popup is first built.
     */
    private var sortby = 0
    private var mPpopupWindowSort: PopupWindow? = null
    private var mTopFilterAdapter: BidTopFilterAdapter? = null
    private var mPpopupWindowFilter: PopupWindow? = null
    private val bidDialogHelper by lazy { AuctionOfferHelper(this) }
    /**
     * The record and row index of the last bid tap; mCurrPosition stays -1 until a bid button is
     * tapped, and refreshBidData returns early on -1.
     */
    private var mCurrBidData: EasyBuyRecommendEntity.Products.Record? = null
    private var mCurrPosition = -1
    /**
     * The same list instance is handed to the adapter, so refreshes clear it and load-mores append
     * to it in place.
     */
    var productList: MutableList<EasyBuyRecommendEntity.Products.Record> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_easy_buy_recommend)
        // Listeners are wired before setUp creates the presenter; the first request comes from
        // onResume, which runs after onCreate, so the presenter already exists by then.
        this.findViewById()
        this.setUp()
    }

    override fun findViewById() {
        FullScreenUtils.setFullScreenDefault(this, findViewById(R.id.fake_status_bar), false)
        findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh)
            .setOnLoadMoreListener { loadData(true) }
        findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh)
            .setOnRefreshListener { loadData(false) }

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }

        findViewById<LoadingLayout>(R.id.load_auction_list_loading).prepare()
        findViewById<LinearLayout>(R.id.ll_auction_list_brand).setOnClickListener { showBrandsDialog() }
        findViewById<LinearLayout>(R.id.ll_auction_list_sort).setOnClickListener { showSequenceDialog() }
        findViewById<ConstraintLayout>(R.id.bid_filter_level).setOnClickListener { showLevelDialog() }
        findViewById<ConstraintLayout>(R.id.ll_auction_list_store).setOnClickListener { showStoreDialog() }

        // Both gradient stops use the same colour, so the background is a single colour with only
        // the top two corners rounded by 20dp.
        findViewById<View>(R.id.main_bg).background = RoundButtonDrawable().apply {
            val dp = SizeUtils.dp2px(20f)
            setGradient(intArrayOf(ColorUtils.getColor(R.color.bid_c_f7f8fa), ColorUtils.getColor(R.color.bid_c_f7f8fa)))
            setCornerRadius(dp,dp, 0, 0)
        }

    }

    /**
     * The popup is built lazily before the toggle call, because openSortPopWindowNew dereferences
     * it with !!.
     */
    private fun showSequenceDialog() {
        closeFilter()
        closeLevelDialog()
        closeStoreDialog()
        initSortPopupWindow()
        val layout = findViewById<LinearLayout>(R.id.ll_auction_list_sort)
        openSortPopWindowNew(layout)
    }

    private fun showBrandsDialog() {
        closeSortDialog()
        closeLevelDialog()
        closeStoreDialog()
        openFilter()
    }

    private fun showStoreDialog() {
        closeFilter()
        closeSortDialog()
        closeLevelDialog()
        openStoreDialog()
    }

    /**
     * Highlights the store label first, then shows the helper's popup anchored to the store
     * layout.
     */
    private fun openStoreDialog() {
        val tv = findViewById<TextView>(R.id.tv_auction_list_store)
        storeHelper.updateTopFilterView(tv,true, R.mipmap.sort_red_top, UITools.dip2px(this, 12F))

        val layout = findViewById<ConstraintLayout>(R.id.ll_auction_list_store)
        storeHelper.showPopupWindow(layout)
    }

    /**
     * Also called from the helper's dismiss listener, so the label resets however the popup
     * closes.
     */
    private fun closeStoreDialog(){
        storeHelper.dismissPopupWindow()
        val tv = findViewById<TextView>(R.id.tv_auction_list_store)
        storeHelper.updateTopFilterView(tv,false, R.mipmap.sort_down_pro, UITools.dip2px(this, 12F))
    }

    /**
     * Closes the brand, sort and store dropdowns before opening the level popup.
     */
    private fun showLevelDialog() {
        closeFilter()
        closeSortDialog()
        closeStoreDialog()
        openLevelDialog()
    }

    private fun openLevelDialog() {
        val tv = findViewById<TextImageView>(R.id.bid_tv_filter_level)
        levelHelper.updateTopFilterView(tv,true, R.mipmap.sort_red_top, UITools.dip2px(this, 12F))

        val layout = findViewById<ConstraintLayout>(R.id.ll_auction_list_store)
        levelHelper.showPopupWindow(layout)
    }

    /**
     * Dismisses the level popup and returns its label to the unselected colour and down arrow.
     */
    private fun closeLevelDialog(){
        levelHelper.dismissPopupWindow()
        val tv = findViewById<TextImageView>(R.id.bid_tv_filter_level)
        levelHelper.updateTopFilterView(tv,false, R.mipmap.sort_down_pro, UITools.dip2px(this, 12F))
    }

    /**
     * Acts as a toggle: a second tap while the popup shows resets the label and closes it. The
     * adapter list is reassigned on each open, and the dismiss listener resets the label when the
     * popup closes by item choice or an outside tap.
     */
    private fun openSortPopWindowNew(v: LinearLayout) {
        if (mPpopupWindowSort!!.isShowing) {
            updateTopFilterView(v, false, R.mipmap.sort_down_pro, UITools.dip2px(this, 12F))
            mPpopupWindowSort?.dismiss()
            return
        }
        updateTopFilterView(v, true, R.mipmap.sort_red_top, UITools.dip2px(this, 12F))

        mTopFilterAdapter?.setDataList(sortByBeans)
        BidTools.showAsDropDown(
            mPpopupWindowSort,
            findViewById(R.id.ll_auction_list_filter),
            0, 0
        )
        mPpopupWindowSort?.setOnDismissListener {
            updateTopFilterView(v, false, R.mipmap.sort_down_pro, UITools.dip2px(this, 12F))
        }

    }

    /**
     * Returns true only when it actually dismissed a showing popup; it returns false when the
     * popup was never built or is hidden.
     */
    private fun closeSortDialog(): Boolean {
        if (mPpopupWindowSort == null || !mPpopupWindowSort!!.isShowing) {
            return false
        }
        val layout = findViewById<LinearLayout>(R.id.ll_auction_list_sort)
        updateTopFilterView(layout, false, R.mipmap.sort_down_pro, UITools.dip2px(this, 12F))
        return if (mPpopupWindowSort?.isShowing!!) {
            mPpopupWindowSort?.dismiss()
            true
        } else {
            false
        }
    }

    /**
     * Builds the popup only once; later calls return at once, so the preselected row is fixed from
     * sortby at first build. For example, sortby = 1 matches the third entry, giving pos = 2; with
     * no match pos stays 0.
     */
    private fun initSortPopupWindow() {
        if (mPpopupWindowSort != null) {
            return
        }
        val popView = View.inflate(this, R.layout.bid_layout_bid_topsort, null)
        val recyclerView = popView.findViewById<RecyclerView>(R.id.bid_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        mPpopupWindowSort = PopupWindow(popView)
        // A tap on the popup's root view, outside the list rows, closes it.
        popView.setOnClickListener { mPpopupWindowSort?.dismiss() }
        var pos = 0
        for (i in sortByBeans.indices) {
            if (sortByBeans[i].sort == sortby) {
                pos = i
                break
            }
        }
        mTopFilterAdapter = BidTopFilterAdapter(this).apply {
            setDataList(sortByBeans)
            setCurrentSelectedItem(pos)
            // Picking an entry stores its code, reloads from page 1 and closes the popup, which
            // resets the label through the dismiss listener.
            setCallBack { bidSortByBean ->
                sortby = bidSortByBean.sort
                loadData(false)
                mPpopupWindowSort!!.dismiss()
            }
        }
        recyclerView.adapter = mTopFilterAdapter
        val width = resources.displayMetrics.widthPixels
        // Full screen width and MATCH_PARENT height, so the popup covers the area under the filter
        // bar.
        mPpopupWindowSort!!.height = ViewGroup.LayoutParams.MATCH_PARENT
        mPpopupWindowSort!!.width = width
        mPpopupWindowSort!!.setBackgroundDrawable(ColorDrawable())

    }

    /**
     * Toggles the price popup: if it is showing, it is closed; if it was built before, it is shown
     * again with its old inputs; otherwise it is built below.
     */
    private fun openFilterPopWindow(v: LinearLayout) {
        if (mPpopupWindowFilter != null && mPpopupWindowFilter!!.isShowing) {
            updateTopFilterView(v, false, R.mipmap.bid_filter, UITools.dip2px(this, 12F))
            mPpopupWindowFilter?.dismiss()
            return
        }
        updateTopFilterView(v, true, R.mipmap.bid_filter_red, UITools.dip2px(this, 12F))
        if (mPpopupWindowFilter != null) {
            mPpopupWindowFilter?.showAsDropDown(findViewById(R.id.ll_auction_list_filter))
            mPpopupWindowFilter?.setOnDismissListener {
                updateTopFilterView(v, false, R.mipmap.bid_filter, UITools.dip2px(this, 10F))
            }
            return
        }

        val popView = View.inflate(this, R.layout.bid_layout_bid_topfilter, null)
        val minPriceEt = popView.findViewById<EditText>(R.id.et_minPrice)
        val maxPriceEt = popView.findViewById<EditText>(R.id.et_maxPrice)
        val bidResetBtn = popView.findViewById<TextView>(R.id.bid_reset_btn)
        val bidConfirmBtn = popView.findViewById<TextView>(R.id.bid_confirm_btn)


        // Reset only clears the inputs; minPrice and maxPrice keep their old values until Confirm
        // is pressed.
        bidResetBtn.setOnClickListener {
            minPriceEt.setText("")
            maxPriceEt.setText("")
        }
        // Confirm passes both inputs to BidTools.checkScreeningPrice before reading them, then
        // stores the texts as the price bounds and reloads from page 1.
        bidConfirmBtn.setOnClickListener {
            BidTools.checkScreeningPrice(maxPriceEt,minPriceEt)
            minPrice = minPriceEt.text.toString()
            maxPrice = maxPriceEt.text.toString()
            loadData(false)
            mPpopupWindowFilter?.dismiss()
        }

        if (mPpopupWindowFilter == null) {
            mPpopupWindowFilter = PopupWindow(popView)
        }

        popView.setOnClickListener { mPpopupWindowFilter?.dismiss() }
        val width = resources.displayMetrics.widthPixels
        mPpopupWindowFilter?.height = ViewGroup.LayoutParams.MATCH_PARENT
        mPpopupWindowFilter?.width = width
        mPpopupWindowFilter?.setBackgroundDrawable(ColorDrawable())
        // The popup must be focusable so its EditTexts can take keyboard input; the soft-input
        // settings below pan the window while the keyboard is up.
        mPpopupWindowFilter?.isFocusable = true
        //设置PopupWindow的输入方法模式
        mPpopupWindowFilter?.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        //设置PopupWindow的输入方法可用
        mPpopupWindowFilter?.inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        BidTools.showAsDropDown(
            mPpopupWindowFilter,
            findViewById(R.id.ll_auction_list_filter),
            0, 0
        )
        mPpopupWindowFilter?.setOnDismissListener {
            updateTopFilterView(v, false, R.mipmap.bid_filter, UITools.dip2px(this, 10F))
        }
    }

    /**
     * Null brand data means it has not loaded yet, so the tap is ignored; an empty list gets a
     * toast instead.
     */
    private fun openFilter() {
        if (brandBeans == null) return
        if (brandBeans!!.isEmpty()){
            BidCustomMsgDialog.showToastDilaog(this,"没有筛选数据")
            return
        }
        // closeFilter returning true means the fragment was open and has just been removed, so a
        // second tap closes the filter rather than stacking another copy.
        if (!closeFilter()) {
            val v = findViewById<LinearLayout>(R.id.ll_auction_list_brand)
            updateTopFilterView(v, true, R.mipmap.sort_red_top, UITools.dip2px(this, 12F))
            // Receives the current category, brand and pid selection, so the fragment opens with
            // the active filter.
            val bidFilter = QueryBidFilterFragmentBid.newInstance(brandBeans!!, categoryId, brandId,pidList).apply {
                setBidFilterChangeListener(this@EasyBuyRecommendActivity)
                enterTransition = Fade().apply {
                    interpolator = AccelerateInterpolator()
                    duration = 100
                }
                exitTransition = Fade().apply {
                    interpolator = AccelerateInterpolator()
                    duration = 100
                }
            }
            // Added under the BidFilterFragmentBid class name, which is the tag closeFilter looks
            // up to find and remove it.
            supportFragmentManager
                .beginTransaction()
                .add(R.id.bid_fragment_container, bidFilter, BidFilterFragmentBid::class.java.name)
                .commit()
        }
    }

    /**
     * Expects the first child of v to be a TextView; any other child type throws on the cast.
     * Selected labels get the orange colour and the given icon, sized as a drawableSize-pixel
     * square on the right.
     */
    private fun updateTopFilterView(
        v: LinearLayout,
        isSelect: Boolean,
        drawable: Int,
        drawableSize: Int
    ) {
        val tv = v.getChildAt(0) as TextView
        if (isSelect) {
            tv.setTextColor(ContextCompat.getColor(this, R.color.bid_c_ffa10e))
        } else {
            tv.setTextColor(ContextCompat.getColor(this, R.color.font_dark))
        }
        val rightDrawable = ContextCompat.getDrawable(this, drawable)
        rightDrawable!!.setBounds(0, 0, drawableSize, drawableSize)
        tv.setCompoundDrawables(null, null, rightDrawable, null)
    }


    /**
     * Returns false when no fragment carries the tag. commitAllowingStateLoss lets the removal go
     * through even after the activity state has been saved.
     */
    private fun closeFilter(): Boolean {
        val bidFilter = supportFragmentManager.findFragmentByTag(
            BidFilterFragmentBid::class.java.name
        )
            ?: return false
        supportFragmentManager.beginTransaction().remove(bidFilter).commitAllowingStateLoss()
        return true
    }

    /**
     * Creates the presenter and connects the store, level and bid helpers to this screen.
     */
    override fun setUp() {
        presenter = EasyBuyRecommendPresenter(this,this)
        // The first value drives the count badge, which is hidden when blank; the third is stored
        // as the query value; the list then reloads from page 1.
        storeHelper.callBack = { str, list, str1 ->
            if (str.isNullOrBlank()) {
                findViewById<TextView>(R.id.tv_auction_list_store_count).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.tv_auction_list_store_count).text = str
                findViewById<TextView>(R.id.tv_auction_list_store_count).visibility = View.VISIBLE
            }
            storeStr = str1
            loadData(false)
        }
        storeHelper.setDismissListener(object : QualityInspectionWarehouseHelper.DismissListener {
            override fun dismiss() {
                closeStoreDialog()
            }
        })
        // Same pattern as the store callback, but the third value becomes levelStr and the level
        // badge is updated.
        levelHelper.callBack = { str, list, str1 ->
            if (str.isNullOrBlank()) {
                findViewById<TextView>(R.id.bid_tv_filter_level_count).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.bid_tv_filter_level_count).text = str
                findViewById<TextView>(R.id.bid_tv_filter_level_count).visibility = View.VISIBLE
            }
            levelStr = str1
            loadData(false)
        }
        levelHelper.setDismissListener(object : ProductLevelDialogHelper.DismissListener {
            override fun dismiss() {
                closeLevelDialog()
            }
        })
        // Null bid results are ignored; others are merged into the remembered row.
        bidDialogHelper.handlerCallback = {
            if (it != null) {
                refreshBidData(it)
            }
        }
        bidDialogHelper.staticsCallback = { productId, productData ->
            statistics(productId, productData)
        }
    }

    /**
     * Sends the bid click event with the product id, or an empty string when it is null, and the
     * batch id.
     */
    private fun statistics(productId: String?, productData: AuctionProductDetailsBean) {
        val data = mutableMapOf<String, String>()
        data["pId"] = productId?:""
        data["batchId"] = productData.batchId
        JiujiStatistics.onClick(
                "list_recommend_offer",
                "",
                "推荐商品-出价",
                false,
                data
        )
    }

    /**
     * Each field keeps its old value when the result's field is null, except joinType, which falls
     * back to 1 rather than to its old value. Only mCurrPosition is redrawn, so the merged record
     * must be the one in that row.
     */
    private fun refreshBidData(result: BidResultData) {
        if (productList.isEmpty()) return
        if (mCurrPosition == -1 || mCurrPosition > productList.size) return
        mCurrBidData?.let {
            it.advisePriceStr = result.advisePriceStr?:it.advisePriceStr
            it.startingPriceStr = result.startingPriceStr ?:it.startingPriceStr
            it.currentUserHighestOfferStr = result.currentUserHighestOfferStr?:it.currentUserHighestOfferStr
            it.name = result.name?:it.name
            it.des = result.des?:it.des
            it.auctionTypeName = result.auctionTypeName ?: it.auctionTypeName
            it.joinType = result.joinFlag?:1
            val button = result.button
            if (button != null) {
                it.button.backgroundColors = button.backgroundColors ?: it.button.backgroundColors
                it.button.text = button.text?:it.button.text
                it.button.fontColor = button.textColor ?:it.button.fontColor
                it.button.backgroundColor = button.backgroundColor ?:it.button.backgroundColor
            }

        }
        recommendListAdapter?.notifyItemChanged(mCurrPosition)
    }

    /**
     * Reloads page 1 every time the screen returns to the foreground, for example on coming back
     * from a product detail screen.
     */
    override fun onResume() {
        super.onResume()
        loadData(false)
    }

    /**
     * For example, page 3 with isMore = true requests page 4, while a refresh always requests page
     * 1. Category and brand data are fetched again with every call.
     */
    private fun loadData(isMore : Boolean){
        this.isLoadMore = isMore
        mCurrentPage = if (isMore) mCurrentPage + 1 else 1
        presenter?.getRecomendProductInfo(categoryId,brandId,pidList,sortby,storeStr,minPrice,levelStr,maxPrice,mCurrentPage)
        presenter?.getRecommendCategoryAndBrandInfo()
    }

    /**
     * Fills the counters, updates paging, then replaces the list on a refresh or appends to it on
     * a load-more.
     */
    override fun getRecomendProductInfoSucc(entity : EasyBuyRecommendEntity){
        finishRefresh()
        recommendEntity = entity
        findViewById<RoundButton>(R.id.textOnSaleMachines).text = "在架商品：${entity.recommendNum} 台"
        findViewById<RoundButton>(R.id.textOnSoldMachines).text = "已出价：${entity.hasOfferNum} 台"
        val products = entity.products
        if (products != null) {
            // The server's current page replaces the local counter, so a later load-more counts
            // from what the server returned.
            this.mCurrentPage = products.current
            // Load-more is switched off only when a load-more reaches the last page: with pages =
            // 5 and current = 5, it is disabled and a toast is shown. Any refresh switches it back
            // on.
            if (isLoadMore && mCurrentPage >= products.pages) {
                findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh).setEnableLoadMore(false)
                BidCustomMsgDialog.showToastDilaog(this, "没有更多数据了")
            } else {
                findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh).setEnableLoadMore(true)
            }

            if (!isLoadMore) {
                productList.clear()
            }
            products.records?.let { productList.addAll(it) }
            if (recommendListAdapter != null) {
                recommendListAdapter?.setList(productList)
            }
            // The adapter and its click handler are created once, around the shared productList;
            // later responses just call setList.
            if (recommendListAdapter == null) {
                recommendListAdapter = EasyBuyRecommendListAdapter(productList)
                recommendListAdapter?.setOnItemChildClickListener{ _, view, position ->
                    val item = productList[position]
                    // Opens the detail route with the product id parsed as an Int (0 if it doesn't
                    // parse), the row position and the product state.
                    if (view.id == R.id.layout_auction) {
                        JiujiStatistics.onClick("recommend_offer",item.productId.toString(),"推荐商品-购买推荐")

                        val intent = MDRouters.Builder().build("bid_detail")
                        val bundle = Bundle()
                        bundle.putInt("id", item.productId.toIntOrNull()?:0)
                        bundle.putInt("position", position)
                        bundle.putInt("stateCode", item.productState)
                        intent.bind(bundle).create(context).go()
                    } else if (view.id == R.id.btn_auction_list_bid) {
                        mCurrBidData = item
                        mCurrPosition = position
                        bidDialogHelper.clickOfferEvent(item.productId)
                    }
                }
                findViewById<RecyclerView>(R.id.rlv_auction_list_recycler).adapter = recommendListAdapter
            }
        }

        // Shows layer 1 when the list is empty and layer 4 otherwise.
        findViewById<LoadingLayout>(R.id.load_auction_list_loading).setDisplayViewLayer(if (productList.isNullOrEmpty()) 1 else 4)
    }

    /**
     * Layer 2 is shown only when the failed request was for page 1, so an already loaded list
     * stays visible when a load-more fails.
     */
    override fun getRecomendProductInfoError(error : String){
        finishRefresh()
        BidCustomMsgDialog.showCustomToastDilaog(context, error)
        if (mCurrentPage == 1){
            findViewById<LoadingLayout>(R.id.load_auction_list_loading).setDisplayViewLayer(2)
        }
        // A failed load-more rolls the page back, so the next attempt asks for the same page
        // again: if page 3 fails, the counter returns to 2 and the next load-more requests 3.
        if (isLoadMore) mCurrentPage--
    }

    /**
     * Ends both the refresh and the load-more indicator, whichever one was running.
     */
    fun finishRefresh(){
        findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh).finishRefresh()
        findViewById<SmartRefreshLayout>(R.id.srl_auction_list_refresh).finishLoadMore()
    }

    /**
     * Replaces the brand data on every response; a null bean leaves brandBeans null, so brand
     * filter taps are ignored.
     */
    override fun getRecommendCategoryAndBrandInfoSucc(bean: ComprehensiveScreeningFiledBean?) {
        //品牌list
        brandBeans = bean?.categoryAndBrandVOList
    }

    override fun refreshView() {

    }

    /**
     * Resets the brand label when the filter fragment closes.
     */
    override fun onFilterClose() {
        val v = findViewById<LinearLayout>(R.id.ll_auction_list_brand)
        updateTopFilterView(v, false, R.mipmap.sort_down_pro, UITools.dip2px(this, 12F))
    }

    /**
     * Only one trailing comma is removed, so "12,34," becomes "12,34" before the list reloads from
     * page 1.
     */
    override fun changeFilter(cid: Int, bid: Int, pids: String) {
        categoryId = cid
        brandId = bid
        pidList = pids
        if(pidList.endsWith(",")) pidList = pidList.substring(0,pidList.length-1)
        loadData(false)
    }
}
